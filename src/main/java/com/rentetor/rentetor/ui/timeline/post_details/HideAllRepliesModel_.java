/*
 * Builds the "hide all replies" row of a post's detail list on top of HideAllRepliesModel, using
 * the item_hide_all_comment_replies layout by default. Each fluent setter calls onMutation()
 * before it stores a lifecycle listener or the click callback, and then returns this so calls can
 * be chained. The bind, unbind and visibility hooks pass events to whichever of the four optional
 * listeners are set. equals and hashCode look only at whether each listener or callback is set,
 * not at which one, so swapping one non-null lambda for another leaves the model equal.
 */
package com.rentetor.rentetor.ui.timeline.post_details;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HideAllRepliesModel_ extends HideAllRepliesModel implements GeneratedModel<HideAllRepliesModel.Holder>, HideAllRepliesModelBuilder {
  /**
   * Each listener stays null until its builder method sets it. reset() clears all four listeners
   * together with onViewClicked.
   */
  private OnModelBoundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Nothing has to be prepared before binding, so this hook does nothing.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder,
      HideAllRepliesModel.Holder holder, final int position) {
  }

  /**
   * This runs after the holder is bound. The listener receives this model, the holder and the
   * adapter position.
   */
  @Override
  public void handlePostBind(final HideAllRepliesModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public HideAllRepliesModel_ onBind(
      OnModelBoundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener) {
    // onMutation() comes before the assignment so that Epoxy can report a change made after the
    // model was added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HideAllRepliesModel.Holder holder) {
    // The base class unbinds first, so the listener sees the holder after that cleanup.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public HideAllRepliesModel_ onUnbind(
      OnModelUnboundListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HideAllRepliesModel.Holder holder) {
    // The listener is told about the new state before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public HideAllRepliesModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HideAllRepliesModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // This follows the same order as the state hook: the listener first, then super.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public HideAllRepliesModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HideAllRepliesModel_, HideAllRepliesModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HideAllRepliesModel_ onViewClicked(Function0<Unit> onViewClicked) {
    onMutation();
    this.onViewClicked = onViewClicked;
    return this;
  }

  /**
   * Returns the stored callback, which is null when none was set or after reset().
   */
  public Function0<Unit> onViewClicked() {
    return onViewClicked;
  }

  @Override
  public HideAllRepliesModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HideAllRepliesModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HideAllRepliesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HideAllRepliesModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HideAllRepliesModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public HideAllRepliesModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public HideAllRepliesModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public HideAllRepliesModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public HideAllRepliesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HideAllRepliesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HideAllRepliesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected HideAllRepliesModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The holder does not depend on the parent view. Its views are set up when Epoxy binds it to
    // the inflated layout.
    return new HideAllRepliesModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout unless layout() was called.
    return R.layout.item_hide_all_comment_replies;
  }

  @Override
  public HideAllRepliesModel_ reset() {
    // Clearing the listeners and the callback before super.reset() puts the model back to its
    // unset state so it can be reused.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    onViewClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof HideAllRepliesModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HideAllRepliesModel_ that = (HideAllRepliesModel_) o;
    // Only the null state of each listener and of onViewClicked is compared. For example, two
    // models that both hold a non-null but different click lambda still count as equal, so Epoxy
    // does not rebind just because a new lambda was passed.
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
    if ((onViewClicked == null) != (that.onViewClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field adds 0 or 1 after the running total is multiplied by 31, which matches the
    // null-only test in equals. For example, if only onViewClicked is set, every step adds 0
    // except the last, which adds 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onViewClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The model has no fields of its own to print, so the braces stay empty and the base class's
    // text follows.
    return "HideAllRepliesModel_{"
        + "}"
        + super.toString();
  }
}
