/*
 * Returns the list of users carried by a Resource, or null when that Resource holds no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

internal object IncomingRequestsDataSelector: (Resource<List<User>>) -> List<User>? {
    override fun invoke(it: Resource<List<User>>): List<User>? = it.data
}
