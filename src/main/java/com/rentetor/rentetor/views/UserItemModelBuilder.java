/*
 * Declares the chained setters used to configure a user row model whose view holder is
 * BaseUserItemModel.Holder. Every method returns the builder, so several calls can be strung
 * together in one expression.
 */
package com.rentetor.rentetor.views;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public interface UserItemModelBuilder {
  UserItemModelBuilder id(long id);

  UserItemModelBuilder id(long id1, long id2);

  UserItemModelBuilder id(@Nullable CharSequence key);

  UserItemModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  UserItemModelBuilder id(@Nullable CharSequence key, long id);

  UserItemModelBuilder id(@Nullable Number... ids);

  UserItemModelBuilder layout(@LayoutRes int layoutRes);

  UserItemModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * relation, user and primaryAction take the data objects the row is built from.
   */
  UserItemModelBuilder relation(UserRelation relation);

  UserItemModelBuilder user(User user);

  UserItemModelBuilder primaryAction(UserItemRelationButton primaryAction);

  /**
   * Click listeners use Kotlin function types: userClicked takes a no-argument function, while
   * primaryActionClicked takes one that receives a UserItemRelationButton.Action, and both return
   * Unit.
   */
  UserItemModelBuilder userClicked(Function0<Unit> listener);

  UserItemModelBuilder primaryActionClicked(
      Function1<? super UserItemRelationButton.Action, Unit> listener);

  /**
   * The lifecycle listeners are typed to UserItemModel_ and its holder, so each callback gets the
   * concrete model and holder types.
   */
  UserItemModelBuilder onBind(
      OnModelBoundListener<UserItemModel_, BaseUserItemModel.Holder> listener);

  UserItemModelBuilder onUnbind(
      OnModelUnboundListener<UserItemModel_, BaseUserItemModel.Holder> listener);

  UserItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<UserItemModel_, BaseUserItemModel.Holder> listener);

  UserItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<UserItemModel_, BaseUserItemModel.Holder> listener);

  /**
   * Takes a flag for the loading state of the primary action.
   */
  UserItemModelBuilder isPrimaryActionLoading(boolean isPrimaryActionLoading);
}
