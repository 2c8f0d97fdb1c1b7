/*
 * Epoxy list model for the add-new-item row: it holds the item name and click callback set through
 * the builder, plus four optional listeners that it calls from Epoxy's bind, unbind and visibility
 * hooks. Every setter calls onMutation() before writing its field and returns this, so one chain
 * of calls configures one instance. equals and hashCode cover the name, the callback and whether
 * each listener is present, which is what Epoxy's diffing compares to decide whether a row must be
 * rebound. reset() clears all of it back to defaults.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated file. Do not modify! 
 */
public class AddNewItemModel_ extends AddNewItemModel implements GeneratedModel<AddNewItemModel.Holder>, AddNewItemModelBuilder {
  /**
   * Set through onBind and called from handlePostBind; null means no bind callback is made.
   */
  private OnModelBoundListener<AddNewItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set through onUnbind and called at the end of unbind; null means nothing is notified.
   */
  private OnModelUnboundListener<AddNewItemModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityStateChanged and called before the base class handles the new state.
   */
  private OnModelVisibilityStateChangedListener<AddNewItemModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Set through onVisibilityChanged and given the visible sizes and percentages before the base
   * class sees them.
   */
  private OnModelVisibilityChangedListener<AddNewItemModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * Nothing has to happen before binding; the empty body only satisfies GeneratedModel.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder dataBindingHolder,
      final int position) {
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    // Skipped when no listener was set; the position is passed through unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public AddNewItemModel_ onBind(OnModelBoundListener<AddNewItemModel_, Holder> listener) {
    // onMutation() runs before the field changes so Epoxy can check that this model may still be
    // altered; every setter below keeps this same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs before the listener is called, the reverse of the two visibility hooks
    // below, which notify the listener first.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public AddNewItemModel_ onUnbind(OnModelUnboundListener<AddNewItemModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener receives this model, the holder and the new state, and only then does the base
    // class handle it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public AddNewItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AddNewItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    // The listener gets the holder before the four measurements, while this method takes the
    // holder last, so the argument order differs between the two.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public AddNewItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<AddNewItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The name may be null; equals treats two null names as equal and hashCode counts a null name as
   * 0.
   */
  public AddNewItemModel_ itemName(String itemName) {
    onMutation();

    this.itemName = itemName;
    return this;
  }

  public String itemName() {
    return this.itemName;
  }

  /**
   * The callback is stored as given and compared in equals by its own equals, so a different
   * function object makes the models unequal unless it defines equality otherwise.
   */
  public AddNewItemModel_ onClick(Function0<Unit> onClick) {
    onMutation();

    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return this.onClick;
  }

  /**
   * Each id overload forwards to EpoxyModel and returns this typed as AddNewItemModel_, so a chain
   * can go on with this model's own setters.
   */
  public AddNewItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  public AddNewItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public AddNewItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public AddNewItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public AddNewItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public AddNewItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public AddNewItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public AddNewItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show and hide are not in the builder interface; they are redeclared only to return this
   * subclass type.
   */
  public AddNewItemModel_ show() {
    super.show();
    return this;
  }

  public AddNewItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public AddNewItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    // The parent is ignored and each call returns a fresh Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not set another resource.
    return R.layout.item_add_new;
  }

  @Override
  public AddNewItemModel_ reset() {
    // Clears every listener and field this class adds, then lets the base class reset its own
    // state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.itemName = null;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof AddNewItemModel_)) return false;
    if (!super.equals(o)) return false;

    AddNewItemModel_ that = (AddNewItemModel_) o;

    // Listeners compare by presence only, so replacing one non-null listener with another keeps
    // the models equal and does not by itself make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (itemName != null ? !itemName.equals(that.itemName) : that.itemName != null) return false;
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 to match the presence test in equals; with base hash h and only
    // the bound listener set, the first two steps give 31h+1 and then 31(31h+1).
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (itemName != null ? itemName.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only itemName is printed; the callback and listeners are left out, and the base model's text
    // follows the closing brace.
    return "AddNewItemModel_{" +
        "itemName=" + itemName +
        "}" + super.toString();
  }
}
