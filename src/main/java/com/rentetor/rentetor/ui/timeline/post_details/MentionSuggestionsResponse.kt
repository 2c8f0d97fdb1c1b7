/*
 * Wraps a mention-suggestion Resource in a CancelableRequestResponse.Running that carries the
 * String held by the running request, tying each response to its request.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import com.rentetor.rentetor.core.CancelableRequest
import com.rentetor.rentetor.core.CancelableRequestResponse
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.MentionSuggestionUser

internal class MentionSuggestionsResponse(private val request: CancelableRequest<String>) :
    Function1<Resource<List<MentionSuggestionUser>>, CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>>> {

    override fun invoke(it: Resource<List<MentionSuggestionUser>>): CancelableRequestResponse<String, Resource<List<MentionSuggestionUser>>> {
        // The request must be CancelableRequest.Running here, or the cast throws.
        return CancelableRequestResponse.Running((request as CancelableRequest.Running<String>).request, it)
    }
}
