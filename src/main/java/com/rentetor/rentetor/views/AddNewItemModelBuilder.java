/*
 * Declares the chained setters for the add-new-item list model: bind, unbind and visibility
 * listeners, the item name, the click callback, and Epoxy's id, layout and span options. Every
 * method returns the builder so calls can be strung together, and AddNewItemModel_ implements each
 * one by returning itself.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddNewItemModelBuilder {
  AddNewItemModelBuilder onBind(OnModelBoundListener<AddNewItemModel_, AddNewItemModel.Holder> listener);

  AddNewItemModelBuilder onUnbind(OnModelUnboundListener<AddNewItemModel_, AddNewItemModel.Holder> listener);

  AddNewItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddNewItemModel_, AddNewItemModel.Holder> listener);

  AddNewItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AddNewItemModel_, AddNewItemModel.Holder> listener);

  AddNewItemModelBuilder itemName(String itemName);

  AddNewItemModelBuilder onClick(Function0<Unit> onClick);

  /**
   * The six id overloads take a number, several numbers or string keys, and each sets the same
   * single Epoxy model id.
   */
  AddNewItemModelBuilder id(long id);

  AddNewItemModelBuilder id(Number... ids);

  AddNewItemModelBuilder id(long id1, long id2);

  AddNewItemModelBuilder id(CharSequence key);

  AddNewItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AddNewItemModelBuilder id(CharSequence key, long id);

  AddNewItemModelBuilder layout(int layoutRes);

  AddNewItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
