/*
 * Room result row that flattens a user's and its relation's columns, plus two follow flags.
 */
package com.rentetor.rentetor.database.model

import androidx.room.Embedded

data class UserWithRelationQuery(
    @Embedded
    val user: UserEntity,

    @Embedded
    val relation: UserRelationEntity,

    val isFollowed: Boolean,

    val isFollower: Boolean

) : EntityModel
