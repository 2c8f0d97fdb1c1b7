/*
 * Describes one item in a carousel of selected images as an Epoxy model. It holds an optional
 * drawable resource id, an optional image URL, an overflow flag and a remove-click callback, along
 * with optional bound, unbound and visibility listeners. Every setter runs the base mutation check
 * first and returns the model itself for chaining. addTo records the model's state, and the pre-
 * and post-bind hooks check that no setter changed it in between. equals and hashCode compare the
 * four data fields fully but each listener only by whether it is set, and reset returns all of
 * them to null or false.
 */
package com.rentetor.rentetor.ui.chat.chatroom.epoxymodels;

import android.view.ViewParent;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;
import java.lang.CharSequence;
import java.lang.Integer;
import java.lang.Number;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify!
 */
public class SelectedImageCarouselModel_ extends SelectedImageCarouselModel implements GeneratedModel<SelectedImageCarouselModel.Holder>, SelectedImageCarouselModelBuilder {
  /**
   * Set through onBind and called after each bind. Only whether it is null counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called after the base unbind has finished.
   */
  private OnModelUnboundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This field and the next one are set through the onVisibility... setters. Each is called before
   * the base model's own handling.
   */
  private OnModelVisibilityStateChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public SelectedImageCarouselModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first, then addWithDebugValidation records the state that both bind hooks
    // compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SelectedImageCarouselModel.Holder object, final int position) {
    // Fails with this message if a setter changed the model after addTo and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SelectedImageCarouselModel.Holder object, int position) {
    // The listener runs before the second check, so a setter called from inside the bound listener
    // is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Register a listener that will be called when this model is bound to a view.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public SelectedImageCarouselModel_ onBind(
      OnModelBoundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> listener) {
    // onMutation lets the base model check the change before any field is written. Each setter
    // below follows the same pattern.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SelectedImageCarouselModel.Holder object) {
    // The base unbind runs first, and the listener runs after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Register a listener that will be called when this model is unbound from a view.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   * <p>
   * You may clear the listener by setting a null value, or by calling {@link #reset()}
   */
  public SelectedImageCarouselModel_ onUnbind(
      OnModelUnboundListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final SelectedImageCarouselModel.Holder object) {
    // The listener is told of the new state before super handles it. onVisibilityChanged below
    // keeps the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Register a listener that will be called when this model visibility state has changed.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   */
  public SelectedImageCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final SelectedImageCarouselModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Register a listener that will be called when this model visibility has changed.
   * <p>
   * The listener will contribute to this model's hashCode state per the {@link
   * com.airbnb.epoxy.EpoxyAttribute.Option#DoNotHash} rules.
   */
  public SelectedImageCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SelectedImageCarouselModel_, SelectedImageCarouselModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public SelectedImageCarouselModel_ drawableId(Integer drawableId) {
    onMutation();
    // drawableId and imageUrl go through the base class's setters and getters. Both may be null
    // and are stored independently of each other.
    super.setDrawableId(drawableId);
    return this;
  }

  public Integer drawableId() {
    return super.getDrawableId();
  }

  public SelectedImageCarouselModel_ imageUrl(String imageUrl) {
    onMutation();
    super.setImageUrl(imageUrl);
    return this;
  }

  public String imageUrl() {
    return super.getImageUrl();
  }

  public SelectedImageCarouselModel_ onRemoveClick(Function0<Unit> onRemoveClick) {
    onMutation();
    // Unlike the other data fields, the remove callback is written straight to the inherited field
    // and read back the same way.
    super.onRemoveClick = onRemoveClick;
    return this;
  }

  public Function0<Unit> onRemoveClick() {
    return onRemoveClick;
  }

  public SelectedImageCarouselModel_ overflow(boolean overflow) {
    // overflow is a primitive boolean, so it has no null state; reset puts it back to false.
    onMutation();
    super.setOverflow(overflow);
    return this;
  }

  public boolean overflow() {
    return super.getOverflow();
  }

  @Override
  public SelectedImageCarouselModel_ id(long id) {
    // The id, layout, span and show overloads only forward to the base and narrow the return type.
    // This keeps chained calls able to reach drawableId, imageUrl and the other setters.
    super.id(id);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SelectedImageCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SelectedImageCarouselModel.Holder createNewHolder(ViewParent parent) {
    // A fresh holder is made for each created view; the parent argument is not used.
    return new SelectedImageCarouselModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) has set another one.
    return R.layout.view_selected_image_carousel_item;
  }

  @Override
  public SelectedImageCarouselModel_ reset() {
    // The listeners and all four data fields are cleared before super.reset, so a reused model
    // keeps none of its earlier values.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    super.setDrawableId(null);
    super.setImageUrl(null);
    super.onRemoveClick = null;
    super.setOverflow(false);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SelectedImageCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SelectedImageCarouselModel_ that = (SelectedImageCarouselModel_) o;
    // Listeners count only by presence, so replacing one non-null listener with another does not
    // make the models unequal.
    if (((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    if (((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null))) {
      return false;
    }
    // drawableId and imageUrl compare by value, and null matches only null.
    if ((getDrawableId() != null ? !getDrawableId().equals(that.getDrawableId()) : that.getDrawableId() != null)) {
      return false;
    }
    if ((getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null)) {
      return false;
    }
    // The remove callback uses its own equals, so a different function object makes the models
    // unequal even if it does the same thing.
    if ((onRemoveClick != null ? !onRemoveClick.equals(that.onRemoveClick) : that.onRemoveClick != null)) {
      return false;
    }
    // overflow compares directly as a boolean.
    if ((getOverflow() != that.getOverflow())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as 31 * result + value. overflow is added last as 1 or 0, so two
    // models that differ only in overflow have hashes exactly 1 apart: with everything before it
    // giving r, the hashes are 31r + 1 and 31r.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (getDrawableId() != null ? getDrawableId().hashCode() : 0);
    _result = 31 * _result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    _result = 31 * _result + (onRemoveClick != null ? onRemoveClick.hashCode() : 0);
    _result = 31 * _result + (getOverflow() ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows drawableId, imageUrl and overflow followed by the base fields. The remove callback and
    // the listeners are left out.
    return "SelectedImageCarouselModel_{" +
        "drawableId=" + getDrawableId() +
        ", imageUrl=" + getImageUrl() +
        ", overflow=" + getOverflow() +
        "}" + super.toString();
  }
}
