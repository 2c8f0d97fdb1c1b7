/*
 * Backs one list row with an Epoxy model that carries a single callback, addMorePhotosClicked, and
 * inflates the add-more-photos layout unless layout() picks another. Each setter calls onMutation
 * before changing state and returns this, so calls can be chained. Four optional listeners are
 * stored here and fired from the bind, unbind and visibility hooks, next to the parent model's own
 * handling. equals and hashCode look only at whether each listener and the callback is set, not at
 * which object it is, so Epoxy's diff treats a fresh lambda as no change.
 */
package com.rentetor.rentetor.ui.experiences;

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

public class MultipleImageItemModelAddMorePhotos_ extends MultipleImageItemModelAddMorePhotos implements GeneratedModel<MultipleImageItemModelAddMorePhotos.Holder>, MultipleImageItemModelAddMorePhotosBuilder {
  /**
   * Bound listener, called from handlePostBind when not null. It is set by onBind and cleared by
   * reset.
   */
  private OnModelBoundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final MultipleImageItemModelAddMorePhotos.Holder holder,
      final int position) {
    // The listener gets this concrete model, the filled holder and the adapter position Epoxy
    // passed in. With no listener set, nothing happens after binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ onBind(
      OnModelBoundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener) {
    // onMutation comes before the assignment, so the base model is told of the change while the
    // old value is still in place. Every setter in this class keeps that order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MultipleImageItemModelAddMorePhotos.Holder holder) {
    // The parent's unbind runs first, so the listener is told only after that logic has finished
    // with the holder.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ onUnbind(
      OnModelUnboundListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MultipleImageItemModelAddMorePhotos.Holder holder) {
    // Here the listener fires before the parent's handler, the reverse of unbind. Code that relies
    // on either order needs it kept.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MultipleImageItemModelAddMorePhotos.Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MultipleImageItemModelAddMorePhotos_, MultipleImageItemModelAddMorePhotos.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ addMorePhotosClicked(
      Function0<Unit> addMorePhotosClicked) {
    // The callback lands on the parent's field. Only whether it is null affects equals, so
    // replacing one lambda with another does not make the model look changed.
    onMutation();
    this.addMorePhotosClicked = addMorePhotosClicked;
    return this;
  }

  /**
   * Plain read with no onMutation call, since reading does not alter the model.
   */
  public Function0<Unit> addMorePhotosClicked() {
    return addMorePhotosClicked;
  }

  /**
   * The id, layout, spanSizeOverride, show and hide overloads delegate to the parent and only
   * narrow the return type, so a chain keeps this concrete class.
   */
  @Override
  public MultipleImageItemModelAddMorePhotos_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout(int) has not set a layout.
    return R.layout.item_multiple_images_add_edit_experience_add_more_photos;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ show() {
    super.show();
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MultipleImageItemModelAddMorePhotos.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used, and the holder starts empty.
    return new MultipleImageItemModelAddMorePhotos.Holder();
  }

  @Override
  public MultipleImageItemModelAddMorePhotos_ reset() {
    // Clears every listener and the click callback before the parent resets its own state, so no
    // callback from an earlier use survives a reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.addMorePhotosClicked = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final MultipleImageItemModelAddMorePhotos.Holder holder, final int position) {
    // No pre-bind work is done, because this model has nothing to check before binding.
    ;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MultipleImageItemModelAddMorePhotos_)) return false;
    if (!super.equals(o)) return false;
    MultipleImageItemModelAddMorePhotos_ that = (MultipleImageItemModelAddMorePhotos_) o;
    // Listeners and the callback compare only as set or unset. A model rebuilt with new lambdas
    // therefore still equals the old one, while dropping a callback to null does not.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if ((addMorePhotosClicked == null) != (that.addMorePhotosClicked == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // hashCode mirrors equals by adding 1 or 0 for each field. With a super hash of 0 and only the
    // bound listener and click callback set, the steps give 1, 31, 961, 29791, then 29791*31+1 =
    // 923522.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (addMorePhotosClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of this class are printed because its only one is a callback. The parent's text
    // follows the empty braces.
    return "MultipleImageItemModelAddMorePhotos_{"
        + "}"
        + super.toString();
  }
}
