/*
 * Declares the chainable configuration calls for HideAllRepliesModel_: a no-argument click
 * callback, a layout override, four lifecycle listeners, six id overloads and a span-size
 * override. Each method returns the builder, so several settings can be applied in one expression.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link HideAllRepliesModel_} instances.
 */
public interface HideAllRepliesModelBuilder {
  /**
   * Takes a Kotlin function with no arguments that returns Unit, so it yields no value to the
   * caller.
   */
  HideAllRepliesModelBuilder onViewClicked(Function0<Unit> onViewClicked);

  HideAllRepliesModelBuilder layout(int layoutRes);

  HideAllRepliesModelBuilder onBind(OnModelBoundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener);

  HideAllRepliesModelBuilder onUnbind(OnModelUnboundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener);

  HideAllRepliesModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener);

  HideAllRepliesModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener);

  /**
   * The id overloads build the model's identity from a long, text, a pair of longs, several text
   * keys, text plus a long, or any number of Numbers.
   */
  HideAllRepliesModelBuilder id(long id);

  HideAllRepliesModelBuilder id(CharSequence key);

  HideAllRepliesModelBuilder id(long id1, long id2);

  HideAllRepliesModelBuilder id(CharSequence key1, CharSequence... keys);

  HideAllRepliesModelBuilder id(CharSequence key, long id);

  HideAllRepliesModelBuilder id(Number... ids);

  HideAllRepliesModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

}
