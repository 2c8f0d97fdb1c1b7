/*
 * Picks the contest view state. Any entry in partnersOnMe yields CAROUSEL. Failing that, a Loading
 * partners resource yields LOADING, and anything else yields EMPTY.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

private suspend fun contestActiveView(
    partners: Resource<List<UserWithRelation>>,
    partnersOnMe: List<UserWithRelation>?
) = when {
    // A null partnersOnMe counts as empty here.
    partnersOnMe.orEmpty().isEmpty().not() -> CommunityContractFlow.ViewState.ContestView.CAROUSEL
    // Only the Loading type of partners is checked; its data is never read.
    partners is Resource.Loading -> CommunityContractFlow.ViewState.ContestView.LOADING
    else -> CommunityContractFlow.ViewState.ContestView.EMPTY
}
