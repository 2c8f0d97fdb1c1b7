/*
 * Epoxy list model for the create-new-group chat row: its only own state is the click callback,
 * along with four optional listeners it calls from Epoxy's bind, unbind and visibility hooks. Each
 * setter first calls onMutation() and then writes its field and returns this, so calls chain on
 * one instance. equals and hashCode take in the callback and whether each listener is set, which
 * is what Epoxy's diffing compares when deciding whether to rebind the row. reset() empties
 * everything back to defaults.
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
public class CreateChatNewGroupModel_ extends CreateChatNewGroupModel implements GeneratedModel<CreateChatNewGroupModel.Holder>, CreateChatNewGroupModelBuilder {
  /**
   * Assigned by onBind and invoked from handlePostBind; left null when no bind callback is wanted.
   */
  private OnModelBoundListener<CreateChatNewGroupModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Assigned by onUnbind and invoked after the base unbind has run.
   */
  private OnModelUnboundListener<CreateChatNewGroupModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Assigned by onVisibilityStateChanged and invoked ahead of the base class handler.
   */
  private OnModelVisibilityStateChangedListener<CreateChatNewGroupModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Assigned by onVisibilityChanged and handed the visible sizes and percentages ahead of the base
   * class.
   */
  private OnModelVisibilityChangedListener<CreateChatNewGroupModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  /**
   * No work is needed before binding; the empty body exists only for GeneratedModel.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder dataBindingHolder,
      final int position) {
  }

  @Override
  public void handlePostBind(final Holder holder, final int position) {
    // Does nothing without a listener; otherwise passes this model, the holder and the position.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public CreateChatNewGroupModel_ onBind(
      OnModelBoundListener<CreateChatNewGroupModel_, Holder> listener) {
    // Epoxy is told of the change before the field is written, so it can check that this model may
    // still be altered; the other setters follow the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // Base unbind comes first and the listener second, whereas the visibility hooks below call the
    // listener before the base class.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public CreateChatNewGroupModel_ onUnbind(
      OnModelUnboundListener<CreateChatNewGroupModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // The listener sees the new state first, then the base class handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public CreateChatNewGroupModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreateChatNewGroupModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    // The listener receives the holder ahead of the four measurements, though this method takes
    // the holder last.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public CreateChatNewGroupModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CreateChatNewGroupModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Stored as given; equals compares it with its own equals, so a new function object counts as a
   * change unless it defines equality otherwise.
   */
  public CreateChatNewGroupModel_ onClick(Function0<Unit> onClick) {
    onMutation();

    this.onClick = onClick;
    return this;
  }

  public Function0<Unit> onClick() {
    return this.onClick;
  }

  /**
   * Each id overload hands the work to EpoxyModel and returns this as CreateChatNewGroupModel_,
   * keeping the chain on this type.
   */
  public CreateChatNewGroupModel_ id(long id) {
    super.id(id);
    return this;
  }

  public CreateChatNewGroupModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public CreateChatNewGroupModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public CreateChatNewGroupModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public CreateChatNewGroupModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public CreateChatNewGroupModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public CreateChatNewGroupModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public CreateChatNewGroupModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  /**
   * show and hide are not part of the builder interface; they only narrow the return type to this
   * class.
   */
  public CreateChatNewGroupModel_ show() {
    super.show();
    return this;
  }

  public CreateChatNewGroupModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public CreateChatNewGroupModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is not used; a fresh Holder is made on each call.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Applies unless layout() has been given another resource.
    return R.layout.item_create_chat_new_group;
  }

  @Override
  public CreateChatNewGroupModel_ reset() {
    // Drops all four listeners and the callback, then hands over to the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.onClick = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CreateChatNewGroupModel_)) return false;
    if (!super.equals(o)) return false;

    CreateChatNewGroupModel_ that = (CreateChatNewGroupModel_) o;

    // Only whether each listener is set is compared, so swapping one non-null listener for another
    // leaves the models equal and does not on its own trigger a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (onClick != null ? !onClick.equals(that.onClick) : that.onClick != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals; with base hash h and only the unbind listener
    // set, the steps give 31h, then 31·31h+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // No field of this class is printed, so the text is an empty pair of braces followed by the
    // base model's text.
    return "CreateChatNewGroupModel_{" +
        "}" + super.toString();
  }
}
