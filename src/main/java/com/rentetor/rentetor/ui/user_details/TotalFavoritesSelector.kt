/*
 * Reads the favorites count from the user inside the given user-with-relation pair.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.domain.model.UserWithRelation

internal object TotalFavoritesSelector : (UserWithRelation) -> Int {
    override fun invoke(userWithRelation: UserWithRelation): Int {
        return userWithRelation.user.favoritesCounter
    }
}
