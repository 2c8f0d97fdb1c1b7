/*
 * An Epoxy model that shows the carousel loading item and can carry an explicit height resource
 * for the CarouselLoading view it binds. Setters store values and return the model for chaining,
 * bind copies the height onto the view, and the diffing bind overload touches the view only when
 * the height setting differs from the previous model. Bind, unbind and visibility events are
 * passed to optional listeners, and equals/hashCode give Epoxy the value it uses to detect changed
 * models.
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

import java.util.BitSet;

/**
 * Generated file. Do not modify! 
 */
public class CarouselLoadingModel_ extends EpoxyModel<CarouselLoading> implements GeneratedModel<CarouselLoading>, CarouselLoadingModelBuilder {
  private OnModelBoundListener<CarouselLoadingModel_, CarouselLoading> boundListener;
  private OnModelUnboundListener<CarouselLoadingModel_, CarouselLoading> unboundListener;
  private OnModelVisibilityStateChangedListener<CarouselLoadingModel_, CarouselLoading> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<CarouselLoadingModel_, CarouselLoading> visibilityChangedListener;
  /**
   * Bit 0 records whether heightRes was set through the builder, so an unset height is told apart
   * from an explicit value of 0.
   */
  private final BitSet assignedAttributes = new BitSet(1);
  /**
   * Meaningful only while bit 0 of assignedAttributes is set; bind otherwise ignores it and calls
   * the no-argument setter.
   */
  private int heightRes;

  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CarouselLoading object,
      final int position) {
    
  }

  @Override
  public void bind(CarouselLoading object) {
    super.bind(object);
    if (assignedAttributes.get(0)) {
      object.setHeightRes(heightRes);
    } else {
      // With no height assigned, the view's no-argument setter is used in place of the stored
      // field.
      object.setHeightRes();
    }
  }

  @Override
  public void bind(CarouselLoading object, EpoxyModel previousModel) {
    // A previous model of another type gives no values to compare against, so the full bind runs.
    if (!(previousModel instanceof CarouselLoadingModel_)) {
      bind(object);
      return;
    }

    CarouselLoadingModel_ that = (CarouselLoadingModel_) previousModel;
    super.bind(object);
    if (assignedAttributes.get(0)) {
      // The view is updated only when the value changed: previous 5 and current 5 skips the call,
      // previous 5 and current 7 sets 7.
      if (heightRes != that.heightRes) {
        object.setHeightRes(heightRes);
      }
    } else if (that.assignedAttributes.get(0)) {
      object.setHeightRes();
    }
  }

  @Override
  public void handlePostBind(final CarouselLoading object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public CarouselLoadingModel_ onBind(
      OnModelBoundListener<CarouselLoadingModel_, CarouselLoading> listener) {
    // onMutation runs before every stored change so Epoxy's base class can check that the model
    // may still be modified.
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(CarouselLoading object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselLoadingModel_ onUnbind(
      OnModelUnboundListener<CarouselLoadingModel_, CarouselLoading> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CarouselLoading object) {
    if (visibilityStateChangedListener != null) {
      // The listener is notified before the base class handles the new visibility state.
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselLoadingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselLoadingModel_, CarouselLoading> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CarouselLoading object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselLoadingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselLoadingModel_, CarouselLoading> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  @Override
  public CarouselLoadingModel_ heightRes(int heightRes) {
    // Marking bit 0 is what makes bind use this value, even when it is 0.
    assignedAttributes.set(0);
    onMutation();
    this.heightRes = heightRes;
    return this;
  }

  public int heightRes() {
    return heightRes;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_carousel_loading;
  }

  @Override
  public CarouselLoadingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselLoadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselLoadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselLoadingModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public CarouselLoadingModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public CarouselLoadingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselLoadingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselLoadingModel_ spanSizeOverride(
      SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CarouselLoadingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselLoadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselLoadingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public CarouselLoadingModel_ reset() {
    // Clears every listener and the assigned-attribute bit so the model returns to its unset state
    // before the base class resets its own fields.
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    assignedAttributes.clear();
    heightRes = 0;
    super.reset();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the item fill a whole row in a grid layout.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselLoadingModel_)) return false;
    if (!super.equals(o)) return false;
    CarouselLoadingModel_ that = (CarouselLoadingModel_) o;
    // Listeners are compared only by whether they are present, so swapping one non-null listener
    // for another leaves two models equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The height field is compared without checking the assigned bit, so an unset height and an
    // explicit 0 compare equal.
    if (heightRes != that.heightRes) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 1 or 0, matching equals, which checks listeners only for presence.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + heightRes;
    return result;
  }

  @Override
  public String toString() {
    return "CarouselLoadingModel_{" +
        "heightRes_Int=" + heightRes +
        "}" + super.toString();
  }
}
