/*
 * Lists the chained calls a caller uses to set up a LoadingSimpleModelModel_: ids, span size, a
 * Paris style, and bind, unbind and visibility listeners typed on the LoadingSimpleModel view.
 * Every method returns the builder, so calls can be chained in one expression.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StyleBuilderCallback;
import com.airbnb.paris.styles.Style;

/**
 * A builder interface to generate {@link LoadingSimpleModelModel_} instances.
 */
public interface LoadingSimpleModelModelBuilder {
  LoadingSimpleModelModelBuilder id(long id);

  LoadingSimpleModelModelBuilder id(long id1, long id2);

  LoadingSimpleModelModelBuilder id(CharSequence key);

  /**
   * Builds one model id from a string key together with a number.
   */
  LoadingSimpleModelModelBuilder id(CharSequence key1, long id1);

  LoadingSimpleModelModelBuilder id(CharSequence key1, CharSequence... keys);

  LoadingSimpleModelModelBuilder id(Number... ids);

  LoadingSimpleModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Applies a ready Style. styleBuilder instead builds one through the style applier's
   * StyleBuilder, and withDefaultStyle picks the default.
   */
  LoadingSimpleModelModelBuilder style(Style value);

  LoadingSimpleModelModelBuilder styleBuilder(
      StyleBuilderCallback<LoadingSimpleModelStyleApplier.StyleBuilder> value);

  LoadingSimpleModelModelBuilder withDefaultStyle();

  /**
   * The listener's type arguments tie the callback to this model class and its LoadingSimpleModel
   * view.
   */
  LoadingSimpleModelModelBuilder onBind(
      OnModelBoundListener<LoadingSimpleModelModel_, LoadingSimpleModel> value);

  LoadingSimpleModelModelBuilder onUnbind(
      OnModelUnboundListener<LoadingSimpleModelModel_, LoadingSimpleModel> value);

  LoadingSimpleModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> value);

  LoadingSimpleModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingSimpleModelModel_, LoadingSimpleModel> value);
}
