/*
 * Turns the state of a cancelable mention-suggestion request into the state the mention
 * suggestions UI shows. A cancelled request always hides the suggestions. A running request maps
 * loading to loading, failure to failure carrying its error, and a success to either results or no
 * results.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.ui.mentions.MentionSuggestionsState

object MentionSuggestionsStateMapper : (CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>) -> MentionSuggestionsState {

    override fun invoke(result: CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>): MentionSuggestionsState {

        return when (result) {
            is CancelableRequestResponse.Running -> when (result.response) {
                is Resource.Loading -> MentionSuggestionsState.Loading
                is Resource.Success -> if (result.response.data.isNotEmpty())
                    MentionSuggestionsState.Results(result.response.data)
                else
                    MentionSuggestionsState.NoResults
                is Resource.Failure -> MentionSuggestionsState.Failure(result.response.error)
            }
            is CancelableRequestResponse.Cancelled -> MentionSuggestionsState.Hidden
        }
    }

}
