/*
 * Maps at most the first three community favorite users to their avatar URLs; a null list gives an
 * empty result.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place

fun communityFavoritesUsersAvatars(place: Place) =
    place.first3CommunityFavoriteUserAvatars.orEmpty().take(3).map { it.avatarUrl }
