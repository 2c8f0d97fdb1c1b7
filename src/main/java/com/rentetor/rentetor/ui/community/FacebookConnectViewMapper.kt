/*
 * Maps the Facebook token and the combined friend-list result to the Facebook section state. A
 * missing token always gives REQUEST_PERMISSION before any list data is looked at.
 */
package com.rentetor.rentetor.ui.community

import com.facebook.AccessToken
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

internal object FacebookConnectViewMapper : (Optional<AccessToken>, CombineResult<Resource<List<UserWithRelation>?>>) -> CommunityContract.ViewState.FacebookConnectView {

    override fun invoke(isFacebookLoggedIn: Optional<AccessToken>, facebookFriendListResult: CombineResult<Resource<List<UserWithRelation>?>>): CommunityContract.ViewState.FacebookConnectView {
        val isFacebookListEmpty = facebookFriendListResult.orNull()?.data?.isEmpty()
        val isLoading = facebookFriendListResult.orNull() is Resource.Loading<*>
        return when {
            !isFacebookLoggedIn.isPresent -> CommunityContract.ViewState.FacebookConnectView.REQUEST_PERMISSION
            // isFacebookListEmpty is null when the combined result or its data is absent.
            // Comparing it to false therefore shows the carousel only for a list that is known to
            // be non-empty. A null flag falls through to LOADING or EMPTY.
            isFacebookListEmpty == false -> CommunityContract.ViewState.FacebookConnectView.CAROUSEL
            isLoading -> CommunityContract.ViewState.FacebookConnectView.LOADING
            else -> CommunityContract.ViewState.FacebookConnectView.EMPTY
        }
    }
}
