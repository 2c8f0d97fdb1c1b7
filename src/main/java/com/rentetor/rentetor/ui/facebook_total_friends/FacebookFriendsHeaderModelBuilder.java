package com.rentetor.rentetor.ui.facebook_total_friends;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A type-safe builder for FacebookFriendsHeaderModel_ (epoxy-processor form). Every setter returns the builder.
 */
public interface FacebookFriendsHeaderModelBuilder {
  FacebookFriendsHeaderModelBuilder id(long id);

  FacebookFriendsHeaderModelBuilder id(long id1, long id2);

  FacebookFriendsHeaderModelBuilder id(CharSequence key);

  FacebookFriendsHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FacebookFriendsHeaderModelBuilder id(CharSequence key, long id);

  FacebookFriendsHeaderModelBuilder id(Number... ids);

  FacebookFriendsHeaderModelBuilder layout(int layoutRes);

  FacebookFriendsHeaderModelBuilder totalFacebookFriendsOnRentetor(Integer totalFacebookFriendsOnRentetor);

  FacebookFriendsHeaderModelBuilder onBind(OnModelBoundListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onUnbind(OnModelUnboundListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FacebookFriendsHeaderModel_, FacebookFriendsHeaderModel.Holder> listener);

  FacebookFriendsHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
