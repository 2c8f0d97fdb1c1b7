/*
 * Declares the chainable setters for the Facebook friends header row in Epoxy. Each method returns
 * the builder, so calls like `id(...).totalFacebookFriendsOnRentetor(...)` chain.
 * FacebookFriendsHeaderModel_ implements every method here, narrowing each return type to itself.
 */
package com.rentetor.rentetor.ui.facebook_total_friends;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.lang.CharSequence;
import java.lang.Integer;
import java.lang.Number;

@EpoxyBuildScope
public interface FacebookFriendsHeaderModelBuilder {
  FacebookFriendsHeaderModelBuilder onBind(
      OnModelBoundListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onUnbind(
      OnModelUnboundListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  /**
   * The count is a boxed Integer, so null is accepted; the model's reset sets it back to null
   * rather than to zero.
   */
  FacebookFriendsHeaderModelBuilder totalFacebookFriendsOnRentetor(
      Integer totalFacebookFriendsOnRentetor);

  FacebookFriendsHeaderModelBuilder id(long id);

  /**
   * These overloads give Epoxy different ways to form the row's id: one or two longs, several
   * numbers, or char-sequence keys with an optional long or further keys. Rows keep their identity
   * across rebuilds only if the same id is given each time.
   */
  FacebookFriendsHeaderModelBuilder id(@Nullable Number... ids);

  FacebookFriendsHeaderModelBuilder id(long id1, long id2);

  FacebookFriendsHeaderModelBuilder id(@Nullable CharSequence key);

  FacebookFriendsHeaderModelBuilder id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys);

  FacebookFriendsHeaderModelBuilder id(@Nullable CharSequence key, long id);

  FacebookFriendsHeaderModelBuilder layout(@LayoutRes int layoutRes);

  FacebookFriendsHeaderModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
