/*
 * Gives the target user's id while a relation action is in progress and null otherwise.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object RejectLoadingUserIdSelector : (UserRelationActionDelegate.Response) -> Long? {
    override fun invoke(response: UserRelationActionDelegate.Response): Long? {
        val (request, result) = response
        // Any result that is not Loading maps to null, so an id appears only for a request that is
        // still in progress.
        return if (result is Resource.Loading<*>) request.userWithRelation.user.id else null
    }
}
