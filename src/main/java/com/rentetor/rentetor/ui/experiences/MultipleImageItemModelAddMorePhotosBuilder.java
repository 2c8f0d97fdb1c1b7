/*
 * Declares the chained setters for an Epoxy model of an add-more-photos item, typed against
 * MultipleImageItemModelAddMorePhotos_ and its Holder. Each method returns the builder, so a
 * caller can set a click callback, an id, a layout, a span override and lifecycle listeners in one
 * expression.
 */
package com.rentetor.rentetor.ui.experiences;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MultipleImageItemModelAddMorePhotosBuilder {
  /**
   * Takes a no-argument callback that returns Unit, so a Kotlin lambda can be passed as is.
   */
  MultipleImageItemModelAddMorePhotosBuilder addMorePhotosClicked(
      Function0<Unit> addMorePhotosClicked);

  /**
   * The id overloads offer different ways to form the item's id, from numbers, from text or from a
   * mix of both.
   */
  MultipleImageItemModelAddMorePhotosBuilder id(long id);

  MultipleImageItemModelAddMorePhotosBuilder id(long id1, long id2);

  MultipleImageItemModelAddMorePhotosBuilder id(CharSequence key);

  MultipleImageItemModelAddMorePhotosBuilder id(CharSequence key1, long id);

  MultipleImageItemModelAddMorePhotosBuilder id(CharSequence key, CharSequence... otherKeys);

  MultipleImageItemModelAddMorePhotosBuilder id(Number... ids);

  MultipleImageItemModelAddMorePhotosBuilder layout(int layoutRes);

  /**
   * The listener setters take listeners typed with both the model and its Holder, so callbacks
   * receive each of them without casting.
   */
  MultipleImageItemModelAddMorePhotosBuilder onBind(
      OnModelBoundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener);

  MultipleImageItemModelAddMorePhotosBuilder onUnbind(
      OnModelUnboundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener);

  MultipleImageItemModelAddMorePhotosBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener);

  MultipleImageItemModelAddMorePhotosBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener);

  MultipleImageItemModelAddMorePhotosBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
