/*
 * Chainable setup contract for ViewMoreModel_: each method returns the builder, so the id, loading
 * flag, click action, layout, span size and lifecycle listeners can be set in one chain. The six
 * id overloads offer several ways to form the stable id: from one long, two longs, text keys, or
 * mixed keys and numbers.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ViewMoreModelBuilder {
  ViewMoreModelBuilder id(long id);

  ViewMoreModelBuilder id(long id1, long id2);

  ViewMoreModelBuilder id(CharSequence key);

  ViewMoreModelBuilder id(CharSequence key1, long id1);

  ViewMoreModelBuilder id(CharSequence key1, CharSequence... keys);

  ViewMoreModelBuilder id(Number... ids);

  /**
   * isLoading and onViewMoreClicked are this row's own properties. The other methods mirror the
   * general Epoxy model setup.
   */
  ViewMoreModelBuilder isLoading(boolean isLoading);

  ViewMoreModelBuilder onViewMoreClicked(Function0<Unit> onViewMoreClicked);

  ViewMoreModelBuilder layout(int layoutRes);

  ViewMoreModelBuilder onBind(
      OnModelBoundListener<ViewMoreModel_, ViewMoreModel.Holder> onModelBoundListener);

  ViewMoreModelBuilder onUnbind(
      OnModelUnboundListener<ViewMoreModel_, ViewMoreModel.Holder> onModelUnboundListener);

  ViewMoreModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewMoreModel_, ViewMoreModel.Holder> onModelVisibilityStateChangedListener);

  ViewMoreModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewMoreModel_, ViewMoreModel.Holder> onModelVisibilityChangedListener);

  ViewMoreModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
