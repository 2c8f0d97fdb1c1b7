/*
 * Implements the chat-room row model for an Epoxy list: it stores the ChatRoom, the online flag
 * and two ChatRoom callbacks, keeps up to four optional lifecycle listeners, and relays Epoxy's
 * bind, unbind and visibility events to whichever of them are set. Every data and listener setter
 * calls onMutation() before writing and returns this, so one chain of calls configures one
 * instance. equals and hashCode compare the data and callbacks by value but the listeners only by
 * presence, and reset returns the model to its empty state, including the fields held by
 * ChatRoomModel.
 */
package com.rentetor.rentetor.ui.chat;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.ChatRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Generated file. Do not modify! 
 */
public class ChatRoomModel_ extends ChatRoomModel implements GeneratedModel<ChatRoomModel.Holder>, ChatRoomModelBuilder {
  /**
   * Optional listeners, each null until its setter runs; reset clears all four, and equals checks
   * only whether each one is set.
   */
  private OnModelBoundListener<ChatRoomModel_, ChatRoomModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ChatRoomModel_, ChatRoomModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ChatRoomModel_, ChatRoomModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ChatRoomModel_, ChatRoomModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty because no work is needed before the holder is bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, ChatRoomModel.Holder dataBindingHolder,
      int position) {
  }

  /**
   * Runs after the holder is bound; if a bound listener was set, it receives this model, the
   * holder and the adapter position.
   */
  @Override
  public void handlePostBind(ChatRoomModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public ChatRoomModel_ onBind(
      OnModelBoundListener<ChatRoomModel_, ChatRoomModel.Holder> listener) {
    // onMutation() comes before the write so Epoxy can flag a change to a model it has already
    // been given.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ChatRoomModel.Holder holder) {
    // The base unbind runs first, so the unbound listener is called only after ChatRoomModel's own
    // unbind has finished.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ChatRoomModel_ onUnbind(
      OnModelUnboundListener<ChatRoomModel_, ChatRoomModel.Holder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChatRoomModel.Holder holder) {
    // Here the listener runs before the base handler, the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ChatRoomModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ChatRoomModel_, ChatRoomModel.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChatRoomModel.Holder holder) {
    // Same listener-then-super order as the state callback; the listener receives the percentages
    // and pixel sizes in the same order as this method's arguments.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ChatRoomModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ChatRoomModel_, ChatRoomModel.Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ChatRoomModel_ chatRoom(ChatRoom chatRoom) {
    // Writes the field inherited from ChatRoomModel directly, after onMutation().
    onMutation();
    this.chatRoom = chatRoom;
    return this;
  }

  public ChatRoom chatRoom() {
    return chatRoom;
  }

  @Override
  public ChatRoomModel_ isUserOnline(boolean isUserOnline) {
    onMutation();
    this.isUserOnline = isUserOnline;
    return this;
  }

  public boolean isUserOnline() {
    return isUserOnline;
  }

  @Override
  public ChatRoomModel_ chatRoomClicked(Function1<? super ChatRoom, Unit> chatRoomClicked) {
    // The click callback is reached through ChatRoomModel's setter and getter rather than a field,
    // so it is set and read via setChatRoomClicked and getChatRoomClicked.
    onMutation();
    super.setChatRoomClicked(chatRoomClicked);
    return this;
  }

  public Function1<? super ChatRoom, Unit> chatRoomClicked() {
    return super.getChatRoomClicked();
  }

  @Override
  public ChatRoomModel_ chatRoomLongPressed(Function1<? super ChatRoom, Unit> chatRoomLongPressed) {
    onMutation();
    super.setChatRoomLongPressed(chatRoomLongPressed);
    return this;
  }

  public Function1<? super ChatRoom, Unit> chatRoomLongPressed() {
    return super.getChatRoomLongPressed();
  }

  @Override
  public ChatRoomModel_ id(long id) {
    // Each id, layout, span and visibility overload from here on delegates to the base EpoxyModel
    // method and returns this typed as ChatRoomModel_, so a chain keeps access to this class's own
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public ChatRoomModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ChatRoomModel_ id(long key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatRoomModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ChatRoomModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ChatRoomModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ChatRoomModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ChatRoomModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ChatRoomModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ChatRoomModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ChatRoomModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ChatRoomModel.Holder createNewHolder(android.view.ViewParent parent) {
    // A fresh, empty Holder for each new view; Epoxy fills it with the view when binding.
    return new ChatRoomModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used as the row layout unless layout(int) has set another resource.
    return R.layout.item_chatroom;
  }

  @Override
  public ChatRoomModel_ reset() {
    // All four listeners, both data fields and both callbacks are cleared before the base reset,
    // so a reused instance carries nothing from its previous configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatRoom = null;
    this.isUserOnline = false;
    super.setChatRoomClicked(null);
    super.setChatRoomLongPressed(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ChatRoomModel_)) return false;
    // super.equals checks the base model's state before this class's own fields are compared.
    if (!super.equals(o)) return false;

    ChatRoomModel_ that = (ChatRoomModel_) o;
    // Listeners count only by whether they are set: two models with different non-null bound
    // listeners still compare equal, while one with a listener and one without do not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (chatRoom != null ? !chatRoom.equals(that.chatRoom) : that.chatRoom != null) {
      return false;
    }
    if (isUserOnline != that.isUserOnline) {
      return false;
    }
    // Callbacks, unlike listeners, are compared with equals, read through the superclass getters.
    if (getChatRoomClicked() != null ? !getChatRoomClicked().equals(that.getChatRoomClicked()) : that.getChatRoomClicked() != null) {
      return false;
    }
    if (getChatRoomLongPressed() != null ? !getChatRoomLongPressed().equals(that.getChatRoomLongPressed()) : that.getChatRoomLongPressed() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, the data fields add their own
    // hashes, and each step multiplies by 31; for example, from base hash h with only a bound
    // listener set, the first two steps give 31*(31*h+1)+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (chatRoom != null ? chatRoom.hashCode() : 0);
    result = 31 * result + (isUserOnline ? 1 : 0);
    result = 31 * result + (getChatRoomClicked() != null ? getChatRoomClicked().hashCode() : 0);
    result = 31 * result + (getChatRoomLongPressed() != null ? getChatRoomLongPressed().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the chat room and the online flag, then appends the base model's description;
    // listeners and callbacks are left out.
    return "ChatRoomModel_{" +
        "chatRoom=" + chatRoom +
        ", isUserOnline=" + isUserOnline +
        "}" + super.toString();
  }
}
