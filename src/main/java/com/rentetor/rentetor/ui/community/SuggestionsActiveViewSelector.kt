/*
 * Chooses which suggestions view to display from a resource's data and its loading state.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

internal object SuggestionsActiveViewSelector :
    (Resource<List<User>>) -> CommunityContract.ViewState.SuggestionsView
{

    override fun invoke(resource: Resource<List<User>>) = when {
        // Data wins over state, so a loading resource that still carries users keeps the carousel
        // instead of showing the loading view.
        !resource.data.isNullOrEmpty() -> CommunityContract.ViewState.SuggestionsView.CAROUSEL
        resource.data.isNullOrEmpty() && resource is Resource.Loading -> CommunityContract.ViewState.SuggestionsView.LOADING
        resource.data.isNullOrEmpty() && resource !is Resource.Loading -> CommunityContract.ViewState.SuggestionsView.EMPTY
        else -> throw IllegalStateException()
    }

}
