/*
 * Yields the event id of the like request while its resource is Loading, and an empty Optional in
 * every other state.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource

private object UnLikeLoadingEventIdSelector : (UserDetailsViewModel.LikeRequest, Resource<Unit>) -> Optional<String> {
    override fun invoke(request: UserDetailsViewModel.LikeRequest, resource: Resource<Unit>): Optional<String> {
        val isLoading = resource is Resource.Loading

        return Optional.ofNullable(if (isLoading) request.eventId else null)
    }
}
