/*
 * Pairs a full user row with the timestamp of that search.
 */
package com.rentetor.rentetor.database.model

class RecentlySearchedUserQuery(
    val user: UserEntity,
    val timestamp: Long,
)
