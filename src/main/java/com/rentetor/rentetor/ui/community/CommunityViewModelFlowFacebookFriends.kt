/*
 * Builds the matched Facebook friends flow for a given access token, passing the unrelated and
 * incoming request relations as the relation set.
 */
package com.rentetor.rentetor.ui.community

import com.facebook.AccessToken
import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase

class CommunityViewModelFlowFacebookFriends(
    private val getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase
) {

    fun flowFor(value: AccessToken) =
        getMatchedFacebookContactsUseCase.runFlow(
            value,
            setOf(FriendshipRelation.UNRELATED, FriendshipRelation.INCOMING_REQUEST)
        )
}
