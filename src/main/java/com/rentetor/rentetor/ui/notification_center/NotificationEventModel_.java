/*
 * Holds what a notification row needs in an Epoxy list: the NotificationEvent to show, two click
 * callbacks and four optional lifecycle listeners. Each is set through a chainable setter that
 * calls onMutation() before writing. Epoxy drives the hooks, and each one forwards to its stored
 * listener only when that listener is non-null. equals and hashCode decide whether two models
 * count as the same row: the event is compared by value, while callbacks and listeners count only
 * by whether they are set. reset clears every field so the instance can be reused.
 */
package com.rentetor.rentetor.ui.notification_center;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.NotificationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NotificationEventModel_ extends com.rentetor.rentetor.ui.notification_center.NotificationEventModel implements GeneratedModel<NotificationEventModel.Holder>, NotificationEventModelBuilder {
  /**
   * The four listener fields start as null. A null field means its hook skips the callback.
   */
  private OnModelBoundListener<NotificationEventModel_, NotificationEventModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<NotificationEventModel_, NotificationEventModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<NotificationEventModel_, NotificationEventModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<NotificationEventModel_, NotificationEventModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so nothing runs before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NotificationEventModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final NotificationEventModel.Holder object, int position) {
    // Runs after binding, so the listener receives the holder as binding left it, together with
    // the row position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public NotificationEventModel_ onBind(OnModelBoundListener<NotificationEventModel_, NotificationEventModel.Holder> listener) {
    // onMutation() runs before the field changes so Epoxy can check whether this model may still
    // be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NotificationEventModel.Holder object) {
    // The parent's unbind runs before the listener, so the listener sees the holder after the
    // parent's own handling.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NotificationEventModel_ onUnbind(
      OnModelUnboundListener<NotificationEventModel_, NotificationEventModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final NotificationEventModel.Holder object) {
    // The listener is told before the parent handles the change, the reverse of the order used in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NotificationEventModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NotificationEventModel_, NotificationEventModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final NotificationEventModel.Holder object) {
    // As with the visibility state hook, the listener runs first and the parent second, with the
    // same percentages and pixel sizes passed to both.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NotificationEventModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NotificationEventModel_, NotificationEventModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NotificationEventModel_ notificationEvent(NotificationEvent notificationEvent) {
    onMutation();
    // Writes straight into the parent's field. Null is accepted, and equals treats two null events
    // as equal.
    super.notificationEvent = notificationEvent;
    return this;
  }

  /**
   * The no-argument overload reads the parent's field. equals, hashCode and toString read the
   * event through it.
   */
  public NotificationEvent notificationEvent(
      ) {
    return super.notificationEvent;
  }

  @Override
  public NotificationEventModel_ onNotificationEventClicked(
      Function1<? super NotificationEvent, Unit> onNotificationEventClicked) {
    onMutation();
    // Any function object is accepted. Because equals ignores its identity, replacing one non-null
    // callback with another does not change equality.
    super.onNotificationEventClicked = onNotificationEventClicked;
    return this;
  }

  public Function1<? super NotificationEvent, Unit> onNotificationEventClicked(
      ) {
    return super.onNotificationEventClicked;
  }

  @Override
  public NotificationEventModel_ onUserClicked(
      Function1<? super NotificationEvent, Unit> onUserClicked) {
    onMutation();
    super.onUserClicked = onUserClicked;
    return this;
  }

  public Function1<? super NotificationEvent, Unit> onUserClicked(
      ) {
    return super.onUserClicked;
  }

  @Override
  public NotificationEventModel_ id(long id) {
    // Each id overload hands the work to the parent and returns this as NotificationEventModel_,
    // so a chain can go on to notificationEvent and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public NotificationEventModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NotificationEventModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationEventModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NotificationEventModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationEventModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationEventModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NotificationEventModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NotificationEventModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationEventModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NotificationEventModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NotificationEventModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new NotificationEventModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set a layout.
    return R.layout.item_notification_event;
  }

  @Override
  public NotificationEventModel_ reset() {
    // All listeners, the event and both callbacks are cleared before super.reset(), so a reused
    // instance keeps nothing from its earlier configuration.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.notificationEvent = null;
    super.onNotificationEventClicked = null;
    super.onUserClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because instanceof is used, a subclass instance can compare equal to this one.
    if (!(o instanceof NotificationEventModel_)) {
      return false;
    }
    // Fields held by the parent are checked before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    NotificationEventModel_ that = (NotificationEventModel_) o;
    // The listeners are compared only by presence. Two models holding different non-null bound
    // listeners pass this check and can still be equal.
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
    // This check is null-safe: two null events are equal, one null and one non-null are unequal,
    // and otherwise NotificationEvent.equals decides.
    if (notificationEvent() != null ? !notificationEvent().equals(that.notificationEvent()) : that.notificationEvent() != null) {
      return false;
    }
    if ((onNotificationEventClicked() == null) != (that.onNotificationEventClicked() == null)) {
      return false;
    }
    if ((onUserClicked() == null) != (that.onUserClicked() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals by adding 1 for each set listener or callback and 0 otherwise, plus the
    // event's hash. For example, with parent hash h, no listeners, a null event and both callbacks
    // set, the result is ((h·31⁴)·31 + 1)·31 + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (notificationEvent() != null ? notificationEvent().hashCode() : 0);
    result = 31 * result + (onNotificationEventClicked() != null ? 1 : 0);
    result = 31 * result + (onUserClicked() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the event is printed, and the parent's own string is appended after the closing brace.
    return "NotificationEventModel_{" +
        "notificationEvent=" + notificationEvent() +
        "}" + super.toString();
  }
}
