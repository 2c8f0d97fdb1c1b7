package com.rentetor.rentetor.database.model

/**
 * Maps a Long userId to an Int qbUserId. The two ids have different types.
 */
data class QbUserMappingEntity(
    val userId: Long,
    val qbUserId: Int,
) : EntityModel
