/*
 * Configures one list row that shows a user, their relation to the viewer and a primary and
 * secondary action, adding chainable setters and matching getters on top of ExpandedUserItemModel.
 * Each setter calls onMutation() before writing and returns this, so calls chain in any order.
 * Four optional listeners are stored here and fired around the base class's bind, unbind and
 * visibility hooks. equals and hashCode cover all these fields so the list diff can tell when a
 * row must be rebound. reset puts every field back to its default.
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
import com.rentetor.rentetor.domain.model.UserRelation;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each view gets a fresh BaseUserItemModel.Holder from createNewHolder, and callers can configure
 * the row through the ExpandedUserItemModelBuilder interface as well as through this class.
 */
public class ExpandedUserItemModel_ extends ExpandedUserItemModel
    implements GeneratedModel<BaseUserItemModel.Holder>, ExpandedUserItemModelBuilder {
  /**
   * Each of these four listeners is optional and stays null until set; equals and hashCode only
   * check whether each one is set, not which one.
   */
  private OnModelBoundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> onModelBoundListener;
  private OnModelUnboundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> onModelVisibilityChangedListener;

  @Override
  public void handlePostBind(BaseUserItemModel.Holder object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public ExpandedUserItemModel_ onBind(
      OnModelBoundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener) {
    // onMutation() must run before the write, because it is the library's check that the model has
    // not yet been frozen inside a controller; writing first would let a change slip past that
    // check.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(BaseUserItemModel.Holder object) {
    // Base cleanup runs before the listener, so the listener sees a holder that is already
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public ExpandedUserItemModel_ onUnbind(
      OnModelUnboundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, BaseUserItemModel.Holder object) {
    // Unlike unbind, the listener hears about the new state before the base class reacts to it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ExpandedUserItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BaseUserItemModel.Holder object) {
    // Same order as the state callback: listener first, then the base class.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ExpandedUserItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ExpandedUserItemModel_ secondaryAction(UserItemRelationButton.Action secondaryAction) {
    onMutation();
    this.secondaryAction = secondaryAction;
    return this;
  }

  public UserItemRelationButton.Action secondaryAction() {
    return this.secondaryAction;
  }

  @Override
  public ExpandedUserItemModel_ isSecondaryActionLoading(boolean isSecondaryActionLoading) {
    onMutation();
    this.isSecondaryActionLoading = isSecondaryActionLoading;
    return this;
  }

  public boolean isSecondaryActionLoading() {
    return this.isSecondaryActionLoading;
  }

  @Override
  public ExpandedUserItemModel_ secondaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> listener) {
    onMutation();
    // The value goes through the base class's property setter rather than a field of this class,
    // and the getter below reads the same property back.
    super.setSecondaryActionClicked(listener);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked() {
    return super.getSecondaryActionClicked();
  }

  @Override
  public ExpandedUserItemModel_ user(User user) {
    onMutation();
    this.user = user;
    return this;
  }

  public User user() {
    return this.user;
  }

  @Override
  public ExpandedUserItemModel_ relation(UserRelation relation) {
    onMutation();
    this.relation = relation;
    return this;
  }

  public UserRelation relation() {
    return this.relation;
  }

  @Override
  public ExpandedUserItemModel_ primaryAction(UserItemRelationButton button) {
    onMutation();
    super.setPrimaryAction(button);
    return this;
  }

  public UserItemRelationButton primaryAction() {
    return super.getPrimaryAction();
  }

  @Override
  public ExpandedUserItemModel_ isPrimaryActionLoading(boolean isPrimaryActionLoading) {
    onMutation();
    this.isPrimaryActionLoading = isPrimaryActionLoading;
    return this;
  }

  public boolean isPrimaryActionLoading() {
    return this.isPrimaryActionLoading;
  }

  @Override
  public ExpandedUserItemModel_ primaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> listener) {
    onMutation();
    super.setPrimaryActionClicked(listener);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked() {
    return super.getPrimaryActionClicked();
  }

  @Override
  public ExpandedUserItemModel_ userClicked(Function0<Unit> listener) {
    onMutation();
    super.setUserClicked(listener);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public ExpandedUserItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ExpandedUserItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ExpandedUserItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BaseUserItemModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new BaseUserItemModel.Holder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, BaseUserItemModel.Holder object, int position) {
  }

  @Override
  public ExpandedUserItemModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    this.secondaryAction = null;
    this.isSecondaryActionLoading = false;
    super.setSecondaryActionClicked(null);
    this.user = null;
    this.relation = null;
    super.setPrimaryAction(null);
    this.isPrimaryActionLoading = false;
    super.setPrimaryActionClicked(null);
    super.setUserClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ExpandedUserItemModel_)) return false;
    // Base-class state is compared first, so fields of this class are only checked when the
    // inherited ones already match.
    if (!super.equals(o)) return false;

    ExpandedUserItemModel_ that = (ExpandedUserItemModel_) o;
    // Listeners are compared only by presence: swapping one non-null listener for another still
    // leaves two models equal, so changing a listener alone does not cause a rebind.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (secondaryAction != null ? !secondaryAction.equals(that.secondaryAction) : that.secondaryAction != null) {
      return false;
    }
    if (isSecondaryActionLoading != that.isSecondaryActionLoading) {
      return false;
    }
    // Click callbacks are compared with their own equals, so a new function object supplied on
    // each build counts as a change unless its equals says otherwise.
    if (getSecondaryActionClicked() != null ? !getSecondaryActionClicked().equals(that.getSecondaryActionClicked()) : that.getSecondaryActionClicked() != null) {
      return false;
    }
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (relation != null ? !relation.equals(that.relation) : that.relation != null) {
      return false;
    }
    if (getPrimaryAction() != null ? !getPrimaryAction().equals(that.getPrimaryAction()) : that.getPrimaryAction() != null) {
      return false;
    }
    if (isPrimaryActionLoading != that.isPrimaryActionLoading) {
      return false;
    }
    if (getPrimaryActionClicked() != null ? !getPrimaryActionClicked().equals(that.getPrimaryActionClicked()) : that.getPrimaryActionClicked() != null) {
      return false;
    }
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as equals, each step multiplying by 31. Listeners add 1
    // or 0, matching the presence check in equals. For example, two models that differ only in
    // which non-null bound listener they hold both add 1 at that step and end with the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (secondaryAction != null ? secondaryAction.hashCode() : 0);
    result = 31 * result + (isSecondaryActionLoading ? 1 : 0);
    result = 31 * result + (getSecondaryActionClicked() != null ? getSecondaryActionClicked().hashCode() : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (relation != null ? relation.hashCode() : 0);
    result = 31 * result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
    result = 31 * result + (isPrimaryActionLoading ? 1 : 0);
    result = 31 * result + (getPrimaryActionClicked() != null ? getPrimaryActionClicked().hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the displayed values appear here; listeners and click callbacks are left out, and the
    // base-class text is appended after the closing brace.
    return "ExpandedUserItemModel_{" +
        "secondaryAction=" + secondaryAction +
        ", isSecondaryActionLoading=" + isSecondaryActionLoading +
        ", user=" + user +
        ", relation=" + relation +
        ", primaryAction=" + getPrimaryAction() +
        ", isPrimaryActionLoading=" + isPrimaryActionLoading +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_user_expanded;
  }
}
