/*
 * Reduces a contact-match network result to a link row holding just the user id and the phone
 * number that matched; the user's own fields are stored separately by
 * MatchedContactUserNetworkEntityMapper.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.MatchedContactEntity
import com.rentetor.rentetor.network.model.MatchContactsWithUsersResult

object MatchedContactNetworkEntityMapper : NetworkModelEntityModelMapper<MatchContactsWithUsersResult, MatchedContactEntity> {
    override fun mapFromNetwork(type: MatchContactsWithUsersResult): MatchedContactEntity {
        return MatchedContactEntity(
            userId = type.user_id,
            matchedNumber = type.phone
        )
    }
}
