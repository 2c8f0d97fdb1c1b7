/*
 * Extends TimelineEventModel with a chainable setter and a matching getter for each bound
 * property, so one Epoxy row for a TimelineEvent can be configured in a single chained call. Each
 * setter calls onMutation before it writes, which lets Epoxy catch changes made to a model after
 * it has been added to a controller. Four optional lifecycle listeners are stored here and called
 * around the base class's bind, unbind and visibility handling. equals and hashCode compare the
 * event and the two loading flags by value, but callbacks and the helper only by whether they are
 * set. So a row counts as changed when its data or a flag changes, not when a new lambda is
 * passed. reset clears every property back to null or false.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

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
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class TimelineEventModel_ extends TimelineEventModel implements GeneratedModel<TimelineEventModel.Holder>, TimelineEventModelBuilder {
  /**
   * Called after each bind through handlePostBind. Set by onBind, and compared in equals only by
   * whether it is null.
   */
  private OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TimelineEventModel_, TimelineEventModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TimelineEventModel_, TimelineEventModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so this model does nothing of its own before bind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final TimelineEventModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final TimelineEventModel.Holder object, final int position) {
    // Epoxy calls handlePostBind after binding, so the listener sees a holder already filled from
    // this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public TimelineEventModel_ onBind(
      OnModelBoundListener<TimelineEventModel_, TimelineEventModel.Holder> listener) {
    // onMutation must come before the write so that a change to a model already in a controller is
    // caught before the state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(TimelineEventModel.Holder object) {
    // The base unbind runs first and the listener second. The visibility callbacks below use the
    // reverse order: the listener runs before the base class.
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
    // The listener is told before the base class handles the new state.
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
    // Same order as above: the listener receives the visible percentages and pixel sizes before
    // the base class does.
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
    // event is the only object property that equals compares by value, so setting an equal event
    // leaves the row unchanged for the diff.
    onMutation();
    this.event = event;
    return this;
  }

  public TimelineEvent event() {
    return this.event;
  }

  @Override
  public TimelineEventModel_ likeLoading(boolean likeLoading) {
    onMutation();
    // The flag is kept by the base class through its setter rather than a field here, and
    // likeLoading() reads it back with getLikeLoading.
    super.setLikeLoading(likeLoading);
    return this;
  }

  public boolean likeLoading() {
    return super.getLikeLoading();
  }

  @Override
  public TimelineEventModel_ reminderLoading(boolean reminderLoading) {
    // Stored through the base class like likeLoading, and compared in equals and hashCode by
    // value.
    onMutation();
    super.setReminderLoading(reminderLoading);
    return this;
  }

  public boolean reminderLoading() {
    return super.getReminderLoading();
  }

  @Override
  public TimelineEventModel_ onPhotoPageChanged(
      Function1<? super Integer, Unit> onPhotoPageChanged) {
    onMutation();
    // Swapping one non-null callback for another does not change equals or hashCode, so this alone
    // does not make the diff rebind the row.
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
  public TimelineEventModel_ getInitialPagePosition(Function0<Integer> getInitialPagePosition) {
    // Despite its name, this overload stores a supplier. The no-argument overload below returns
    // it.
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
    // Stores a function from a ViewPager2 to a page-change callback. Like the other functions
    // here, only its presence affects equality.
    onMutation();
    this.getCurrentPageChangeCallback = getCurrentPageChangeCallback;
    return this;
  }

  public Function1<? super ViewPager2, ? extends ViewPager2.OnPageChangeCallback> getCurrentPageChangeCallback(
      ) {
    return this.getCurrentPageChangeCallback;
  }

  @Override
  public TimelineEventModel_ pageChangeCallbackAdded(
      Function2<? super ViewPager2, ? super ViewPager2.OnPageChangeCallback, Unit> pageChangeCallbackAdded) {
    onMutation();
    // Takes the pager and the callback that was attached. The removal callback below receives only
    // the pager.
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

  @Override
  public TimelineEventModel_ id(long id) {
    // Each id overload only narrows the return type to TimelineEventModel_, so a chain keeps
    // access to this class's setters after setting the id.
    super.id(id);
    return this;
  }

  @Override
  public TimelineEventModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TimelineEventModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public TimelineEventModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Overrides the layout that getDefaultLayout returns.
   */
  @Override
  public TimelineEventModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public TimelineEventModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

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
    // Creates an empty Holder for each new view. parent is not used.
    return new TimelineEventModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set a different resource.
    return R.layout.partial_post_details_timeline_event;
  }

  @Override
  public TimelineEventModel_ reset() {
    // Clears all listeners and properties so the model ends as if newly built. The flags return to
    // false through the base setters, and super.reset runs last.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.event = null;
    super.setLikeLoading(false);
    super.setReminderLoading(false);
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

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TimelineEventModel_)) return false;
    // The base comparison runs first. Example: two models with equal events and the same flags,
    // each holding a different non-null listener, are equal, because from here on callbacks are
    // compared only by null-ness.
    if (!super.equals(o)) return false;
    TimelineEventModel_ that = (TimelineEventModel_) o;
    // Each null-ness check like this one makes a model with a callback differ from one without it,
    // whatever the callback does.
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
    if (event != null ? !event.equals(that.event) : that.event != null) {
      return false;
    }
    if (getLikeLoading() != that.getLikeLoading()) {
      return false;
    }
    if (getReminderLoading() != that.getReminderLoading()) {
      return false;
    }
    if ((onPhotoPageChanged == null) != (that.onPhotoPageChanged == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((getInitialPagePosition == null) != (that.getInitialPagePosition == null)) {
      return false;
    }
    if ((getCurrentPageChangeCallback == null) != (that.getCurrentPageChangeCallback == null)) {
      return false;
    }
    if ((pageChangeCallbackAdded == null) != (that.pageChangeCallbackAdded == null)) {
      return false;
    }
    if ((pageChangeCallbackRemoved == null) != (that.pageChangeCallbackRemoved == null)) {
      return false;
    }
    return (mentionsTokenizerSpannedUtils == null) == (that.mentionsTokenizerSpannedUtils == null);
  }

  @Override
  public int hashCode() {
    // Follows equals field by field so that equal models hash alike. Each callback adds 1 or 0.
    // Example: with a base hash h and only the bound listener set, the first step gives 31*h+1,
    // and each later unset callback multiplies by 31 and adds 0.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // A null event contributes 0, which matches equals treating two null events as equal.
    _result = 31 * _result + (event != null ? event.hashCode() : 0);
    _result = 31 * _result + (getLikeLoading() ? 1 : 0);
    _result = 31 * _result + (getReminderLoading() ? 1 : 0);
    _result = 31 * _result + (onPhotoPageChanged != null ? 1 : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    _result = 31 * _result + (getInitialPagePosition != null ? 1 : 0);
    _result = 31 * _result + (getCurrentPageChangeCallback != null ? 1 : 0);
    _result = 31 * _result + (pageChangeCallbackAdded != null ? 1 : 0);
    _result = 31 * _result + (pageChangeCallbackRemoved != null ? 1 : 0);
    _result = 31 * _result + (mentionsTokenizerSpannedUtils == null ? 0 : 1);
    return _result;
  }

  @Override
  public String toString() {
    // Leaves out the four lifecycle listeners and the function-typed callbacks, then appends the
    // base description.
    return "TimelineEventModel_{" +
        "event=" + event +
        ", likeLoading=" + getLikeLoading() +
        ", reminderLoading=" + getReminderLoading() +
        ", listener=" + listener +
        ", mentionsTokenizerSpannedUtils=" + mentionsTokenizerSpannedUtils +
        "}" + super.toString();
  }
}
