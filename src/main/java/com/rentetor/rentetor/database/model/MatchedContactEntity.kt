package com.rentetor.rentetor.database.model

/**
 * Class representing the contacts from the user's phone that has registered on Rentetor
 */
data class MatchedContactEntity(
        val userId: Long,
        val matchedNumber: String
) : EntityModel
