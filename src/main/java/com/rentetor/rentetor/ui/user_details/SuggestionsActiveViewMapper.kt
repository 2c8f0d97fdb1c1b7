/*
 * Chooses how the suggestions area is shown from the resource. Any non-empty data shows CAROUSEL,
 * even while it is still loading. Null or empty data shows LOADING during Loading and EMPTY
 * otherwise.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

private object SuggestionsActiveViewMapper
    : (Resource<out List<UserWithRelation>>) -> UserDetailsContract.ViewState.SuggestionsView {
    override fun invoke(resource: Resource<out List<UserWithRelation>>): UserDetailsContract.ViewState.SuggestionsView {
        return when {
            !resource.data.isNullOrEmpty() -> {
                UserDetailsContract.ViewState.SuggestionsView.CAROUSEL
            }
            resource.data.isNullOrEmpty() && resource is Resource.Loading -> {
                UserDetailsContract.ViewState.SuggestionsView.LOADING
            }
            // This branch catches every non-Loading resource whose data is null or empty, so the
            // else branch below cannot be reached.
            resource.data.isNullOrEmpty() && resource !is Resource.Loading -> {
                UserDetailsContract.ViewState.SuggestionsView.EMPTY
            }
            else -> throw IllegalStateException()
        }
    }
}
