/*
 * Turns an experiences result, a show flag and the user profile into the place bubble's
 * experiences state. Hidden is checked first, then a null or empty list. Otherwise the list starts
 * with an add-experience entry that carries the user's avatar, followed by up to five experiences.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter

internal object ExperiencesStateMapper : Function3<
        Resource<out List<TimelineEvent>?>,
        Boolean, Resource<UserProfile>,
        PlaceBubbleContract.ExperiencesState> {
    override fun invoke(
        experiencesResult: Resource<out List<TimelineEvent>?>,
        showExperiences: Boolean,
        userProfile: Resource<UserProfile>
    ): PlaceBubbleContract.ExperiencesState {
        // The events are read from data whatever state the resource is in.
        val events = experiencesResult.data
        if (!showExperiences) return PlaceBubbleContract.ExperiencesState.Hidden

        if (events.isNullOrEmpty()) return PlaceBubbleContract.ExperiencesState.Empty(
            userAvatar = userProfile.data?.avatarUrl
        )

        val items = mutableListOf<UserExperiencesAdapter.UserExperiencesItem>()
        items.add(
            UserExperiencesAdapter.UserExperiencesItem.AddExperience(
                userProfile.data?.avatarUrl
            )
        )
        // Example: eight events give six items, so view-more is added; three events give four
        // items and no view-more.
        items.addAll(events.take(5).map { UserExperiencesAdapter.UserExperiencesItem.Experience(it) })
        // The add-experience item plus five experiences means there may be more to show
        if (items.size == 6) items.add(UserExperiencesAdapter.UserExperiencesItem.ViewMore)
        return PlaceBubbleContract.ExperiencesState.Experiences(items)
    }
}
