package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation

/**
 * Turns suggested users into users paired with relations, keeping the result wrapped in a
 * Resource.
 */
fun Resource<List<User>>.suggestedUsersWithRelations(relations: UserRelations): Resource<List<UserWithRelation>> {
    return mapResourceData(SuggestedUserRelationMapper(relations))
}
