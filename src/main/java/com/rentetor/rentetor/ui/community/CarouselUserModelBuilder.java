/*
 * A fluent builder interface for the carousel user Epoxy model, in which every setter returns the
 * builder so calls can be chained. It covers ids, layout, span size and lifecycle listeners typed
 * to the model and its Holder, along with the user, relation, action buttons, their loading flags
 * and click callbacks expressed as Kotlin function types.
 */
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
 * Fluent builder interface for {@link CarouselUserModel_}.
 */
public interface CarouselUserModelBuilder {
  CarouselUserModelBuilder id(long id);

  CarouselUserModelBuilder id(long id1, long id2);

  CarouselUserModelBuilder id(CharSequence key);

  CarouselUserModelBuilder id(CharSequence key1, CharSequence... keys);

  CarouselUserModelBuilder id(CharSequence key1, long id2);

  CarouselUserModelBuilder id(Number... ids);

  CarouselUserModelBuilder layout(int layoutRes);

  /**
   * Listeners receive the model together with its CarouselUserModel.Holder rather than a plain
   * view.
   */
  CarouselUserModelBuilder onBind(
      OnModelBoundListener<CarouselUserModel_, CarouselUserModel.Holder> listener);

  CarouselUserModelBuilder onUnbind(
      OnModelUnboundListener<CarouselUserModel_, CarouselUserModel.Holder> listener);

  CarouselUserModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CarouselUserModel_, CarouselUserModel.Holder> listener);

  CarouselUserModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CarouselUserModel_, CarouselUserModel.Holder> listener);

  CarouselUserModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  CarouselUserModelBuilder user(User user);

  /**
   * Takes a Kotlin no-argument function that returns Unit, called as userClicked.invoke().
   */
  CarouselUserModelBuilder userClicked(Function0<Unit> userClicked);

  /**
   * The callback receives the UserItemRelationButton.Action that was clicked.
   */
  CarouselUserModelBuilder primaryActionClicked(Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked);

  CarouselUserModelBuilder secondaryActionClicked(Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked);

  /**
   * primaryAction takes a whole UserItemRelationButton, whereas secondaryAction below takes only
   * an Action.
   */
  CarouselUserModelBuilder primaryAction(UserItemRelationButton primaryAction);

  CarouselUserModelBuilder secondaryAction(UserItemRelationButton.Action secondaryAction);

  /**
   * A flag that can be set separately for the primary and the secondary action.
   */
  CarouselUserModelBuilder isPrimaryActionLoading(boolean isLoading);

  CarouselUserModelBuilder isSecondaryActionLoading(boolean isLoading);

  CarouselUserModelBuilder relation(UserRelation relation);
}
