/*
 * Declares the chained setters for the create-new-group chat row model: bind, unbind and
 * visibility listeners, a click callback, and Epoxy's id, layout and span options. Each method
 * returns the builder so calls can be chained, and CreateChatNewGroupModel_ implements them by
 * returning itself. Unlike the add-item builder it has no text field, only the click callback.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CreateChatNewGroupModelBuilder {
  CreateChatNewGroupModelBuilder onBind(
      OnModelBoundListener<CreateChatNewGroupModel_, CreateChatNewGroupModel.Holder> listener);

  CreateChatNewGroupModelBuilder onUnbind(
      OnModelUnboundListener<CreateChatNewGroupModel_, CreateChatNewGroupModel.Holder> listener);

  CreateChatNewGroupModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreateChatNewGroupModel_, CreateChatNewGroupModel.Holder> listener);

  CreateChatNewGroupModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CreateChatNewGroupModel_, CreateChatNewGroupModel.Holder> listener);

  /**
   * The only row-specific setting; the rest are listener and Epoxy options.
   */
  CreateChatNewGroupModelBuilder onClick(Function0<Unit> onClick);

  /**
   * All six id overloads set the one Epoxy model id, from numbers or from string keys.
   */
  CreateChatNewGroupModelBuilder id(long id);

  CreateChatNewGroupModelBuilder id(Number... ids);

  CreateChatNewGroupModelBuilder id(long id1, long id2);

  CreateChatNewGroupModelBuilder id(CharSequence key);

  CreateChatNewGroupModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CreateChatNewGroupModelBuilder id(CharSequence key, long id);

  CreateChatNewGroupModelBuilder layout(int layoutRes);

  CreateChatNewGroupModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
