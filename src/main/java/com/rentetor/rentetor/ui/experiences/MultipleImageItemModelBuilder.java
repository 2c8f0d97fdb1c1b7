/*
 * Declares the chainable setters that configure an image-row model: ids, the image Uri, its
 * position value, remove and edit callbacks, layout, span size and four lifecycle listeners. Every
 * method returns the builder so calls can be strung together. MultipleImageItemModel_ implements
 * it and returns itself from each one.
 */
package com.rentetor.rentetor.ui.experiences;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MultipleImageItemModelBuilder {
  MultipleImageItemModelBuilder id(long id);

  MultipleImageItemModelBuilder id(Number... ids);

  MultipleImageItemModelBuilder id(long id1, long id2);

  MultipleImageItemModelBuilder id(CharSequence key);

  MultipleImageItemModelBuilder id(CharSequence key, CharSequence... keys);

  MultipleImageItemModelBuilder id(CharSequence key, long id);

  MultipleImageItemModelBuilder imageUrl(Uri imageUrl);

  MultipleImageItemModelBuilder imagePositionValue(Integer imagePositionValue);

  /**
   * The remove callback takes an Integer argument and the edit callback takes a Uri. The ? super
   * wildcard also accepts a callback typed on a wider parameter, such as Number for the remove
   * one.
   */
  MultipleImageItemModelBuilder onRemoveClick(Function1<? super Integer, Unit> onRemoveClick);

  MultipleImageItemModelBuilder onEditClick(Function1<? super Uri, Unit> onEditClick);

  MultipleImageItemModelBuilder layout(int layoutRes);

  /**
   * Listener types name the concrete MultipleImageItemModel_ class, so a listener receives that
   * model rather than the base type.
   */
  MultipleImageItemModelBuilder onBind(OnModelBoundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener);

  MultipleImageItemModelBuilder onUnbind(OnModelUnboundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener);

  MultipleImageItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener);

  MultipleImageItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener);

  MultipleImageItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
