/*
 * Adds a chainable builder to the friend carousel row model for the Epoxy RecyclerView library.
 * Each property setter calls onMutation, writes the field either directly or through the
 * superclass setter, and returns this so calls can be chained. Four optional listeners hook into
 * the Epoxy lifecycle: the bound listener fires from handlePostBind, the unbound listener after
 * super.unbind, and both visibility listeners before the superclass handlers run. equals and
 * hashCode cover the user, relation, actions, loading flags and click callbacks, but count
 * listeners only by whether they are set; Epoxy's diffing uses this to decide whether a row must
 * be rebound. reset returns every one of these values to its default.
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

/**
 * Binds to CarouselUserModel.Holder, so it shares its view holder type with the user carousel
 * model. All property and listener setters come from CarouselFriendModelBuilder, and each returns
 * this concrete type.
 */
public class CarouselFriendModel_ extends CarouselFriendModel implements GeneratedModel<CarouselUserModel.Holder>, CarouselFriendModelBuilder {
  /**
   * Each of the four listener fields stays null until its setter is called, and a null field means
   * no callback. A listener only affects equality by being present or absent, not by its identity.
   */
  private OnModelBoundListener<CarouselFriendModel_, CarouselUserModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CarouselFriendModel_, CarouselUserModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Does nothing before binding. The bound listener is invoked only after binding, from
   * handlePostBind.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder viewHolder, final CarouselUserModel.Holder object,
      final int position) {
  }

  @Override
  public void handlePostBind(final CarouselUserModel.Holder object, int position) {
    // If a bound listener is set, it receives this model, the holder and the adapter position once
    // the holder has been filled.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public CarouselFriendModel_ onBind(
      OnModelBoundListener<CarouselFriendModel_, CarouselUserModel.Holder> listener) {
    // onMutation is Epoxy's check that a model is not changed after it has been added to a
    // controller. It runs before the field is written, so a rejected change leaves the old
    // listener in place.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CarouselUserModel.Holder object) {
    // The superclass unbind runs first, so the listener sees the holder after the base model has
    // released it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CarouselFriendModel_ onUnbind(
      OnModelUnboundListener<CarouselFriendModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CarouselUserModel.Holder object) {
    // The listener runs before the superclass handler, so it sees the state change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CarouselFriendModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, CarouselUserModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    // The raw percentages and pixel sizes are passed to the listener and then to the superclass
    // unchanged.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CarouselFriendModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CarouselFriendModel_ user(User user) {
    onMutation();
    // user, relation and the two loading flags are written as fields. The action and click
    // properties go through superclass setters, and their getters below read back through the
    // superclass.
    this.user = user;
    return this;
  }

  public User user() {
    return user;
  }

  @Override
  public CarouselFriendModel_ relation(UserRelation relation) {
    onMutation();
    this.relation = relation;
    return this;
  }

  public UserRelation relation() {
    return relation;
  }

  @Override
  public CarouselFriendModel_ primaryAction(UserItemRelationButton primaryAction) {
    onMutation();
    // The value is stored through the superclass property setter, and primaryAction() reads it
    // back the same way.
    super.setPrimaryAction(primaryAction);
    return this;
  }

  public UserItemRelationButton primaryAction() {
    return super.getPrimaryAction();
  }

  @Override
  public CarouselFriendModel_ isPrimaryActionLoading(boolean isPrimaryActionLoading) {
    onMutation();
    // This flag takes part in equals and hashCode. Toggling it makes the model unequal to its
    // previous copy, so Epoxy rebinds the row.
    this.isPrimaryActionLoading = isPrimaryActionLoading;
    return this;
  }

  public boolean isPrimaryActionLoading() {
    return isPrimaryActionLoading;
  }

  @Override
  public CarouselFriendModel_ primaryActionClicked(
      Function1<? super UserItemRelationButton.Action,Unit> primaryActionClicked) {
    onMutation();
    // This callback takes part in equality. A new callback instance set on each build makes the
    // model unequal and triggers a rebind, unless the function object defines equals.
    super.setPrimaryActionClicked(primaryActionClicked);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action,Unit> primaryActionClicked() {
    return super.getPrimaryActionClicked();
  }

  @Override
  public CarouselFriendModel_ userClicked(Function0<Unit> userClicked) {
    onMutation();
    super.setUserClicked(userClicked);
    return this;
  }

  public Function0<Unit> userClicked() {
    return super.getUserClicked();
  }

  @Override
  public CarouselFriendModel_ secondaryAction(UserItemRelationButton.Action secondaryAction) {
    onMutation();
    // Unlike primaryAction, which takes a UserItemRelationButton, the secondary action is stored
    // as a bare Action value.
    super.setSecondaryAction(secondaryAction);
    return this;
  }

  public UserItemRelationButton.Action secondaryAction() {
    return super.getSecondaryAction();
  }

  @Override
  public CarouselFriendModel_ isSecondaryActionLoading(boolean isSecondaryActionLoading) {
    onMutation();
    this.isSecondaryActionLoading = isSecondaryActionLoading;
    return this;
  }

  public boolean isSecondaryActionLoading() {
    return isSecondaryActionLoading;
  }

  @Override
  public CarouselFriendModel_ secondaryActionClicked(
      Function1<? super UserItemRelationButton.Action,Unit> secondaryActionClicked) {
    onMutation();
    super.setSecondaryActionClicked(secondaryActionClicked);
    return this;
  }

  public Function1<? super UserItemRelationButton.Action,Unit> secondaryActionClicked() {
    return super.getSecondaryActionClicked();
  }

  /**
   * Every id overload delegates to EpoxyModel and only narrows the return type so chaining keeps
   * this class. None of them calls onMutation here.
   */
  @Override
  public CarouselFriendModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CarouselFriendModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CarouselFriendModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CarouselFriendModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CarouselFriendModel_ id(CharSequence key1, CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public CarouselFriendModel_ id(CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public CarouselFriendModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CarouselFriendModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public CarouselFriendModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CarouselFriendModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CarouselFriendModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CarouselUserModel.Holder createNewHolder(android.view.ViewParent parent) {
    // A fresh holder is created for each new view. The parent argument is not used.
    return new CarouselUserModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // item_user_carousel_no_action is used unless layout(int) was called with another resource.
    return R.layout.item_user_carousel_no_action;
  }

  @Override
  public CarouselFriendModel_ reset() {
    // All four listeners are cleared first. The properties then return to null or false, and
    // super.reset runs last to clear the base model's own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    user = null;
    relation = null;
    super.setPrimaryAction(null);
    isPrimaryActionLoading = false;
    super.setPrimaryActionClicked(null);
    super.setUserClicked(null);
    super.setSecondaryAction(null);
    isSecondaryActionLoading = false;
    super.setSecondaryActionClicked(null);
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The checks run from cheapest to most specific: identity first, then type, then the base
    // model's fields through super.equals, then each property here.
    if (o == this) return true;
    if (!(o instanceof CarouselFriendModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CarouselFriendModel_ that = (CarouselFriendModel_) o;
    // Listeners are compared only by being null or not. Two models with different bound listeners,
    // both non-null, still pass this check.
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
    // Either both users are null, or the first one's equals accepts the second. The same null-safe
    // pattern repeats for each object-valued property below.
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
    // Kotlin function objects usually keep identity equality, so two separately created lambdas
    // make the models unequal.
    if (getPrimaryActionClicked() != null ? !getPrimaryActionClicked().equals(that.getPrimaryActionClicked()) : that.getPrimaryActionClicked() != null) {
      return false;
    }
    if (getUserClicked() != null ? !getUserClicked().equals(that.getUserClicked()) : that.getUserClicked() != null) {
      return false;
    }
    if (getSecondaryAction() != null ? !getSecondaryAction().equals(that.getSecondaryAction()) : that.getSecondaryAction() != null) {
      return false;
    }
    if (isSecondaryActionLoading != that.isSecondaryActionLoading) {
      return false;
    }
    if (getSecondaryActionClicked() != null ? !getSecondaryActionClicked().equals(that.getSecondaryActionClicked()) : that.getSecondaryActionClicked() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the base model's hash and folds in each term as result = 31 * result + term. For
    // example, with a base hash of 0, only the bound listener set and the other three listeners
    // null, the lines through the visibility listener give 1, 31, 961, then 29791.
    int result = super.hashCode();
    // Listeners add 1 when set and 0 when null, matching equals, which compares only their
    // presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (user != null ? user.hashCode() : 0);
    result = 31 * result + (relation != null ? relation.hashCode() : 0);
    result = 31 * result + (getPrimaryAction() != null ? getPrimaryAction().hashCode() : 0);
    // Booleans add 1 or 0, and null properties add 0, so a model with everything cleared hashes
    // the same as the base model folded with zeros.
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
    // The listeners and all three click callbacks are left out of the text. The base model's own
    // toString is appended after the closing brace.
    return "CarouselFriendModel_{" +
        "user=" + user +
        ", relation=" + relation +
        ", primaryAction=" + getPrimaryAction() +
        ", isPrimaryActionLoading=" + isPrimaryActionLoading +
        ", secondaryAction=" + getSecondaryAction() +
        ", isSecondaryActionLoading=" + isSecondaryActionLoading +
        "}" + super.toString();
  }
}
