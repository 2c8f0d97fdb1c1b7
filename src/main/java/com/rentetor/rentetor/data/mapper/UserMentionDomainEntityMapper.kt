/*
 * Turns a stored UserMentionInfo into a domain UserMention by copying its user id and identifier.
 * Mapping back to the database model is an error-level deprecation and throws if reached.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.UserMentionInfo
import com.rentetor.rentetor.domain.model.UserMention

object UserMentionDomainEntityMapper : DomainModelEntityModelMapper<UserMention, UserMentionInfo> {
    override fun mapToDomain(type: UserMentionInfo): UserMention {
        return UserMention(
            userId = type.userId,
            identifier = type.identifier,
        )
    }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: UserMention): UserMentionInfo {
        throw UnsupportedOperationException()
    }
}
