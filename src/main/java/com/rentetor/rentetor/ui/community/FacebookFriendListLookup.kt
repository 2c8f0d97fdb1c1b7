/*
 * Turns a Facebook access token into a LiveData of matched Facebook friends by delegating to the
 * use case.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData

import com.facebook.AccessToken
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedFacebookFriendsUseCase

internal class FacebookFriendListLookup(private val getMatchedFacebookContactsUseCase: GetMatchedFacebookFriendsUseCase) : (AccessToken) -> LiveData<Resource<List<UserWithRelation>>> {

    override fun invoke(it: AccessToken): LiveData<Resource<List<UserWithRelation>>> {
        // Only the UNRELATED and INCOMING_REQUEST relations are handed to the use case, and no
        // other relation types are passed.
        return getMatchedFacebookContactsUseCase.run(it, setOf(FriendshipRelation.UNRELATED, FriendshipRelation.INCOMING_REQUEST))
    }
}
