/*
 * Copies a mention-suggestion network result into the domain model field by field; there is no
 * conversion back to the network form.
 */
package com.rentetor.rentetor.data.mapper

import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.network.model.MentionSuggestionUserResult
import kotlin.DeprecationLevel

object MentionSuggestionUserDomainNetworkMapper :
    DomainModelNetworkModelMapper<MentionSuggestionUser, MentionSuggestionUserResult> {
    override fun mapToDomain(type: MentionSuggestionUserResult): MentionSuggestionUser {
        return MentionSuggestionUser(
            userId = type.user_id,
            username = type.username,
            identifier = type.identifier,
            isVerified = type.is_verified,
            avatarUrl = type.avatar_url
        )
    }

    /**
     * At ERROR level a direct call does not compile; a call through the interface still throws
     * UnsupportedOperationException.
     */
    @Deprecated("Unsupported", level = DeprecationLevel.ERROR)
    override fun mapFromDomain(type: MentionSuggestionUser): MentionSuggestionUserResult {
        throw UnsupportedOperationException()
    }
}
