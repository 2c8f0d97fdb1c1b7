/*
 * Two directions a pending friend request can have: incoming or outgoing.
 */
package com.rentetor.rentetor.domain.model

enum class FriendRequestStatus : DomainModel {
    INCOMING,
    OUTGOING
}
