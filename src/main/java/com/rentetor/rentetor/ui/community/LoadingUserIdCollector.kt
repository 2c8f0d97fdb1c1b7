/*
 * Converts each relation-action response into the id of the user whose action is pending, or null,
 * so downstream can mark one row as busy.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import kotlinx.coroutines.flow.FlowCollector

class LoadingUserIdCollector(
  private val collector: FlowCollector<Long?>,
  private val outer: LoadingUserIdFlow
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val response = value as UserRelationActionDelegate.Response
    // The destructuring relies on Response declaring the request first and the action result
    // second.
    val (request, actionResult) = response

    // Id of the user whose relation action is still in progress, otherwise null
    val loadingUserId = when (actionResult) {
      is Resource.Loading -> request.userWithRelation.user.id
      else -> null
    }

    // Null is emitted for every non-loading result, so a finished or failed action clears the
    // previously emitted id.
    collector.emit(loadingUserId)
  }
}
