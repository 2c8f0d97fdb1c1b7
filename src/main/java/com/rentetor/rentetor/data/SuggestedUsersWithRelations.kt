/*
 * Pairs every suggested user with one shared UserRelations value through the with extension.
 * mapResourceData applies the change to the list inside the Resource, so callers keep the Resource
 * wrapper while gaining the relation data.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with

internal object SuggestedUsersWithRelations : (
    Resource<List<User>>, UserRelations
) -> Resource<List<UserWithRelation>> {
    override fun invoke(
        suggestions: Resource<List<User>>,
        relations: UserRelations
    ): Resource<List<UserWithRelation>> =
        suggestions.mapResourceData { users ->
            users.map { user -> user.with(relations) }
        }
}

/**
 * Extension form of the same pairing, which hands the work to SuggestedUserRelationMapper instead
 * of calling with directly.
 */
fun Resource<List<User>>.suggestedUsersWithRelations(relations: UserRelations): Resource<List<UserWithRelation>> {
    return mapResourceData(SuggestedUserRelationMapper(relations))
}
