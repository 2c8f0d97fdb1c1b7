package com.rentetor.rentetor.database.model

/**
 * Class representing the user's Facebook friends that have registered on Rentetor
 */
data class MatchedFacebookFriendsEntity(
        val userId: Long
) : EntityModel
