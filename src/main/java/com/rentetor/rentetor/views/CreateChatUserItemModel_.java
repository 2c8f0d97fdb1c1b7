/*
 * Epoxy model for one user row. It keeps the user, the click callback and the selected, selectable
 * and disabled flags in the CreateChatUserItemModel fields. It inflates
 * R.layout.item_create_chat_user into a new Holder and passes bind, unbind and visibility events
 * to optional listeners. Each setter calls onMutation before writing, so Epoxy can catch changes
 * made after the model was added. equals and hashCode decide whether Epoxy rebinds a row when the
 * list is rebuilt, and reset puts every field back to its default so the instance can be reused.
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
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CreateChatUserItemModel_ extends CreateChatUserItemModel implements GeneratedModel<CreateChatUserItemModel.Holder>, CreateChatUserItemModelBuilder {

  /**
   * These callbacks are optional and stay null until set; equals and hashCode only look at whether
   * each one is set, not at which object it is.
   */
  private OnModelBoundListener<CreateChatUserItemModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CreateChatUserItemModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CreateChatUserItemModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CreateChatUserItemModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Epoxy calls this before binding; this model has no setup of its own to do at that point, so
   * the body is empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder_epoxyGeneratedModel,
      final Holder parentView_epoxyGeneratedModel, final int position_epoxyGeneratedModel) {
  }

  /**
   * Epoxy runs this after the bind call, so the bound listener sees a Holder that already shows
   * this model's data.
   */
  @Override
  public void handlePostBind(final Holder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  public CreateChatUserItemModel_ onBind(
      OnModelBoundListener<CreateChatUserItemModel_, Holder> listener) {
    // onMutation runs before the field is written so the change is checked first; every setter
    // below follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder holder) {
    // The base unbind runs first, so any cleanup in CreateChatUserItemModel is done before the
    // listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CreateChatUserItemModel_ onUnbind(
      OnModelUnboundListener<CreateChatUserItemModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder holder) {
    // Here the listener is told before the base handler runs, which is the opposite order from
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public CreateChatUserItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CreateChatUserItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public CreateChatUserItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CreateChatUserItemModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CreateChatUserItemModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  public User user() {
    return this.user;
  }

  @Override
  public CreateChatUserItemModel_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    // Unlike the other properties, this one is written through the parent's setter rather than a
    // field; reset, equals and hashCode also use the accessor.
    super.setUserClicked(userClicked);
    return this;
  }

  /**
   * Getters like this one only read the current value and do not call onMutation.
   */
  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public CreateChatUserItemModel_ isSelected(boolean isSelected) {
    onMutation();
    this.isSelected = isSelected;
    return this;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  @Override
  public CreateChatUserItemModel_ isSelectable(boolean isSelectable) {
    onMutation();
    this.isSelectable = isSelectable;
    return this;
  }

  public boolean isSelectable() {
    return this.isSelectable;
  }

  @Override
  public CreateChatUserItemModel_ isDisabled(boolean isDisabled) {
    onMutation();
    this.isDisabled = isDisabled;
    return this;
  }

  public boolean isDisabled() {
    return this.isDisabled;
  }

  @Override
  public CreateChatUserItemModel_ id(long id) {
    // Each id, layout, span and show/hide override only narrows the return type to
    // CreateChatUserItemModel_, so a chain keeps access to this model's own setters.
    super.id(id);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ id(CharSequence id1, CharSequence... ids) {
    super.id(id1, ids);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ id(CharSequence id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CreateChatUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CreateChatUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(android.view.ViewParent parent) {
    // The parent view is ignored; every row gets a fresh, empty Holder.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout() has been given another resource.
    return R.layout.item_create_chat_user;
  }

  @Override
  public CreateChatUserItemModel_ reset() {
    // Clears this model's listeners and data first, then lets the base class reset its own state,
    // so a reused instance starts blank.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    user = null;
    super.setUserClicked(null);
    isSelected = false;
    isSelectable = false;
    isDisabled = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CreateChatUserItemModel_)) return false;
    // super.equals covers the base model's state, such as its id.
    if (!super.equals(o)) return false;
    CreateChatUserItemModel_ that = (CreateChatUserItemModel_) o;
    // Listeners count only by presence, so swapping one listener for another keeps the models
    // equal and does not by itself cause a rebind.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (user != null ? !user.equals(that.user) : that.user != null) return false;
    // Unlike the listeners, the click callback is compared with its own equals, so a callback that
    // is not equal to the previous one marks the row as changed.
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) return false;
    if (isSelected != that.isSelected) return false;
    if (isSelectable != that.isSelectable) return false;
    if (isDisabled != that.isDisabled) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: each step multiplies by 31 and adds the field's hash, or 1/0
    // for listener presence and flags. For example, with a base hash of 2 and only the bound
    // listener set, the result becomes 31*2+1 = 63, then 63*31 = 1953 after the unset unbound
    // listener.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    result = 31 * result + (isSelected ? 1 : 0);
    result = 31 * result + (isSelectable ? 1 : 0);
    result = 31 * result + (isDisabled ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields followed by the base model's text; the listeners and the click
    // callback are left out.
    return "CreateChatUserItemModel_{"
        + "user=" + user
        + ", isSelected=" + isSelected
        + ", isSelectable=" + isSelectable
        + ", isDisabled=" + isDisabled
        + "}" + super.toString();
  }
}
