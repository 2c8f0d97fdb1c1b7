package com.rentetor.rentetor.database.model

/**
 * lastUpdated takes the clock time at construction; copy() keeps the old value unless it is
 * passed.
 */
data class UserRelationEntity(
    val userId: Long,
    val relation: UserRelationInfo,
    val sortCol: Long?,
    val lastUpdated: Long = System.currentTimeMillis()
) : EntityModel
