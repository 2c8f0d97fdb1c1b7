package com.rentetor.rentetor.ui.community

import com.facebook.AccessToken
import com.rentetor.rentetor.core.CombineResult
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation

/**
 * Branch order sets precedence. A null token overrides any friend-list state, so CAROUSEL
 * needs both a non-null token and non-empty data.
 */
private suspend fun connectFacebookActiveView(
        accessToken: AccessToken?,
        facebookFriendListResult: CombineResult<Resource<List<UserWithRelation>>>
) = when {
    accessToken == null -> CommunityContractFlow.ViewState.FacebookConnectView.REQUEST_PERMISSION
    // Null and empty data are treated alike. Only then does loading versus empty matter.
    facebookFriendListResult.orNull()?.data.isNullOrEmpty() -> when (facebookFriendListResult.orNull()) {
        is Resource.Loading -> CommunityContractFlow.ViewState.FacebookConnectView.LOADING
        else -> CommunityContractFlow.ViewState.FacebookConnectView.EMPTY
    }
    else -> CommunityContractFlow.ViewState.FacebookConnectView.CAROUSEL
}
