package com.rentetor.rentetor.database.model

/**
 * A data class, so rows with the same userId and sortCol compare equal.
 */
data class SuggestedUserEntity(
    val userId: Long,
    val sortCol: Int
) : EntityModel
