/*
 * Implements the timeline row model behind the builder interface, and adds plain getters that read
 * the same fields. Each chained setter calls Epoxy's onMutation before it writes, so a model that
 * may no longer be changed is rejected before any field moves. The bind, unbind and visibility
 * hooks pass events on to optional listeners, and reset returns every field to its default. equals
 * and hashCode compare the event and the boolean flags by value, but the listeners, callbacks and
 * utils object only by whether they are set. As a result, a rebuilt model that differs only by a
 * new lambda instance counts as unchanged.
 */
package com.rentetor.rentetor.ui.timeline;

import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import com.rentetor.rentetor.domain.model.TimelineEvent;
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TimelineEventModel_ extends TimelineEventModel implements GeneratedModel<TimelineEventModel.Holder>, TimelineEventModelBuilder {
  /**
   * Each of these four listeners is optional; a null value means the matching hook does nothing
   * beyond its base behaviour.
   */
  private OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineEventModel_, TimelineEventModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public TimelineEventModel_() {
    super();
  }

  /**
   * Runs after the row has been bound, and hands the bound listener both this model and the
   * adapter position.
   */
  @Override
  public void handlePostBind(final TimelineEventModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public TimelineEventModel_ onBind(
      OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> listener) {
    // onMutation must come before the write so that a model that may no longer be changed fails
    // before its state is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TimelineEventModel.Holder object) {
    // The base unbind runs first, so the unbound listener sees the holder only after the base
    // class has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public TimelineEventModel_ onUnbind(
      OnModelUnboundListener<TimelineEventModel_, TimelineEventModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TimelineEventModel.Holder object) {
    // Unlike unbind, the listener here runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TimelineEventModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TimelineEventModel_, TimelineEventModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TimelineEventModel.Holder object) {
    // All four visibility measures are passed on unchanged, then the base handler gets the same
    // values.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public TimelineEventModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<TimelineEventModel_, TimelineEventModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public TimelineEventModel_ event(TimelineEvent event) {
    onMutation();
    this.event = event;
    return this;
  }

  /**
   * Getters only read and so skip onMutation; they stay usable after the model is frozen.
   */
  public TimelineEvent event() {
    return this.event;
  }

  @Override
  public TimelineEventModel_ likeLoading(boolean likeLoading) {
    onMutation();
    // Like-loading is held by the superclass behind its setter, so it is written through
    // setLikeLoading instead of a field here.
    super.setLikeLoading(likeLoading);
    return this;
  }

  public boolean likeLoading() {
    // Reads through the superclass getter, the same path that equals and hashCode use.
    return super.getLikeLoading();
  }

  @Override
  public TimelineEventModel_ reminderLoading(boolean reminderLoading) {
    onMutation();
    // Reminder-loading is stored the same way as like-loading, through the superclass accessors.
    super.setReminderLoading(reminderLoading);
    return this;
  }

  public boolean reminderLoading() {
    return super.getReminderLoading();
  }

  @Override
  public TimelineEventModel_ isCommentExpanded(boolean isCommentExpanded) {
    onMutation();
    // Unlike the two loading flags, this flag is a field written directly.
    this.isCommentExpanded = isCommentExpanded;
    return this;
  }

  public boolean isCommentExpanded() {
    return this.isCommentExpanded;
  }

  @Override
  public TimelineEventModel_ onPhotoPageChanged(
      Function1<? super Integer, Unit> onPhotoPageChanged) {
    onMutation();
    // A new lambda stored here does not make the model unequal to an earlier one, because equals
    // only checks whether the callback is set.
    this.onPhotoPageChanged = onPhotoPageChanged;
    return this;
  }

  public Function1<? super Integer, Unit> onPhotoPageChanged() {
    return this.onPhotoPageChanged;
  }

  @Override
  public TimelineEventModel_ listener(TimelineViewHolderListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public TimelineViewHolderListener listener() {
    return this.listener;
  }

  @Override
  public TimelineEventModel_ getInitialPagePosition(
      Function0<Integer> getInitialPagePosition) {
    onMutation();
    this.getInitialPagePosition = getInitialPagePosition;
    return this;
  }

  public Function0<Integer> getInitialPagePosition() {
    return this.getInitialPagePosition;
  }

  @Override
  public TimelineEventModel_ getCurrentPageChangeCallback(
      Function1<? super ViewPager2, ? extends ViewPager2.OnPageChangeCallback> getCurrentPageChangeCallback) {
    onMutation();
    this.getCurrentPageChangeCallback = getCurrentPageChangeCallback;
    return this;
  }

  /**
   * The only difference from the setter of the same name is that this overload takes no arguments.
   */
  public Function1<? super ViewPager2, ? extends ViewPager2.OnPageChangeCallback> getCurrentPageChangeCallback(
      ) {
    return this.getCurrentPageChangeCallback;
  }

  @Override
  public TimelineEventModel_ pageChangeCallbackAdded(
      Function2<? super ViewPager2, ? super ViewPager2.OnPageChangeCallback, Unit> pageChangeCallbackAdded) {
    onMutation();
    this.pageChangeCallbackAdded = pageChangeCallbackAdded;
    return this;
  }

  public Function2<? super ViewPager2, ? super ViewPager2.OnPageChangeCallback, Unit> pageChangeCallbackAdded(
      ) {
    return this.pageChangeCallbackAdded;
  }

  @Override
  public TimelineEventModel_ pageChangeCallbackRemoved(
      Function1<? super ViewPager2, Unit> pageChangeCallbackRemoved) {
    onMutation();
    this.pageChangeCallbackRemoved = pageChangeCallbackRemoved;
    return this;
  }

  public Function1<? super ViewPager2, Unit> pageChangeCallbackRemoved() {
    return this.pageChangeCallbackRemoved;
  }

  @Override
  public TimelineEventModel_ mentionsTokenizerSpannedUtils(
      MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils) {
    onMutation();
    this.mentionsTokenizerSpannedUtils = mentionsTokenizerSpannedUtils;
    return this;
  }

  public MentionsTokenizerSpannedUtils mentionsTokenizerSpannedUtils() {
    return this.mentionsTokenizerSpannedUtils;
  }

  /**
   * The id overloads hand the work to the base model and only narrow the return type, so a chain
   * can go on to row-specific setters.
   */
  @Override
  public TimelineEventModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TimelineEventModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineEventModel_ id(long id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public TimelineEventModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineEventModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * show and hide follow the same pattern, keeping the chain typed as this class.
   */
  @Override
  public TimelineEventModel_ show() {
    super.show();
    return this;
  }

  @Override
  public TimelineEventModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public TimelineEventModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected TimelineEventModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is not used; each call makes a new, empty Holder.
    return new TimelineEventModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy falls back to this layout when layout(int) was never called.
    return R.layout.item_timeline_event;
  }

  /**
   * Every field goes back to its default, and the base class then resets its own state, so the
   * model can be set up again from scratch.
   */
  @Override
  public TimelineEventModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.event = null;
    // The loading flags are cleared through the superclass setters, because that is where their
    // values live.
    super.setLikeLoading(false);
    super.setReminderLoading(false);
    this.isCommentExpanded = false;
    this.onPhotoPageChanged = null;
    this.listener = null;
    this.getInitialPagePosition = null;
    this.getCurrentPageChangeCallback = null;
    this.pageChangeCallbackAdded = null;
    this.pageChangeCallbackRemoved = null;
    this.mentionsTokenizerSpannedUtils = null;
    super.reset();
    return this;
  }

  /**
   * No work is done here before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      TimelineEventModel.Holder object, final int position) {
  }

  /**
   * For example, two models with equal events, the same three flags, and a listener set on each
   * compare as equal even when the listener objects differ.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof TimelineEventModel_)) return false;
    // The base model's own state has to match before any field of this row is compared.
    if (!super.equals(o)) return false;
    TimelineEventModel_ that = (TimelineEventModel_) o;
    // Listener fields are compared only by whether they are null: one set and one null makes the
    // models differ, while two different non-null listeners do not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The event is compared null-safely, so two null events are equal.
    if (event != null ? !event.equals(that.event) : that.event != null) return false;
    // The flags are read through the getters, matching how they are stored in the superclass.
    if (getLikeLoading() != that.getLikeLoading()) return false;
    if (getReminderLoading() != that.getReminderLoading()) return false;
    if (isCommentExpanded != that.isCommentExpanded) return false;
    if ((onPhotoPageChanged == null) != (that.onPhotoPageChanged == null)) return false;
    if ((listener == null) != (that.listener == null)) return false;
    if ((getInitialPagePosition == null) != (that.getInitialPagePosition == null)) return false;
    if ((getCurrentPageChangeCallback == null) != (that.getCurrentPageChangeCallback == null)) return false;
    if ((pageChangeCallbackAdded == null) != (that.pageChangeCallbackAdded == null)) return false;
    if ((pageChangeCallbackRemoved == null) != (that.pageChangeCallbackRemoved == null)) return false;
    if ((mentionsTokenizerSpannedUtils == null) != (that.mentionsTokenizerSpannedUtils == null)) return false;
    return true;
  }

  /**
   * Built from the same fields as equals, in the same way, so equal models always give equal
   * hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field multiplies the running value by 31 and adds its share; if the base hash is 1 and
    // this listener is null, the result becomes 31*1+0 = 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Only the event adds its real hash; the callback fields add just 1 or 0.
    result = 31 * result + (event != null ? event.hashCode() : 0);
    result = 31 * result + (getLikeLoading() ? 1 : 0);
    result = 31 * result + (getReminderLoading() ? 1 : 0);
    result = 31 * result + (isCommentExpanded ? 1 : 0);
    result = 31 * result + (onPhotoPageChanged != null ? 1 : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (getInitialPagePosition != null ? 1 : 0);
    result = 31 * result + (getCurrentPageChangeCallback != null ? 1 : 0);
    result = 31 * result + (pageChangeCallbackAdded != null ? 1 : 0);
    result = 31 * result + (pageChangeCallbackRemoved != null ? 1 : 0);
    // The ternary is written the other way round from the lines above, but it still adds 1 when
    // the field is set and 0 when it is null.
    result = 31 * result + (mentionsTokenizerSpannedUtils == null ? 0 : 1);
    return result;
  }

  /**
   * The text shows the event, the flags, the listener and the utils object, but leaves out the
   * four function callbacks and the listeners added through onBind, onUnbind and the visibility
   * setters. The base model's text is added at the end.
   */
  @Override
  public String toString() {
    return "TimelineEventModel_{"
        + "event=" + event
        + ", likeLoading=" + getLikeLoading()
        + ", reminderLoading=" + getReminderLoading()
        + ", isCommentExpanded=" + isCommentExpanded
        + ", listener=" + listener
        + ", mentionsTokenizerSpannedUtils=" + mentionsTokenizerSpannedUtils
        + "}"
        + super.toString();
  }
}
