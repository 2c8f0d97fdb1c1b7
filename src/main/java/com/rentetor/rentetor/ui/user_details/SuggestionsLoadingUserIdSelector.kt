/*
 * Returns the id of the user a relation action is running for while its state is Loading, and null
 * once it has finished or failed.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

private object SuggestionsLoadingUserIdSelector
    : (UserRelationActionDelegate.Response) -> Long? {
    override fun invoke(response: UserRelationActionDelegate.Response): Long? {
        val (request, state) = response

        return if (state is Resource.Loading) request
            .userWithRelation
            .user
            .id else null
    }
}
