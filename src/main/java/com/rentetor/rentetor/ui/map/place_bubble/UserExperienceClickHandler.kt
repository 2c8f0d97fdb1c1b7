/*
 * Function object that passes the tapped TimelineEvent to
 * PlaceBubbleViewModel.userExperienceClicked unchanged, so the model decides what a
 * user-experience tap does.
 */
package com.rentetor.rentetor.ui.map.place_bubble

import com.rentetor.rentetor.domain.model.TimelineEvent

internal class UserExperienceClickHandler(
    private val model: PlaceBubbleViewModel
) : (TimelineEvent) -> Unit {
    override fun invoke(experience: TimelineEvent) {
        model.userExperienceClicked(experience)
    }
}
