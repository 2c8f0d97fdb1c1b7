/*
 * Chooses the contest section state. The filtered contest list alone decides whether the carousel
 * is shown, and the loading flag comes from the partners resource.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object ContestActiveViewMapper : (Resource<out List<UserWithRelation>?>, Optional<List<UserWithRelation>>) -> CommunityContract.ViewState.ContestView {

    override fun invoke(partnersResult: Resource<out List<UserWithRelation>?>, contestData: Optional<List<UserWithRelation>>): CommunityContract.ViewState.ContestView {
        return when {
            !contestData.orNull().isNullOrEmpty() -> CommunityContract.ViewState.ContestView.CAROUSEL
            // An empty or absent contest list shows LOADING while partners are still loading. Any
            // other partners result shows EMPTY.
            partnersResult is Resource.Loading -> CommunityContract.ViewState.ContestView.LOADING
            else -> CommunityContract.ViewState.ContestView.EMPTY
        }
    }
}
