/*
 * Returns friendsExperiences only when the place is a Place.Complete; any other Place gives null,
 * not an empty list.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.FriendExperience
import com.rentetor.rentetor.domain.model.Place

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelFriendsExperiencesOfPlace : (Place) -> List<FriendExperience>? {

    inline override fun invoke(it: Place) = (it as? Place.Complete)?.friendsExperiences
}
