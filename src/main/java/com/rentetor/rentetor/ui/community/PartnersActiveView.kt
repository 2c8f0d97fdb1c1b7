/*
 * Chooses the partners view from a Resource. CAROUSEL is chosen whenever data is non-empty,
 * LOADING when data is null or empty while loading, and EMPTY otherwise.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object PartnersActiveView : (Resource<List<UserWithRelation>>) -> CommunityContract.ViewState.PartnersView {
    override fun invoke(it: Resource<List<UserWithRelation>>): CommunityContract.ViewState.PartnersView = when {
        it.data?.isNotEmpty() == true -> CommunityContract.ViewState.PartnersView.CAROUSEL
        it.data?.isEmpty() != false && it is Resource.Loading<*> -> CommunityContract.ViewState.PartnersView.LOADING
        // A resource reaching this branch has null or empty data and is not Loading. For example,
        // a Failure with an empty list gives EMPTY.
        it.data?.isNotEmpty() != true && it !is Resource.Loading<*> -> CommunityContract.ViewState.PartnersView.EMPTY
        else -> throw IllegalStateException()
    }
}
