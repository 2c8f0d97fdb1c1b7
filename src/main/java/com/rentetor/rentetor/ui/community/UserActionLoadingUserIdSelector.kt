/*
 * Returns the id of the user targeted by an in-flight relation action. For any response whose
 * resource is not loading it returns null.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

internal object UserActionLoadingUserIdSelector : (UserRelationActionDelegate.Response) -> Long? {

    override fun invoke(pair: UserRelationActionDelegate.Response) =
        pair.takeIf { (_, resource) -> resource is Resource.Loading }?.component1()?.userWithRelation?.user?.id

}
