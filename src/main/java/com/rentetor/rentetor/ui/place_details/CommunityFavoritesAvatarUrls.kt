/*
 * Lists the avatar URLs of at most the first three community favorite users of a place; the list
 * is empty when that field is null, and each URL may be null.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.Place
import com.rentetor.rentetor.domain.model.UserAvatar

object CommunityFavoritesAvatarUrls : (Place) -> List<String?> {
    override fun invoke(it: Place): List<String?> =
        it
            .first3CommunityFavoriteUserAvatars
            .orEmpty()
            .take(3)
            .map(UserAvatar::avatarUrl)
}
