/*
 * Lists the chainable setters that fill a SelectedImageCarouselModel_, and each one returns the
 * builder so calls can be chained. The ids identify the item, and the image URL, drawableId,
 * overflow and remove callback set its content. The listeners hook into bind, unbind and
 * visibility events.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface to create {@link SelectedImageCarouselModel_}.
 */
public interface SelectedImageCarouselModelBuilder {

  /**
   * The id overloads take numbers, text or both as the item's key.
   */
  SelectedImageCarouselModelBuilder id(long id);

  SelectedImageCarouselModelBuilder id(long id1, long id2);

  SelectedImageCarouselModelBuilder id(CharSequence key);

  SelectedImageCarouselModelBuilder id(CharSequence key1, long id1);

  SelectedImageCarouselModelBuilder id(CharSequence key, CharSequence... keys);

  SelectedImageCarouselModelBuilder id(Number... ids);

  SelectedImageCarouselModelBuilder imageUrl(String imageUrl);

  SelectedImageCarouselModelBuilder layout(int layoutRes);

  /**
   * drawableId is a boxed Integer, so null can be passed.
   */
  SelectedImageCarouselModelBuilder drawableId(Integer drawableId);

  SelectedImageCarouselModelBuilder overflow(boolean overflow);

  /**
   * onRemoveClick takes a no-argument callback for the remove action.
   */
  SelectedImageCarouselModelBuilder onRemoveClick(Function0<Unit> onRemoveClick);

  /**
   * Listener types are tied to SelectedImageCarouselModel_ and its Holder, so callbacks get the
   * concrete model.
   */
  SelectedImageCarouselModelBuilder onBind(
      OnModelBoundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelBoundListener);

  SelectedImageCarouselModelBuilder onUnbind(
      OnModelUnboundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelUnboundListener);

  SelectedImageCarouselModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelVisibilityStateChangedListener);

  SelectedImageCarouselModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelVisibilityChangedListener);

  SelectedImageCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
