/*
 * Wraps CommunityDividerModel as a chainable Epoxy model that shows
 * R.layout.item_community_divider. It holds no data of its own and only adds optional bind, unbind
 * and visibility callbacks. Each setter calls onMutation, stores its callback and returns this, so
 * calls can be chained. Epoxy later drives handlePostBind, unbind and the two visibility hooks,
 * and each of these forwards to its callback when one is set. equals and hashCode look only at
 * whether each callback is present, not at which one, so Epoxy's diffing treats two dividers with
 * the same base state and the same set of callbacks as equal.
 */
package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

/**
 * Generated file. Do not modify!
 */
public class CommunityDividerModel_ extends CommunityDividerModel implements GeneratedModel<CommunityDividerModel.Holder>, CommunityDividerModelBuilder {
  /**
   * Invoked from handlePostBind after each bind. Null means no callback, and every caller checks
   * for null before using it.
   */
  private OnModelBoundListener<CommunityDividerModel_, CommunityDividerModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked from unbind once the base class has finished its own unbind step.
   */
  private OnModelUnboundListener<CommunityDividerModel_, CommunityDividerModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives coarse visibility state changes before the base class handles them.
   */
  private OnModelVisibilityStateChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible-size and percentage updates before the base class handles them.
   */
  private OnModelVisibilityChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public CommunityDividerModel_() {
  }

  /**
   * There is nothing to prepare before binding, so this hook does nothing.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CommunityDividerModel.Holder voidObject, final int position) {
  }

  /**
   * Runs after the bind step, so the callback only ever sees a holder that is already bound;
   * position is passed through unchanged.
   */
  @Override
  public void handlePostBind(final CommunityDividerModel.Holder voidObject, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, voidObject, position);
    }
  }

  /**
   * onMutation runs Epoxy's check against altering a model that is already in use, and it runs
   * before the field is written. Passing null removes an existing callback.
   */
  @Override
  public CommunityDividerModel_ onBind(OnModelBoundListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * super.unbind runs first, so the callback fires only after the base class's unbind work is
   * done.
   */
  @Override
  public void unbind(CommunityDividerModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CommunityDividerModel_ onUnbind(OnModelUnboundListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Notifies the callback first and then lets the base class handle the new state.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, CommunityDividerModel.Holder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CommunityDividerModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Uses the same order as the state hook: callback first, then the base class, with all four
   * measurements passed through unchanged.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CommunityDividerModel.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CommunityDividerModel_ onVisibilityChanged(OnModelVisibilityChangedListener<CommunityDividerModel_, CommunityDividerModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload delegates to EpoxyModel and narrows the return type, so a chain keeps the
   * CommunityDividerModel_ type and can still reach the divider-specific setters.
   */
  @Override
  public CommunityDividerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CommunityDividerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CommunityDividerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CommunityDividerModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CommunityDividerModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CommunityDividerModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * Replaces the layout from getDefaultLayout for this instance only.
   */
  @Override
  public CommunityDividerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CommunityDividerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CommunityDividerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CommunityDividerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CommunityDividerModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * The holder is built without arguments, and the parent view is not used.
   */
  @Override
  protected CommunityDividerModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new CommunityDividerModel.Holder();
  }

  /**
   * Used when no layout(int) value has been set on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_community_divider;
  }

  /**
   * Clears all four callbacks and then lets the base class reset its own state, so a reused
   * instance carries no stale listeners.
   */
  @Override
  public CommunityDividerModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  /**
   * Callbacks are compared only by presence. Swapping one non-null listener for another therefore
   * leaves two models equal, and that change alone does not make Epoxy rebind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CommunityDividerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CommunityDividerModel_ that = (CommunityDividerModel_) o;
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
    return true;
  }

  /**
   * Mirrors equals by adding a 1 or a 0 per callback. With base hash h and only the bound callback
   * set, the steps are 31h+1, then 961h+31, then 29791h+961, ending at 923521h+29791, with int
   * overflow wrapping silently.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * There are no fields of its own to print, so the braces are empty before the base class text.
   */
  @Override
  public String toString() {
    return "CommunityDividerModel_{"
    + "}"
    + super.toString();
  }
}
