/*
 * Holds a mutual count and a list of names; nothing here requires mutualCounter to equal the list
 * size.
 */
package com.rentetor.rentetor.domain.model

data class MutualFriendsNameAndCounter(
    val mutualCounter: Int,
    val mutualFriends: List<String>
) : DomainModel
