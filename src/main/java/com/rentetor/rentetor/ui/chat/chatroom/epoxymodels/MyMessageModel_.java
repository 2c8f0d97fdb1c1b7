/*
 * Wraps MyMessageModel as a chainable Epoxy model for a chat message shown with
 * item_chat_message_mine unless layout(...) is called. It holds a ChatMessage, three Function0
 * callbacks named placeClicked, picturesClicked and messageLongPressed, and up to four lifecycle
 * listeners, and each setter calls onMutation() before it stores its value. Epoxy calls
 * handlePostBind, unbind and the visibility callbacks, which pass the event on to whichever
 * listeners are set. equals and hashCode, which Epoxy's diffing uses to decide whether a row is
 * rebound, compare the message and the three callbacks by their own equals, but each listener only
 * by whether it is set.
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

public class MyMessageModel_ extends MyMessageModel
    implements GeneratedModel<MyMessageModel.Holder>, MyMessageModelBuilder {
  /**
   * Null until onBind receives a listener, and reset() clears it; like the other three listener
   * fields, only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<MyMessageModel_, MyMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MyMessageModel_, MyMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MyMessageModel_, MyMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MyMessageModel_, MyMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so any extra work tied to binding happens in handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder holderParam, final int position) {
  }

  @Override
  public void handlePostBind(final Holder holderParam, int position) {
    // Runs once the view is bound; if no listener was registered it does nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderParam, position);
    }
  }

  /**
   * Register a listener that will be called after this model is bound to a view.
   */
  @Override
  public MyMessageModel_ onBind(OnModelBoundListener<MyMessageModel_, MyMessageModel.Holder> listener) {
    // Must come before the write, so Epoxy can reject the change if the model is already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent unbinds first and the listener is told afterwards; the visibility callbacks below
    // use the reverse order.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called after this model is unbound from a view.
   */
  @Override
  public MyMessageModel_ onUnbind(
      OnModelUnboundListener<MyMessageModel_, MyMessageModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener sees the new state before the parent handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  /**
   * Register a listener that will be called when the visibility state of this model's view changes.
   */
  @Override
  public MyMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MyMessageModel_, MyMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  /**
   * Register a listener that will be called when the visible amount of this model's view changes.
   */
  @Override
  public MyMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MyMessageModel_, MyMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * @param myChatMessage Argument to be used by this EpoxyModel.
   */
  @Override
  public MyMessageModel_ myChatMessage(ChatMessage myChatMessage) {
    onMutation();
    // The message goes straight into the inherited field, not through a setter as the callbacks
    // do; reset() clears it the same way.
    this.myChatMessage = myChatMessage;
    return this;
  }

  /**
   * Plain getter with no onMutation call, so it can be read after the model is added.
   */
  public ChatMessage myChatMessage() {
    return myChatMessage;
  }

  /**
   * @param placeClicked Argument to be used by this EpoxyModel.
   */
  @Override
  public MyMessageModel_ placeClicked(Function0<Unit> placeClicked) {
    onMutation();
    // The parent keeps the callback, so placeClicked(), equals and hashCode read it back through
    // getPlaceClicked().
    super.setPlaceClicked(placeClicked);
    return this;
  }

  public Function0<Unit> placeClicked() {
    return super.getPlaceClicked();
  }

  /**
   * @param picturesClicked Argument to be used by this EpoxyModel.
   */
  @Override
  public MyMessageModel_ picturesClicked(Function0<Unit> picturesClicked) {
    onMutation();
    super.setPicturesClicked(picturesClicked);
    return this;
  }

  public Function0<Unit> picturesClicked() {
    return super.getPicturesClicked();
  }

  /**
   * A callback that is called when the message is pressed and held
   *
   * @param messageLongPressed Argument to be used by this EpoxyModel.
   */
  @Override
  public MyMessageModel_ messageLongPressed(Function0<Unit> messageLongPressed) {
    onMutation();
    // Same pattern as the other two callbacks; the getter below reads it back from the parent.
    super.setMessageLongPressed(messageLongPressed);
    return this;
  }

  public Function0<Unit> messageLongPressed() {
    return super.getMessageLongPressed();
  }

  /**
   * Each id overload hands the id to EpoxyModel and only narrows the return type, so chained calls
   * stay typed as MyMessageModel_.
   */
  @Override
  public MyMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyMessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MyMessageModel_ id(long id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public MyMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyMessageModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MyMessageModel_ id(CharSequence key, long suffix) {
    super.id(key, suffix);
    return this;
  }

  @Override
  /**
   * @param layoutRes Argument to be used as the layout for this EpoxyModel.
   */
  public MyMessageModel_ layout(int layoutRes) {
    // Replaces the default layout for this model only.
    super.layout(layoutRes);
    return this;
  }

  @Override
  /**
   * Set an override on the span size for this model.
   *
   * @param spanSizeCallback Argument to be used by this EpoxyModel
   */
  public MyMessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MyMessageModel_ show() {
    // show, show(boolean) and hide change visibility through EpoxyModel and return this for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public MyMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MyMessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    // Each view gets a fresh Holder; the parent argument is not used.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(...) was never called.
    return R.layout.item_chat_message_mine;
  }

  @Override
  public MyMessageModel_ reset() {
    // Clears the four listeners, the message and the three callbacks before EpoxyModel's reset, so
    // a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    myChatMessage = null;
    super.setPlaceClicked(null);
    super.setPicturesClicked(null);
    super.setMessageLongPressed(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MyMessageModel_)) return false;
    // The base state checked by the parent must match before this class's fields are compared.
    if (!super.equals(o)) return false;
    MyMessageModel_ that = (MyMessageModel_) o;
    // Listeners compare by presence only: replacing one non-null listener with another leaves the
    // model equal to before.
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
    // Compared with ChatMessage.equals; two null messages count as equal, one null and one set as
    // different.
    if (myChatMessage != null ? !myChatMessage.equals(that.myChatMessage) : that.myChatMessage != null) return false;
    // The callbacks are compared by their own equals, so whether a rebuilt model matches the old
    // one depends on how the callback objects passed in define equals.
    if (getPlaceClicked() != null ? !getPlaceClicked().equals(that.getPlaceClicked()) : that.getPlaceClicked() != null) return false;
    if (getPicturesClicked() != null ? !getPicturesClicked().equals(that.getPicturesClicked()) : that.getPicturesClicked() != null) return false;
    if (getMessageLongPressed() != null ? !getMessageLongPressed().equals(that.getMessageLongPressed()) : that.getMessageLongPressed() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals field for field. For example, with parent hash h, no listeners, message hash
    // m and no callbacks, the four listener lines give h·31⁴, the message gives h·31⁵+m, and the
    // three callbacks give h·31⁸+m·31³, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (myChatMessage != null ? myChatMessage.hashCode() : 0);
    result = 31 * result + (getPlaceClicked() != null ? getPlaceClicked().hashCode() : 0);
    result = 31 * result + (getPicturesClicked() != null ? getPicturesClicked().hashCode() : 0);
    result = 31 * result + (getMessageLongPressed() != null ? getMessageLongPressed().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the message and leaves out the listeners and callbacks, then appends the parent's
    // description.
    return "MyMessageModel_{" +
        "myChatMessage=" + myChatMessage +
        "}" + super.toString();
  }
}
