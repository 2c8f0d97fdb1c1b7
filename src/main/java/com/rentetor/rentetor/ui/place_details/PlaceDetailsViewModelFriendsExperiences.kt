/*
 * Drops every friend experience whose eventId appears in reportedIds and keeps the rest in their
 * order; an empty reportedIds list returns all experiences.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.FriendExperience

@Suppress("NOTHING_TO_INLINE")
internal object PlaceDetailsViewModelFriendsExperiences :
    (List<FriendExperience>, List<String>) -> List<FriendExperience> {

    inline override fun invoke(
        experiences: List<FriendExperience>,
        reportedIds: List<String>
    ) = experiences.filterNot { reportedIds.contains(it.eventId) }
}
