/*
 * Builds the experiences section state from the user's timeline events, the share-experience flag
 * and the profile avatar.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter.UserExperiencesItem
import com.rentetor.rentetor.ui.place_details.PlaceDetailsContract.ViewState.ExperiencesState

internal object MyExperiences :
    (
        Resource<List<TimelineEvent>>,
        Boolean,
        Resource<UserProfile>
    ) -> ExperiencesState {

    override fun invoke(
        experiencesResult: Resource<List<TimelineEvent>>,
        shareExperienceAction: Boolean,
        userProfileResult: Resource<UserProfile>
    ): ExperiencesState {
        val experiences = experiencesResult.data
        // Hidden wins whenever sharing is off, even if experiences exist.
        return if (!shareExperienceAction) {
            ExperiencesState.Hidden
        } else if (experiences == null || experiences.isEmpty()) {
            // A null or empty list gives the empty state; the avatar is null when the profile
            // holds no data.
            ExperiencesState.Empty(userProfileResult.data?.avatarUrl)
        } else {
            val items = mutableListOf<UserExperiencesItem>(
                UserExperiencesItem.AddExperience(userProfileResult.data?.avatarUrl)
            )
                .apply {
                    // At most five experiences follow the leading AddExperience item.
                    addAll(experiences.take(5).map { UserExperiencesItem.Experience(it) })
                    // Size 6 means five or more experiences: 7 events give AddExperience, five
                    // Experience items and ViewMore; 3 events give four items and no ViewMore.
                    if (size == 6) add(UserExperiencesItem.ViewMore)
                }
            ExperiencesState.Experiences(items)
        }
    }
}
