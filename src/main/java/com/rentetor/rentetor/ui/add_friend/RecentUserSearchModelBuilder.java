/*
 * Declares the chainable setters for one recent-search user row. Alongside the lifecycle callbacks
 * and the id, layout and span settings, it adds the row's User and the callback that runs when the
 * row is clicked. RecentUserSearchModel_ implements it, and each method returns the builder, so a
 * whole row can be configured in one expression.
 */
package com.rentetor.rentetor.ui.add_friend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RecentUserSearchModelBuilder {
  /**
   * Lifecycle listeners are typed to RecentUserSearchModel_ and its Holder; null clears a
   * listener.
   */
  RecentUserSearchModelBuilder onBind(
      OnModelBoundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelBoundListener);

  RecentUserSearchModelBuilder onUnbind(
      OnModelUnboundListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelUnboundListener);

  RecentUserSearchModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityStateChangedListener);

  RecentUserSearchModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentUserSearchModel_, RecentUserSearchModel.Holder> onModelVisibilityChangedListener);

  /**
   * The id overloads give the row the identity Epoxy matches across rebuilds; a value taken from
   * the user keeps each row's identity stable.
   */
  RecentUserSearchModelBuilder id(long id);

  RecentUserSearchModelBuilder id(long id1, long id2);

  RecentUserSearchModelBuilder id(CharSequence key);

  RecentUserSearchModelBuilder id(CharSequence key, long id);

  RecentUserSearchModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RecentUserSearchModelBuilder id(Number... ids);

  /**
   * Replaces the default item layout for this row.
   */
  RecentUserSearchModelBuilder layout(int layoutRes);

  RecentUserSearchModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The User shown in the row; this object is also what the click callback receives.
   */
  RecentUserSearchModelBuilder user(User user);

  /**
   * A Kotlin function that takes the clicked User and returns Unit.
   */
  RecentUserSearchModelBuilder onRecentUserClicked(
      Function1<? super User, Unit> onRecentUserClicked);
}
