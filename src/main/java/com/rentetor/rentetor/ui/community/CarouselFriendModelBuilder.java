package com.rentetor.rentetor.ui.community;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;
import com.rentetor.rentetor.domain.model.UserRelation;
import com.rentetor.rentetor.ui._utils.UserItemRelationButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setters for CarouselFriendModel_. Each returns the builder so calls can be chained.
 * Listener callbacks are typed to CarouselFriendModel_ and CarouselUserModel.Holder, the object
 * bound to this model.
 */
public interface CarouselFriendModelBuilder {
  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(long id);

  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(long id, long id2);

  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(CharSequence id);

  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(CharSequence id1, CharSequence... id2);

  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(CharSequence id, long id2);

  /**
   * This ViewHolder's ID should be unique among any sibling views, such as
   * any views in a RecyclerView list.
   *
   * If setting this, it is typically set to the id of the model object represented in the view.
   */
  CarouselFriendModelBuilder id(Number... ids);

  /**
   * Set the layout resource that should be used to create the view that will be bound
   * to this model.
   */
  CarouselFriendModelBuilder layout(int layoutRes);

  /**
   * Add a callback to be called when this model is bound to a view.
   */
  CarouselFriendModelBuilder onBind(
      OnModelBoundListener<CarouselFriendModel_, CarouselUserModel.Holder> listener);

  /**
   * Add a callback to be called when this model is unbound from a view.
   */
  CarouselFriendModelBuilder onUnbind(
      OnModelUnboundListener<CarouselFriendModel_, CarouselUserModel.Holder> listener);

  /**
   * Add a callback to be called when this model has its visibility changed.
   */
  CarouselFriendModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> listener);

  /**
   * Add a callback to be called when this model's visibility state changes.
   */
  CarouselFriendModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselFriendModel_, CarouselUserModel.Holder> listener);

  /**
   * Override the default span size of this model.
   */
  CarouselFriendModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Receives the UserItemRelationButton.Action of the pressed primary button.
   */
  CarouselFriendModelBuilder primaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked);

  /**
   * Takes a whole UserItemRelationButton, while secondaryAction takes only an Action, so the two
   * slots do not accept the same type.
   */
  CarouselFriendModelBuilder primaryAction(UserItemRelationButton primaryAction);

  /**
   * Like the primary callback, it is given the Action that was pressed.
   */
  CarouselFriendModelBuilder secondaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked);

  CarouselFriendModelBuilder secondaryAction(UserItemRelationButton.Action secondaryAction);

  CarouselFriendModelBuilder relation(UserRelation relation);

  /**
   * A Function0, unlike the action callbacks, so it receives no argument.
   */
  CarouselFriendModelBuilder userClicked(Function0<Unit> userClicked);

  CarouselFriendModelBuilder user(User user);

  /**
   * Each button has its own loading flag, so both can be true at once.
   */
  CarouselFriendModelBuilder isPrimaryActionLoading(boolean isPrimaryActionLoading);

  CarouselFriendModelBuilder isSecondaryActionLoading(boolean isSecondaryActionLoading);
}
