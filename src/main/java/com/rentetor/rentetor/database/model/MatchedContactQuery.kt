package com.rentetor.rentetor.database.model

/**
 * Class representing the contacts from the user's phone that has registered on Rentetor
 */
class MatchedContactQuery(
        val user: UserEntity,
        val matchedNumber: String
) : EntityModel
