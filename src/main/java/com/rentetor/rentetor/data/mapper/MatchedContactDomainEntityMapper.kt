/*
 * Reads a matched contact query into the domain model, mapping its user through
 * UserDomainEntityMapper and keeping the phone number that matched. Writing back is blocked: the
 * reverse call throws.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.database.model.MatchedContactQuery
import com.rentetor.rentetor.domain.model.MatchedContact
import kotlin.DeprecationLevel

object MatchedContactDomainEntityMapper :
    DomainModelEntityModelMapper<MatchedContact, MatchedContactQuery> {
    override fun mapToDomain(type: MatchedContactQuery): MatchedContact {
        return MatchedContact(
            user = UserDomainEntityMapper.mapToDomain(type.user),
            matchedNumber = type.matchedNumber
        )
    }

    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: MatchedContact): MatchedContactQuery {
        throw UnsupportedOperationException()
    }
}
