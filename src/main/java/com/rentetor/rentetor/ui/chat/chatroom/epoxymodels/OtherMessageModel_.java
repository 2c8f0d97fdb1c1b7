/*
 * Describes one chat message bubble from another participant as an Epoxy list item, shown with the
 * item_chat_message_other layout. Chainable setters fill the inherited message, place, picture and
 * long-press callback state and return the same instance so calls can be strung together. The four
 * listener fields are called around Epoxy's bind, unbind and visibility callbacks. equals and
 * hashCode let Epoxy tell whether an item changed between builds. Listeners count only by whether
 * they are set, while the message and callbacks are compared with their own equals.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.ChatMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OtherMessageModel_ extends OtherMessageModel implements GeneratedModel<OtherMessageModel.Holder>, OtherMessageModelBuilder {
  /**
   * Each listener is optional and stays null until its matching onBind, onUnbind or visibility
   * setter is called, and reset clears it again.
   */
  private OnModelBoundListener<OtherMessageModel_, OtherMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<OtherMessageModel_, OtherMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<OtherMessageModel_, OtherMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<OtherMessageModel_, OtherMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing runs before bind for this model, so the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final OtherMessageModel.Holder object, final int position) {
  }

  @Override
  public void handlePostBind(OtherMessageModel.Holder object, int position) {
    // The bound listener runs after the view has been bound, and only if one was set.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public OtherMessageModel_ onBind(
      OnModelBoundListener<OtherMessageModel_, OtherMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel) {
    // onMutation lets Epoxy's change check run before the new listener is stored, and every setter
    // below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void unbind(OtherMessageModel.Holder object) {
    // The parent's unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public OtherMessageModel_ onUnbind(
      OnModelUnboundListener<OtherMessageModel_, OtherMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, OtherMessageModel.Holder object) {
    // The listener hears the new state before the parent's handling of it runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
     onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public OtherMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OtherMessageModel_, OtherMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OtherMessageModel.Holder object) {
    // The listener gets the percentages and pixel sizes unchanged, then the parent handles the
    // same event.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public OtherMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<OtherMessageModel_, OtherMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener_epoxyGeneratedModel;
    return this;
  }

  @Override
  public OtherMessageModel_ chatMessage(ChatMessage chatMessage) {
    onMutation();
    // The message is written straight to the inherited field, while the three callbacks below go
    // through the parent's setters.
    this.chatMessage = chatMessage;
    return this;
  }

  public ChatMessage chatMessage() {
    return this.chatMessage;
  }

  @Override
  public OtherMessageModel_ placeClicked(Function0<Unit> placeClicked) {
    onMutation();
    super.setPlaceClicked(placeClicked);
    return this;
  }

  /**
   * Each no-argument getter reads back what its matching setter stored and returns null after
   * reset.
   */
  public Function0<Unit> placeClicked() {
    return super.getPlaceClicked();
  }

  @Override
  public OtherMessageModel_ picturesClicked(Function0<Unit> picturesClicked) {
    onMutation();
    super.setPicturesClicked(picturesClicked);
    return this;
  }

  public Function0<Unit> picturesClicked() {
    return super.getPicturesClicked();
  }

  @Override
  public OtherMessageModel_ messageLongPressed(Function0<Unit> messageLongPressed) {
    onMutation();
    super.setMessageLongPressed(messageLongPressed);
    return this;
  }

  public Function0<Unit> messageLongPressed() {
    return super.getMessageLongPressed();
  }

  /**
   * Each id overload hands the key to the parent and returns this so chaining keeps the concrete
   * type.
   */
  @Override
  public OtherMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OtherMessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OtherMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public OtherMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OtherMessageModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public OtherMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Passing a layout here replaces the default from getDefaultLayout.
   */
  @Override
  public OtherMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public OtherMessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public OtherMessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public OtherMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public OtherMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when no layout was set.
    return R.layout.item_chat_message_other;
  }

  @Override
  protected OtherMessageModel.Holder createNewHolder(android.view.ViewParent parent) {
    // Every view gets a new, empty holder, and the parent argument is not used.
    return new OtherMessageModel.Holder();
  }

  @Override
  public OtherMessageModel_ reset() {
    // All listeners, the message and all three callbacks go back to null before the parent clears
    // its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.chatMessage = null;
    super.setPlaceClicked(null);
    super.setPicturesClicked(null);
    super.setMessageLongPressed(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof OtherMessageModel_)) return false;
    if (!super.equals(o)) return false;
    OtherMessageModel_ that = (OtherMessageModel_) o;
    // For listeners only presence is compared, so two models with different listener objects are
    // still equal if both have one.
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
    // Null and null match, but null and a message do not. Non-null messages rely on
    // ChatMessage.equals.
    if (chatMessage != null ? !chatMessage.equals(that.chatMessage) : that.chatMessage != null) {
      return false;
    }
    if (getPlaceClicked() != null ? !getPlaceClicked().equals(that.getPlaceClicked()) : that.getPlaceClicked() != null) {
      return false;
    }
    if (getPicturesClicked() != null ? !getPicturesClicked().equals(that.getPicturesClicked()) : that.getPicturesClicked() != null) {
      return false;
    }
    if (getMessageLongPressed() != null ? !getMessageLongPressed().equals(that.getMessageLongPressed()) : that.getMessageLongPressed() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not. For example, a parent hash of 10 with only the
    // bound listener set gives 31*10+1 = 311 after this step, and 311*31 = 9641 after the next
    // step.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null message or callback adds 0 here, matching the null handling in equals.
    result = 31 * result + (chatMessage != null ? chatMessage.hashCode() : 0);
    result = 31 * result + (getPlaceClicked() != null ? getPlaceClicked().hashCode() : 0);
    result = 31 * result + (getPicturesClicked() != null ? getPicturesClicked().hashCode() : 0);
    result = 31 * result + (getMessageLongPressed() != null ? getMessageLongPressed().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the message is printed, followed by the parent's description.
    return "OtherMessageModel_{" +
        "chatMessage=" + chatMessage +
        "}" + super.toString();
  }
}
