/*
 * Wraps flow.userExperienceClicked as a (TimelineEvent) -> Unit callback, passing the event
 * through unchanged.
 */
package com.rentetor.rentetor.ui.place_details

import com.rentetor.rentetor.domain.model.TimelineEvent

internal class UserExperienceClickedFunction(
    private val flow:PlaceDetailsViewModelFlow
) : (TimelineEvent) ->(Unit){
    override fun invoke(p1: TimelineEvent) {
        flow.userExperienceClicked(p1)
    }
}
