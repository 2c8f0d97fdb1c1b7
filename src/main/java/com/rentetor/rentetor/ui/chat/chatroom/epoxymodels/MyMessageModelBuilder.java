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
 * A builder interface to be implemented by the generated subclass of {@link
 * MyMessageModel}
 */
public interface MyMessageModelBuilder {
  /**
   * Register a listener that will be called after this model is bound to a view.
   */
  MyMessageModelBuilder onBind(
      OnModelBoundListener<MyMessageModel_, MyMessageModel.Holder> listener
  );

  /**
   * Register a listener that will be called after this model is unbound from a view.
   */
  MyMessageModelBuilder onUnbind(
      OnModelUnboundListener<MyMessageModel_, MyMessageModel.Holder> listener
  );

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   */
  MyMessageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyMessageModel_, MyMessageModel.Holder> listener
  );

  /**
   * Register a listener that will be called when the visible amount of this model's view changes.
   */
  MyMessageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MyMessageModel_, MyMessageModel.Holder> listener
  );

  /**
   * Layout resource for this model
   *
   * @param layoutRes Argument to be used as the layout for this EpoxyModel.
   */
  MyMessageModelBuilder layout(int layoutRes);

  /**
   * @param placeClicked Argument to be used by this EpoxyModel.
   */
  MyMessageModelBuilder placeClicked(Function0<Unit> placeClicked);

  /**
   * @param picturesClicked Argument to be used by this EpoxyModel.
   */
  MyMessageModelBuilder picturesClicked(Function0<Unit> picturesClicked);

  /**
   * A callback that is called when the message is pressed and held
   *
   * @param messageLongPressed Argument to be used by this EpoxyModel.
   */
  MyMessageModelBuilder messageLongPressed(Function0<Unit> messageLongPressed);

  /**
   * @param myChatMessage Argument to be used by this EpoxyModel.
   */
  MyMessageModelBuilder myChatMessage(ChatMessage myChatMessage);

  /**
   * The id overloads let a caller key the model by number, numbers, number plus suffix, or text
   * keys.
   */
  MyMessageModelBuilder id(long id);

  /**
   * Several numbers together form one id.
   */
  MyMessageModelBuilder id(Number... ids);

  /**
   * The suffix keeps ids apart when the same base id is reused.
   */
  MyMessageModelBuilder id(long id, long suffix);

  /**
   * A text key is used in place of a numeric id.
   */
  MyMessageModelBuilder id(CharSequence key);

  /**
   * Extra keys join the first key into one id.
   */
  MyMessageModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Text key plus numeric suffix, for repeated keys.
   */
  MyMessageModelBuilder id(CharSequence key, long suffix);

  /**
   * Set an override on the span size for this model.
   *
   * @param spanSizeCallback Argument to be used by this EpoxyModel
   */
  MyMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
