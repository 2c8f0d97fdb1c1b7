/*
 * Declares the chainable calls that configure a loading row, whose holder is the LoadingEpoxyModel
 * view itself. Every method returns the builder, so calls can be made in any order. The id
 * overloads give the row a stable identity for list diffs, the listeners hook bind, unbind and
 * visibility events, and the style calls apply a Paris style to the view.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;

public interface LoadingEpoxyModelModelBuilder {
  LoadingEpoxyModelModelBuilder id(long id);

  LoadingEpoxyModelModelBuilder id(long id1, long id2);

  LoadingEpoxyModelModelBuilder id(CharSequence key);

  LoadingEpoxyModelModelBuilder id(CharSequence key, long id);

  LoadingEpoxyModelModelBuilder id(CharSequence key, CharSequence... keys);

  LoadingEpoxyModelModelBuilder id(Number... ids);

  /**
   * The listeners receive the concrete LoadingEpoxyModelModel_ together with the view as holder.
   */
  LoadingEpoxyModelModelBuilder onBind(
      OnModelBoundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> listener);

  LoadingEpoxyModelModelBuilder onUnbind(
      OnModelUnboundListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> listener);

  LoadingEpoxyModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> listener);

  LoadingEpoxyModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingEpoxyModelModel_, LoadingEpoxyModel> listener);

  LoadingEpoxyModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * There are three ways to style the row: a prebuilt Style, the view's default style, or a
   * callback that fills a StyleBuilder.
   */
  LoadingEpoxyModelModelBuilder style(Style style);

  LoadingEpoxyModelModelBuilder withDefaultStyle();

  LoadingEpoxyModelModelBuilder styleBuilder(
      StyleBuilderCallback<LoadingEpoxyModelStyleApplier.StyleBuilder> styleBuilderCallback);
}
