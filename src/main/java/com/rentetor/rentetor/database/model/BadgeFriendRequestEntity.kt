package com.rentetor.rentetor.database.model

/**
 * Plain class, so two instances with the same requestId are not equal.
 */
class BadgeFriendRequestEntity(

    val requestId: Long

) : EntityModel
