/*
 * Backs one image row in a list with an Epoxy model holding an image Uri, a position value and
 * remove and edit callbacks, inflating its default layout unless layout() changes it. Setters call
 * onMutation before changing state and return this so they chain. Four optional listeners are kept
 * here and invoked from the bind, unbind and visibility hooks alongside the parent's handling.
 * equals and hashCode compare the Uri and position by value but the callbacks and listeners only
 * by whether they are set. As a result, Epoxy's diff sees a row change when its image or position
 * differs, not when it gets a new lambda.
 */
package com.rentetor.rentetor.ui.experiences;

import android.net.Uri;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultipleImageItemModel_ extends MultipleImageItemModel implements GeneratedModel<MultipleImageItemModel.Holder>, MultipleImageItemModelBuilder {
  /**
   * Bound listener, fired from handlePostBind when not null. It is set by onBind and cleared by
   * reset.
   */
  private OnModelBoundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(final MultipleImageItemModel.Holder holder, final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public MultipleImageItemModel_ onBind(
      OnModelBoundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MultipleImageItemModel.Holder holder) {
    // The parent unbind runs before the listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public MultipleImageItemModel_ onUnbind(
      OnModelUnboundListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      MultipleImageItemModel.Holder holder) {
    // The listener fires before the parent's handler here, unlike unbind, where the parent goes
    // first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public MultipleImageItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MultipleImageItemModel.Holder holder) {
    // Same order as the state hook: the listener gets the percentages and pixel sizes first, then
    // the parent gets them.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public MultipleImageItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<MultipleImageItemModel_, MultipleImageItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MultipleImageItemModel_ imageUrl(Uri imageUrl) {
    onMutation();
    // The Uri is stored on the parent's field. A different Uri makes equals false, so the row
    // counts as changed.
    this.imageUrl = imageUrl;
    return this;
  }

  public Uri imageUrl() {
    return imageUrl;
  }

  @Override
  public MultipleImageItemModel_ imagePositionValue(Integer imagePositionValue) {
    onMutation();
    // The position goes through the parent's setter rather than a field, so whatever that setter
    // does applies here and in reset alike.
    super.setImagePositionValue(imagePositionValue);
    return this;
  }

  public Integer imagePositionValue() {
    // Reads through the parent getter, matching how the value is set.
    return super.getImagePositionValue();
  }

  @Override
  public MultipleImageItemModel_ onRemoveClick(Function1<? super Integer, Unit> onRemoveClick) {
    onMutation();
    this.onRemoveClick = onRemoveClick;
    return this;
  }

  public Function1<? super Integer, Unit> onRemoveClick() {
    // Getter only, with no onMutation call, since reading changes nothing.
    return onRemoveClick;
  }

  @Override
  public MultipleImageItemModel_ onEditClick(Function1<? super Uri, Unit> onEditClick) {
    onMutation();
    this.onEditClick = onEditClick;
    return this;
  }

  public Function1<? super Uri, Unit> onEditClick() {
    return onEditClick;
  }

  @Override
  public MultipleImageItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MultipleImageItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MultipleImageItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MultipleImageItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MultipleImageItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MultipleImageItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Default used only when layout(int) has not set a layout.
    return R.layout.item_multiple_images_add_edit_experience;
  }

  @Override
  public MultipleImageItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MultipleImageItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public MultipleImageItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MultipleImageItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MultipleImageItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MultipleImageItemModel.Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is unused, and the holder starts empty.
    return new MultipleImageItemModel.Holder();
  }

  @Override
  public MultipleImageItemModel_ reset() {
    // Clears the listeners, Uri, position and both callbacks, with the position cleared through
    // the parent setter using null. The parent then resets its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.imageUrl = null;
    super.setImagePositionValue(null);
    this.onRemoveClick = null;
    this.onEditClick = null;
    super.reset();
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder,
      final MultipleImageItemModel.Holder holder, final int position) {
    // Nothing is prepared before binding.
    ;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MultipleImageItemModel_)) return false;
    if (!super.equals(o)) return false;
    MultipleImageItemModel_ that = (MultipleImageItemModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The Uri and position compare by equals, and null matches only null. For example, two
    // separate Integer objects holding 3 match, while 3 and null do not.
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
    if (getImagePositionValue() != null ? !getImagePositionValue().equals(that.getImagePositionValue()) : that.getImagePositionValue() != null) return false;
    // Callbacks compare only as set or unset, so swapping one non-null lambda for another leaves
    // the models equal.
    if ((onRemoveClick == null) != (that.onRemoveClick == null)) return false;
    if ((onEditClick == null) != (that.onEditClick == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the field's part: the Uri's and position's own hashes,
    // or 1 or 0 for each listener and callback. With a super hash of 0, no listeners, a null Uri,
    // position 2 and both callbacks set, the steps give 0, 0, 0, 0, 0, 2, 63, then 63*31+1 = 1954.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (getImagePositionValue() != null ? getImagePositionValue().hashCode() : 0);
    result = 31 * result + (onRemoveClick != null ? 1 : 0);
    result = 31 * result + (onEditClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the Uri and position, leaving out the callbacks and listeners. The parent's text
    // follows the braces.
    return "MultipleImageItemModel_{"
        + "imageUrl=" + imageUrl
        + ", imagePositionValue=" + getImagePositionValue()
        + "}"
        + super.toString();
  }
}
