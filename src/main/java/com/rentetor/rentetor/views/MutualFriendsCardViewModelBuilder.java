/*
 * Chainable builder interface for models that show a MutualFriendsCardView; every method returns
 * the builder. It covers the id overloads, layout, the four bind, unbind and visibility listeners,
 * and span size override. It also covers the card's own data: the mutual-friends counter and a
 * click callback. The listener types name both the model class MutualFriendsCardViewModel_ and the
 * view class.
 */
package com.rentetor.rentetor.views;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MutualFriendsCardViewModelBuilder {

  MutualFriendsCardViewModelBuilder id(long id);

  MutualFriendsCardViewModelBuilder id(long id1, long id2);

  MutualFriendsCardViewModelBuilder id(CharSequence key);

  MutualFriendsCardViewModelBuilder id(CharSequence key, long id);

  MutualFriendsCardViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Varargs form: any number of numeric parts are combined into one id.
   */
  MutualFriendsCardViewModelBuilder id(Number... otherIds);

  MutualFriendsCardViewModelBuilder layout(int layoutRes);

  MutualFriendsCardViewModelBuilder onBind(
      OnModelBoundListener<MutualFriendsCardViewModel_, MutualFriendsCardView> listener);

  MutualFriendsCardViewModelBuilder onUnbind(
      OnModelUnboundListener<MutualFriendsCardViewModel_, MutualFriendsCardView> listener);

  MutualFriendsCardViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<MutualFriendsCardViewModel_, MutualFriendsCardView> listener);

  MutualFriendsCardViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<MutualFriendsCardViewModel_, MutualFriendsCardView> listener);

  MutualFriendsCardViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Supplies the MutualFriendsNameAndCounter value that the card shows.
   */
  MutualFriendsCardViewModelBuilder mutualCounter(MutualFriendsNameAndCounter mutualCounter);

  /**
   * Takes a Kotlin no-argument function returning Unit; Java callers pass a lambda that returns
   * Unit.INSTANCE.
   */
  MutualFriendsCardViewModelBuilder onClick(Function0<Unit> onClick);
}
