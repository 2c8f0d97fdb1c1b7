/*
 * Maps the user's timeline events, a visibility flag and the profile result into the experiences
 * section state: hidden, empty with the avatar, or a list of tiles.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserProfile
import com.rentetor.rentetor.ui.experiences.UserExperiencesAdapter

private fun myExperiences(
    experiencesResult: Resource<List<TimelineEvent>>,
    showExperiences: Boolean,
    userProfileResult: Resource<UserProfile>
): PlaceDetailsContract.ViewState.ExperiencesState {

    // A null data list counts as empty below.
    val myExperience = experiencesResult.data
    val profileImage = userProfileResult.data?.avatarUrl

    return if (!showExperiences) {
        PlaceDetailsContract.ViewState.ExperiencesState.Hidden
    } else if (myExperience.isNullOrEmpty()) {
        PlaceDetailsContract.ViewState.ExperiencesState.Empty(profileImage)
    } else {
        // The add tile comes first, then at most five experiences.
        val experiences = mutableListOf<UserExperiencesAdapter.UserExperiencesItem>().apply {
            add(UserExperiencesAdapter.UserExperiencesItem.AddExperience(profileImage))
            addAll(myExperience.take(5).map { UserExperiencesAdapter.UserExperiencesItem.Experience(it) })
            // The size reaches six only with five or more events, so exactly five also gets
            // ViewMore.
            if (size == 6) add(UserExperiencesAdapter.UserExperiencesItem.ViewMore)
        }
        PlaceDetailsContract.ViewState.ExperiencesState.Experiences(experiences)
    }
}
