/*
 * Wraps MessagesDateDividerModel as a chainable Epoxy model that shows a date divider in the chat
 * list, using item_chat_message_date_divider unless layout(...) is called. Setters store the date
 * and up to four lifecycle listeners, and each one calls onMutation() first so Epoxy can check
 * that the model is not changed after it is added to a controller. Epoxy then calls
 * handlePostBind, unbind and the two visibility callbacks, which pass the event on to whichever
 * listeners are set. equals and hashCode drive Epoxy's diffing: the date counts by value, but each
 * listener counts only by whether it is set.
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

import org.joda.time.LocalDate;

public class MessagesDateDividerModel_ extends MessagesDateDividerModel
    implements GeneratedModel<MessagesDateDividerModel.Holder>, MessagesDateDividerModelBuilder {
  /**
   * Null until onBind receives a listener, and reset() clears it again; equals and hashCode look
   * only at whether it is null, and the other three listener fields work the same way.
   */
  private OnModelBoundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so any extra work tied to binding happens in handlePostBind instead.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder holderParam, final int position) {
  }

  /**
   * Runs once the view is bound; if no listener was registered it does nothing.
   */
  @Override
  public void handlePostBind(final Holder holderParam, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holderParam, position);
    }
  }

  /**
   * Register a listener that will be called after this model is bound to a view.
   */
  @Override
  public MessagesDateDividerModel_ onBind(
      OnModelBoundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener) {
    // Must come before the field write, so Epoxy can reject the change while the model is already
    // in use.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The parent unbinds before the listener hears of it; the visibility callbacks below use the
    // opposite order and tell the listener before the parent.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Register a listener that will be called after this model is unbound from a view.
   */
  @Override
  public MessagesDateDividerModel_ onUnbind(
      OnModelUnboundListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener) {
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
  public MessagesDateDividerModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener) {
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
  public MessagesDateDividerModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MessagesDateDividerModel_, MessagesDateDividerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * @param date Argument to be used by this EpoxyModel.
   */
  @Override
  public MessagesDateDividerModel_ date(LocalDate date) {
    onMutation();
    // The parent keeps the date, so date(), equals, hashCode and toString all read it back through
    // getDate().
    super.setDate(date);
    return this;
  }

  /**
   * Plain getter; it does not call onMutation, so it can be read after the model is added.
   */
  public LocalDate date() {
    return super.getDate();
  }

  /**
   * Each id overload hands the id to EpoxyModel and only narrows the return type, so chained calls
   * keep the MessagesDateDividerModel_ type.
   */
  @Override
  public MessagesDateDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ id(long id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ id(CharSequence key, long suffix) {
    super.id(key, suffix);
    return this;
  }

  @Override
  /**
   * @param layoutRes Argument to be used as the layout for this EpoxyModel.
   */
  public MessagesDateDividerModel_ layout(int layoutRes) {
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
  public MessagesDateDividerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ show() {
    // show, show(boolean) and hide change visibility through EpoxyModel and return this for
    // chaining.
    super.show();
    return this;
  }

  @Override
  public MessagesDateDividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessagesDateDividerModel_ hide() {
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
    return R.layout.item_chat_message_date_divider;
  }

  @Override
  public MessagesDateDividerModel_ reset() {
    // Returns the model to an empty state: the listeners and the date become null before
    // EpoxyModel's own reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDate(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessagesDateDividerModel_)) return false;
    // The base state checked by the parent must match before this class's fields are compared.
    if (!super.equals(o)) return false;
    MessagesDateDividerModel_ that = (MessagesDateDividerModel_) o;
    // Listeners compare by presence only, so two models with different non-null bound listeners
    // are equal, and swapping one listener for another does not by itself make Epoxy see a change.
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
    // Null-safe comparison: two null dates count as equal, one null and one set count as
    // different.
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals field for field, and each listener adds 1 if set or 0 if not. For example,
    // with parent hash h, only the bound listener set and a null date, the result is (31h+1)·31⁴,
    // and int overflow wraps.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the date and leaves out the listeners, then appends the parent's description.
    return "MessagesDateDividerModel_{" +
        "date=" + getDate() +
        "}" + super.toString();
  }
}
