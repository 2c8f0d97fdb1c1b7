package com.rentetor.rentetor.database.model

/**
 * A plain class, so equality is by reference, not by userId and timestamp.
 */
class RecentlySearchedUserEntity(
    val userId: Long,
    val timestamp: Long,
) : EntityModel
