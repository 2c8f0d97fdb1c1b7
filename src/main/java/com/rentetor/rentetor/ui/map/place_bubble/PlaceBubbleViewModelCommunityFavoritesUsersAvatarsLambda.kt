/*
 * Picks at most three community-favorite avatars from a place: five avatars give the first three,
 * and a null list gives an empty one.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.UserAvatar

internal object PlaceBubbleViewModelCommunityFavoritesUsersAvatarsLambda : (Place) ->
    List<UserAvatar> {
  override fun invoke(place: Place): List<UserAvatar> =
    place.first3CommunityFavoriteUserAvatars?.take(3) ?: emptyList()
}
