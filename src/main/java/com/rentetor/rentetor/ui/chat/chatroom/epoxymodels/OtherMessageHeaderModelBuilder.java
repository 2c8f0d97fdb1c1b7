package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder to help with code completion for OtherMessageHeaderModel.
 */
public interface OtherMessageHeaderModelBuilder {
  /**
   * Ids let Epoxy match this model across rebuilds of the list; keep the same id for the same
   * header, or its view is treated as removed and re-added.
   */
  OtherMessageHeaderModelBuilder id(long id);

  /**
   * All values passed here together form one id, so pass the same sequence on every build to keep
   * it stable.
   */
  OtherMessageHeaderModelBuilder id(Number... ids);

  OtherMessageHeaderModelBuilder id(long id1, long id2);

  /**
   * Key forms take text, but the model still ends up with one numeric id derived from the key.
   */
  OtherMessageHeaderModelBuilder id(CharSequence key);

  OtherMessageHeaderModelBuilder id(CharSequence key1,
      CharSequence... keys);

  OtherMessageHeaderModelBuilder id(CharSequence key, long id);

  OtherMessageHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the value for the layout which will be used by the model.
   */
  OtherMessageHeaderModelBuilder layout(int layoutRes);

  /**
   * Sets the listener which will be run whenever the model is bound to a view.
   */
  OtherMessageHeaderModelBuilder onBind(
      OnModelBoundListener<OtherMessageHeaderModel_, OtherMessageHeaderModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model is unbound from a view.
   */
  OtherMessageHeaderModelBuilder onUnbind(
      OnModelUnboundListener<OtherMessageHeaderModel_, OtherMessageHeaderModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model's visibility state changes.
   */
  OtherMessageHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OtherMessageHeaderModel_, OtherMessageHeaderModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model's visibility changes.
   */
  OtherMessageHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OtherMessageHeaderModel_, OtherMessageHeaderModel.Holder> listener);

  /**
   * Method in OtherMessageHeaderModel
   */
  OtherMessageHeaderModelBuilder user(User user);

  /**
   * Method in OtherMessageHeaderModel
   */
  OtherMessageHeaderModelBuilder userClicked(Function0<Unit> userClicked);
}
