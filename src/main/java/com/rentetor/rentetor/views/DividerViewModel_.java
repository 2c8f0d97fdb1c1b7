/*
 * Describes one divider row in an Epoxy list. Callers chain the size, padding, color, id and
 * listener setters. Epoxy then calls bind to push those values onto a DividerView, and calls
 * unbind and the visibility callbacks to pass events to any listener that was registered. A
 * three-bit set records which attributes were set explicitly, so bind can choose between the value
 * setter and the view's no-argument setter. equals and hashCode cover the three values and whether
 * each listener is present, which Epoxy's diffing uses to decide whether a row must be rebound.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.R;

import java.util.BitSet;

public class DividerViewModel_ extends EpoxyModel<DividerView> implements GeneratedModel<DividerView>, DividerViewModelBuilder {
  private OnModelBoundListener<DividerViewModel_, DividerView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DividerViewModel_, DividerView> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<DividerViewModel_, DividerView> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 marks size, bit 1 padding and bit 2 color as assigned; the bits are set by the matching
   * setters and cleared together by reset.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  /**
   * These values matter only when their bit is set; until then they stay at 0 and bind does not
   * pass them to the view.
   */
  private double size_Double;
  private double padding_Double;
  private int color_Int;

  @Override
  public void bind(DividerView object) {
    super.bind(object);
    // Padding is applied first, then size, then color; an attribute that was never assigned goes
    // through the no-argument setter instead of writing the field's 0.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setPadding(this.padding_Double);
    } else {
      object.setPadding();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      object.setSize(this.size_Double);
    } else {
      object.setSize();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setColor(this.color_Int);
    } else {
      object.setColor();
    }
  }

  @Override
  public void bind(DividerView object, EpoxyModel previousModel) {
    // With no previous model of this type there is nothing to compare against, so every attribute
    // is applied in full.
    if (!(previousModel instanceof DividerViewModel_)) {
      bind(object);
      return;
    }
    DividerViewModel_ that = (DividerViewModel_) previousModel;
    super.bind(object);
    // The view is written only on a change: previous padding 8.0 and current 8.0 skips the call,
    // while 8.0 to 12.0 calls setPadding(12.0). If only the previous model had set padding, the
    // no-argument setter runs; if neither did, the view is left as it is.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Double.compare is used rather than != so that NaN matches NaN and 0.0 differs from -0.0,
      // the same rules equals uses.
      if (Double.compare(that.padding_Double, this.padding_Double) != 0) {
        object.setPadding(this.padding_Double);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(1)) {
        object.setPadding();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(0)) {
      if (Double.compare(that.size_Double, this.size_Double) != 0) {
        object.setSize(this.size_Double);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(0)) {
        object.setSize();
    }
    if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (this.color_Int != that.color_Int) {
        object.setColor(this.color_Int);
      }
    } else if (that.assignedAttributes_epoxyGeneratedModel.get(2)) {
        object.setColor();
    }
  }

  /**
   * Nothing is needed before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DividerView object, int position) {
  }

  @Override
  public void handlePostBind(final DividerView object, int position) {
    // This runs after bind, so the listener sees the view with all three attributes already
    // applied.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public DividerViewModel_ onBind(
      OnModelBoundListener<DividerViewModel_, DividerView> listener) {
    // onMutation runs before the listener is stored, so Epoxy can check the change before the
    // model is altered; the same order is used in every listener setter.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DividerView object) {
    // The base unbind runs first, so the listener is notified only after Epoxy's own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DividerViewModel_ onUnbind(
      OnModelUnboundListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final DividerView object) {
    // The registered listener hears the state change before the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public DividerViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
      final DividerView object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public DividerViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<DividerViewModel_, DividerView> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DividerViewModel_ size(double size) {
    // Setting the bit is what makes bind use this value: size(0) counts as assigned and binds 0,
    // while a model that never calls size gets the no-argument setter.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.size_Double = size;
    return this;
  }

  /**
   * Returns 0 both when size was never set and when it was set to 0; the bit set is what tells the
   * two apart.
   */
  public double size() {
    return size_Double;
  }

  @Override
  public DividerViewModel_ padding(double padding) {
    assignedAttributes_epoxyGeneratedModel.set(1);
    onMutation();
    this.padding_Double = padding;
    return this;
  }

  public double padding() {
    return padding_Double;
  }

  @Override
  public DividerViewModel_ color(int color) {
    assignedAttributes_epoxyGeneratedModel.set(2);
    onMutation();
    this.color_Int = color;
    return this;
  }

  public int color() {
    return color_Int;
  }

  @Override
  public DividerViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DividerViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DividerViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public DividerViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public DividerViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_divider_row;
  }

  @Override
  public DividerViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * The divider always spans the full grid width: with 4 spans it takes all 4, whatever its
   * position or the item count.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public DividerViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DividerViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DividerViewModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Drops all listeners, clears the assigned bits so the next bind falls back to the no-argument
   * setters, and zeroes the values before the base class resets its own state.
   */
  @Override
  public DividerViewModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.size_Double = 0;
    this.padding_Double = 0;
    this.color_Int = 0;
    super.reset();
    return this;
  }

  /**
   * Listeners are compared only by whether they are present, so swapping one listener instance for
   * another keeps two models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DividerViewModel_)) return false;
    if (!super.equals(o)) return false;
    DividerViewModel_ that = (DividerViewModel_) o;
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
    if (Double.compare(that.size_Double, size_Double) != 0) {
      return false;
    }
    if (Double.compare(that.padding_Double, padding_Double) != 0) {
      return false;
    }
    if (color_Int != that.color_Int) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals field by field. Each listener adds 1 or 0, and each double folds its 64-bit
   * pattern by xoring the high and low halves. For example, 1.0 has bits 0x3FF0000000000000;
   * xoring with its upper half and keeping the low 32 bits gives 0x3FF00000.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    long temp;
    temp = Double.doubleToLongBits(size_Double);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(padding_Double);
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + color_Int;
    return result;
  }

  @Override
  public String toString() {
    // Prints the three raw values whether or not they were assigned, followed by the base class's
    // own text.
    return "DividerViewModel_{"
        + "size_Double=" + size_Double
        + ", padding_Double=" + padding_Double
        + ", color_Int=" + color_Int
        + "}"
        + super.toString();
  }
}
