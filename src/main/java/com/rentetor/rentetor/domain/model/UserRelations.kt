/*
 * Looks up relations by user id, defaulting unknown ids to Unrelated with neither flag set.
 */
package com.rentetor.rentetor.domain.model

class UserRelations(
    private val relations: Map<Long, UserRelation>
) {

    fun of(id: Long): UserRelation = relations[id] ?: UserRelation.Unrelated(
        _isFollowed = false,
        _isFollower = false
    )
}
