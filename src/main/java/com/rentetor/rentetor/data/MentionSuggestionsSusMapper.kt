/*
 * Performs the same conversion as MentionSuggestionsMapper: each network mention suggestion maps,
 * in order, to a domain MentionSuggestionUser through MentionSuggestionUserDomainNetworkMapper.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.data.mapper.MentionSuggestionUserDomainNetworkMapper
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.network.model.MentionSuggestionUserResult

internal object MentionSuggestionsSusMapper :  (List<MentionSuggestionUserResult>) -> List<MentionSuggestionUser> {
    override fun invoke(suggestions: List<MentionSuggestionUserResult>): List<MentionSuggestionUser> =
        suggestions.map { MentionSuggestionUserDomainNetworkMapper.mapToDomain(it) }
}
