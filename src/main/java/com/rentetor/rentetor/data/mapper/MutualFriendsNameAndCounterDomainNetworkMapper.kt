/*
 * Wraps the mutual friends network response in its domain model, keeping the counter and the
 * friends list as received; the reverse direction throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.MutualFriendsNameAndCounter
import com.rentetor.rentetor.network.model.MutualFriendsNameAndCounterResponse
import kotlin.DeprecationLevel

object MutualFriendsNameAndCounterDomainNetworkMapper :
    DomainModelNetworkModelMapper<MutualFriendsNameAndCounter, MutualFriendsNameAndCounterResponse> {
    override fun mapToDomain(type: MutualFriendsNameAndCounterResponse): MutualFriendsNameAndCounter {
        return MutualFriendsNameAndCounter(
            mutualCounter = type.mutual_counter,
            mutualFriends = type.mutual_friends
        )
    }

    /**
     * Blocked at ERROR level; a call through the interface type throws
     * UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: MutualFriendsNameAndCounter): MutualFriendsNameAndCounterResponse {
        throw UnsupportedOperationException()
    }

}
