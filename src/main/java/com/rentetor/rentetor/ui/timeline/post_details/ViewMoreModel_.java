/*
 * Describes one list row for an Epoxy adapter that holds a loading flag and a click callback, plus
 * optional lifecycle listeners. Each setter calls onMutation before storing its value and returns
 * this, so calls chain. Binding, unbinding and visibility events reach the registered listener, if
 * any, alongside the base behavior. Equality and hashing use isLoading and whether each callback
 * is set, not which callback.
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

public class ViewMoreModel_ extends ViewMoreModel
    implements GeneratedModel<ViewMoreModel.Holder>, ViewMoreModelBuilder {
  /**
   * Each listener below is optional; a null field means the matching event runs without a
   * callback.
   */
  private OnModelBoundListener<ViewMoreModel_, ViewMoreModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ViewMoreModel_, ViewMoreModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ViewMoreModel_, ViewMoreModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ViewMoreModel_, ViewMoreModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Called once the holder is bound; passes this model, the holder and the adapter position to the
   * bound listener when one is set.
   */
  @Override
  public void handlePostBind(ViewMoreModel.Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public ViewMoreModel_ onBind(
      OnModelBoundListener<ViewMoreModel_, ViewMoreModel.Holder> listener) {
    // Epoxy's onMutation check runs before the field is written, so a change Epoxy no longer
    // allows fails without touching the model.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ViewMoreModel.Holder holder) {
    // The base unbind runs first, then the unbound listener gets this model and the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public ViewMoreModel_ onUnbind(
      OnModelUnboundListener<ViewMoreModel_, ViewMoreModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewMoreModel.Holder holder) {
    // The order here is the reverse of unbind: the listener hears the new visibility state before
    // the base model handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public ViewMoreModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ViewMoreModel_, ViewMoreModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewMoreModel.Holder holder) {
    // Same order as the state callback: the listener gets the percentages and pixel sizes first,
    // then the base model does.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public ViewMoreModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ViewMoreModel_, ViewMoreModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ViewMoreModel_ isLoading(boolean isLoading) {
    onMutation();
    // isLoading is compared in equals and hashCode, so flipping it makes the model differ from its
    // previous copy.
    this.isLoading = isLoading;
    return this;
  }

  public boolean isLoading() {
    return isLoading;
  }

  @Override
  public ViewMoreModel_ onViewMoreClicked(Function0<Unit> onViewMoreClicked) {
    onMutation();
    // Only null versus non-null counts in equals, so swapping one lambda for another does not make
    // the model differ from its previous copy.
    this.onViewMoreClicked = onViewMoreClicked;
    return this;
  }

  public Function0<Unit> onViewMoreClicked() {
    return onViewMoreClicked;
  }

  @Override
  public ViewMoreModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ViewMoreModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ViewMoreModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ViewMoreModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ViewMoreModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ViewMoreModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ViewMoreModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ViewMoreModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ViewMoreModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ViewMoreModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ViewMoreModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ViewMoreModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored; a new empty holder is made for each view.
    return new ViewMoreModel.Holder();
  }

  @Override
  public ViewMoreModel_ reset() {
    // Every field this class adds goes back to its default before the base reset: no listeners,
    // isLoading false, no click callback.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.isLoading = false;
    this.onViewMoreClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(final Object o) {
    if (this == o) return true;
    if (!(o instanceof ViewMoreModel_)) return false;
    // The base check runs first and covers the base model's own state.
    if (!super.equals(o)) return false;
    ViewMoreModel_ that = (ViewMoreModel_) o;
    // Listeners count by presence only: two models whose bound listeners are both non-null match
    // even if the listeners differ.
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
    // Example: two models with equal base state, both isLoading true and each with some non-null
    // click callback, are equal; if one has isLoading false they are not.
    if (isLoading != that.isLoading) {
      return false;
    }
    if ((onViewMoreClicked == null) != (that.onViewMoreClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds 1 or 0, matching the presence checks in equals. Equal
    // models therefore hash alike. For example, a base hash of 7 with only isLoading set gives
    // 7·31^6 + 31, with int wrap-around.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isLoading ? 1 : 0);
    result = 31 * result + (onViewMoreClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only isLoading is printed, followed by the base model's own text.
    return "ViewMoreModel_{"
        + "isLoading=" + isLoading
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout is set through layout(int).
    return R.layout.item_view_more_comment_replies;
  }

  /**
   * Left empty, so no work runs before the base bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ViewMoreModel.Holder holder, int position) {
  }
}
