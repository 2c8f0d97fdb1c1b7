/*
 * Converts one user mention from a network MentionEntitiesResult into a domain UserMention,
 * copying user_id and identifier unchanged. Only this direction is supported: mapFromDomain is an
 * error-level deprecation and throws UnsupportedOperationException if reached.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.UserMention
import com.rentetor.rentetor.network.model.MentionEntitiesResult

object UserMentionDomainNetworkMapper :
    DomainModelNetworkModelMapper<UserMention, MentionEntitiesResult.UserMentions.UserMention> {
    override fun mapToDomain(type: MentionEntitiesResult.UserMentions.UserMention): UserMention {
        return UserMention(
            userId = type.user_id,
            identifier = type.identifier,
        )
    }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: UserMention): MentionEntitiesResult.UserMentions.UserMention {
        throw UnsupportedOperationException()
    }
}
