/*
 * Wraps CarouselUserModel, a list item for one user with a primary and a secondary relation
 * action, in chainable setters and getters, and adds optional bind, unbind and visibility
 * listeners. Each property setter calls onMutation() before writing and returns this, so calls can
 * be chained while a list is built. Epoxy calls handlePostBind, unbind and the two visibility
 * callbacks during the view's life, and each one forwards to its listener only when that listener
 * is set. equals and hashCode cover every property this class sets, so two models with the same
 * data compare equal, and reset returns all of it to null or false.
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
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.domain.model.UserRelation;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class CarouselUserModel_ extends CarouselUserModel implements GeneratedModel<CarouselUserModel.Holder>, CarouselUserModelBuilder {
  /**
   * The four listeners start as null and stay null until set; each callback checks for null before
   * forwarding, and equals and hashCode use only whether a listener is set, never which one.
   */
  private OnModelBoundListener<CarouselUserModel_, CarouselUserModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselUserModel_, CarouselUserModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselUserModel_, CarouselUserModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselUserModel_, CarouselUserModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(CarouselUserModel.Holder object, int position) {
    // Epoxy calls this after binding; with no listener set it does nothing, and the position
    // passed in goes to the listener unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CarouselUserModel_ onBind(
      OnModelBoundListener<CarouselUserModel_, CarouselUserModel.Holder> listener) {
    // onMutation() comes before the write in this setter and in every property setter below, so
    // the EpoxyModel base class can check that the model may still be changed.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselUserModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselUserModel_ onUnbind(
      OnModelUnboundListener<CarouselUserModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselUserModel.Holder object) {
    // Here the listener is told first and the base class afterwards, the reverse of the order in
    // unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselUserModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselUserModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselUserModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The four measures go to the listener unchanged: the visible percentages of height and
      // width, then the visible height and width.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselUserModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselUserModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselUserModel_ user(User user) {
    onMutation();
    // user and relation are written straight to the fields, while the action and click properties
    // below go through the superclass setters and getters.
    this.user = user;
    return this;
  }

  public User user() {
    return user;
  }

  @Override
  public CarouselUserModel_ relation(UserRelation relation) {
    onMutation();
    this.relation = relation;
    return this;
  }

  public UserRelation relation() {
    return relation;
  }

  @Override
  public CarouselUserModel_ primaryAction(UserItemRelationButton primaryAction) {
    onMutation();
    super.setPrimaryAction(primaryAction);
    return this;
  }

  public UserItemRelationButton primaryAction() {
    return super.getPrimaryAction();
  }

  @Override
  public CarouselUserModel_ isPrimaryActionLoading(boolean isPrimaryActionLoading) {
    onMutation();
    this.isPrimaryActionLoading = isPrimaryActionLoading;
    return this;
  }

  public boolean isPrimaryActionLoading() {
    return isPrimaryActionLoading;
  }

  @Override
  public CarouselUserModel_ primaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked) {
    onMutation();
    super.setPrimaryActionClicked(primaryActionClicked);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked() {
    return super.getPrimaryActionClicked();
  }

  @Override
  public CarouselUserModel_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public CarouselUserModel_ secondaryAction(UserItemRelationButton.Action secondaryAction) {
    onMutation();
    super.setSecondaryAction(secondaryAction);
    return this;
  }

  public UserItemRelationButton.Action secondaryAction() {
    return super.getSecondaryAction();
  }

  @Override
  public CarouselUserModel_ isSecondaryActionLoading(boolean isSecondaryActionLoading) {
    onMutation();
    this.isSecondaryActionLoading = isSecondaryActionLoading;
    return this;
  }

  public boolean isSecondaryActionLoading() {
    return isSecondaryActionLoading;
  }

  @Override
  public CarouselUserModel_ secondaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked) {
    onMutation();
    super.setSecondaryActionClicked(secondaryActionClicked);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked() {
    return super.getSecondaryActionClicked();
  }

  @Override
  public CarouselUserModel_ id(long id) {
    // The id overloads only narrow the return type to this class, so a chain keeps the concrete
    // type; the id itself is formed by EpoxyModel.
    super.id(id);
    return this;
  }

  @Override
  public CarouselUserModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselUserModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselUserModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselUserModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CarouselUserModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CarouselUserModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselUserModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CarouselUserModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselUserModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselUserModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CarouselUserModel.Holder createNewHolder(android.view.ViewParent parent) {
    // Each new view gets a fresh, empty Holder.
    return new CarouselUserModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout for the item unless layout(int) sets another one.
    return R.layout.item_user_carousel;
  }

  @Override
  public CarouselUserModel_ reset() {
    // Listeners and properties all go back to null or false before super.reset(), so a reused
    // model carries no data or callbacks from its earlier use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.user = null;
    this.relation = null;
    super.setPrimaryAction(null);
    this.isPrimaryActionLoading = false;
    super.setPrimaryActionClicked(null);
    super.setUserClicked(null);
    super.setSecondaryAction(null);
    this.isSecondaryActionLoading = false;
    super.setSecondaryActionClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CarouselUserModel_)) return false;
    // The base class compares its own state first, so any difference there ends the check before
    // these fields are looked at.
    if (!super.equals(o)) return false;
    CarouselUserModel_ that = (CarouselUserModel_) o;
    // Listeners count only by presence: replacing one non-null listener with another keeps the two
    // models equal.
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
    if (user != null ? !user.equals(that.user) : that.user != null) {
      return false;
    }
    if (relation != null ? !relation.equals(that.relation) : that.relation != null) {
      return false;
    }
    if ((getPrimaryAction() != null ? !getPrimaryAction().equals(that.getPrimaryAction()) : that.getPrimaryAction() != null)) {
      return false;
    }
    if (isPrimaryActionLoading != that.isPrimaryActionLoading) {
      return false;
    }
    // Click callbacks are compared with their own equals, so a new callback instance that keeps
    // Object's identity equals makes the models unequal even when all the data matches.
    if ((getPrimaryActionClicked() != null ? !getPrimaryActionClicked().equals(that.getPrimaryActionClicked()) : that.getPrimaryActionClicked() != null)) {
      return false;
    }
    if ((getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null)) {
      return false;
    }
    if ((getSecondaryAction() != null ? !getSecondaryAction().equals(that.getSecondaryAction()) : that.getSecondaryAction() != null)) {
      return false;
    }
    if (isSecondaryActionLoading != that.isSecondaryActionLoading) {
      return false;
    }
    if ((getSecondaryActionClicked() != null ? !getSecondaryActionClicked().equals(that.getSecondaryActionClicked()) : that.getSecondaryActionClicked() != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The fields are combined in the same order as in equals, each step doing result = 31 * result
    // + part; for example, a base hash of 10 with only the bound listener set gives 31 * 10 + 1 =
    // 311 after this line.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (relation != null ? relation.hashCode() : 0);
    result = 31 * result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
    // A boolean adds 1 for true and 0 for false, just as a null reference adds 0.
    result = 31 * result + (isPrimaryActionLoading ? 1 : 0);
    result = 31 * result + (getPrimaryActionClicked() != null ? getPrimaryActionClicked().hashCode() : 0);
    result = 31 * result + (getUserClicked() != null ? getUserClicked().hashCode() : 0);
    result = 31 * result + (getSecondaryAction() != null ? getSecondaryAction().hashCode() : 0);
    result = 31 * result + (isSecondaryActionLoading ? 1 : 0);
    result = 31 * result + (getSecondaryActionClicked() != null ? getSecondaryActionClicked().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data properties only; listeners and click callbacks are left out, and the base
    // model's own text is appended at the end.
    return "CarouselUserModel_{" +
        "user=" + user +
        ", relation=" + relation +
        ", primaryAction=" + getPrimaryAction() +
        ", isPrimaryActionLoading=" + isPrimaryActionLoading +
        ", secondaryAction=" + getSecondaryAction() +
        ", isSecondaryActionLoading=" + isSecondaryActionLoading +
        "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CarouselUserModel.Holder object, int position) {
  }
}
