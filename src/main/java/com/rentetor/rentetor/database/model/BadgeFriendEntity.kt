package com.rentetor.rentetor.database.model

/**
 * Plain class, so two instances with the same friendId are not equal.
 */
class BadgeFriendEntity(

    val friendId: Long
    
) : EntityModel
