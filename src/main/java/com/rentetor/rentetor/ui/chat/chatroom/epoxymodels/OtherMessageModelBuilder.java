package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builder to help with code completion for OtherMessageModel.
 */
public interface OtherMessageModelBuilder {
  /**
   * Ids let Epoxy match each message model across rebuilds. Give the same message the same id
   * every time, or its row is treated as removed and re-added.
   */
  OtherMessageModelBuilder id(long id);

  OtherMessageModelBuilder id(Number... ids);

  OtherMessageModelBuilder id(long id1, long id2);

  OtherMessageModelBuilder id(CharSequence key);

  OtherMessageModelBuilder id(CharSequence key1, CharSequence... keys);

  /**
   * Combines a text key with a number into one id, for example a fixed key plus a message's
   * numeric id.
   */
  OtherMessageModelBuilder id(CharSequence key, long id);

  /**
   * The message callbacks declared below take no arguments, so anything they need about the
   * message must be captured when they are built.
   */
  OtherMessageModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Method in OtherMessageModel
   */
  OtherMessageModelBuilder chatMessage(ChatMessage chatMessage);

  /**
   * Method in OtherMessageModel
   */
  OtherMessageModelBuilder placeClicked(Function0<Unit> placeClicked);

  /**
   * Method in OtherMessageModel
   */
  OtherMessageModelBuilder picturesClicked(Function0<Unit> picturesClicked);

  /**
   * Method in OtherMessageModel
   */
  OtherMessageModelBuilder messageLongPressed(Function0<Unit> messageLongPressed);

  /**
   * Sets the value for the layout which will be used by the model.
   */
  OtherMessageModelBuilder layout(int layoutRes);

  /**
   * Sets the listener which will be run whenever the model is bound to a view.
   */
  OtherMessageModelBuilder onBind(OnModelBoundListener<OtherMessageModel_, OtherMessageModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model is unbound from a view.
   */
  OtherMessageModelBuilder onUnbind(
      OnModelUnboundListener<OtherMessageModel_, OtherMessageModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model's visibility state changes.
   */
  OtherMessageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OtherMessageModel_, OtherMessageModel.Holder> listener);

  /**
   * Sets the listener which will be run whenever the model's visibility changes.
   */
  OtherMessageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OtherMessageModel_, OtherMessageModel.Holder> listener);
}
