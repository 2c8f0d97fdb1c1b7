/*
 * Declares the chained setters for a user row model whose view holder is BaseUserItemModel.Holder,
 * and whose implementation is ExpandedUserItemModel_. The row carries a user, that user's
 * relation, and a primary and a secondary action, each with its own loading flag. Clicks are
 * reported through Kotlin function callbacks. Unlike the text row builder, it also exposes
 * layout(int) for choosing a layout resource by id.
 */
package com.rentetor.rentetor.views;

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

public interface ExpandedUserItemModelBuilder {
  ExpandedUserItemModelBuilder id(long id);

  ExpandedUserItemModelBuilder id(long id1, long id2);

  ExpandedUserItemModelBuilder id(CharSequence key);

  ExpandedUserItemModelBuilder id(CharSequence key, long id);

  ExpandedUserItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ExpandedUserItemModelBuilder id(Number... ids);

  /**
   * Takes a layout resource id for the row.
   */
  ExpandedUserItemModelBuilder layout(int layoutRes);

  ExpandedUserItemModelBuilder onBind(
      OnModelBoundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener
  );

  ExpandedUserItemModelBuilder onUnbind(
      OnModelUnboundListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener
  );

  ExpandedUserItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener
  );

  ExpandedUserItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ExpandedUserItemModel_, BaseUserItemModel.Holder> listener
  );

  ExpandedUserItemModelBuilder user(User user);

  ExpandedUserItemModelBuilder relation(UserRelation relation);

  /**
   * The primary action takes a full UserItemRelationButton, while the secondary action takes only
   * its Action value.
   */
  ExpandedUserItemModelBuilder primaryAction(UserItemRelationButton primaryAction);

  ExpandedUserItemModelBuilder secondaryAction(UserItemRelationButton.Action action);

  /**
   * These are Kotlin function types. Function0 takes no argument; Function1 receives the Action of
   * the button pressed. Both return Unit, so a Java caller returns Unit.INSTANCE.
   */
  ExpandedUserItemModelBuilder userClicked(Function0<Unit> userClicked);

  ExpandedUserItemModelBuilder primaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> primaryActionClicked);

  ExpandedUserItemModelBuilder secondaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> secondaryActionClicked);

  /**
   * There is one loading flag per action, and each is set on its own.
   */
  ExpandedUserItemModelBuilder isPrimaryActionLoading(boolean isPrimaryActionLoading);

  ExpandedUserItemModelBuilder isSecondaryActionLoading(boolean isSecondaryActionLoading);

  /**
   * Lets the row decide its own width in a grid instead of using the model's default span.
   */
  ExpandedUserItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
