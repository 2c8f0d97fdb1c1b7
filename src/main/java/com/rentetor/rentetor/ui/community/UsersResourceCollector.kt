/*
 * Forwards the user list inside each Resource to the wrapped collector, skipping any Resource
 * whose data is null.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import kotlinx.coroutines.flow.FlowCollector

class UsersResourceCollector(
    private val collector: FlowCollector<List<User>>
) : FlowCollector<Resource<List<User>>> {
    override suspend fun emit(value: Resource<List<User>>) {
        value.data?.let { collector.emit(it) }
    }
}
