/*
 * Lists the five states of the mention suggestion list; only Results and Failure carry data, the
 * user list and the error respectively.
 */
package com.rentetor.rentetor.ui.mentions

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser

sealed class MentionSuggestionsState {

    object Hidden : MentionSuggestionsState()

    object Loading : MentionSuggestionsState()

    data class Results(val results: List<MentionSuggestionUser>) : MentionSuggestionsState()

    object NoResults : MentionSuggestionsState()

    data class Failure(val error: Resource.Error) : MentionSuggestionsState()

}
