/*
 * Maps the friends resource to the friends section state. The order matches the contacts mapper
 * but has no permission check.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object FriendsActiveViewMapper : (Resource<out List<UserWithRelation.Friend>?>) -> CommunityContract.ViewState.FriendsView {

    override fun invoke(resource: Resource<out List<UserWithRelation.Friend>?>): CommunityContract.ViewState.FriendsView {
        return when {
            // Non-empty data wins over Loading, so a loading resource that still holds friends
            // keeps the carousel.
            !resource.data.isNullOrEmpty() -> CommunityContract.ViewState.FriendsView.CAROUSEL
            resource is Resource.Loading -> CommunityContract.ViewState.FriendsView.LOADING
            resource.data.isNullOrEmpty() && resource !is Resource.Loading -> CommunityContract.ViewState.FriendsView.EMPTY
            else -> throw IllegalStateException()
        }
    }
}
