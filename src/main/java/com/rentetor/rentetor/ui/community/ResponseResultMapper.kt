/*
 * Drops the request part of a relation-action response and returns only its Resource<Unit> result.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object ResponseResultMapper : (UserRelationActionDelegate.Response) -> Resource<Unit> {

    override fun invoke(it: UserRelationActionDelegate.Response) = it.result
}
