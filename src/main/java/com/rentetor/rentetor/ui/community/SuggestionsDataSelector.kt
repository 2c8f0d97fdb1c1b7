/*
 * Extracts the suggested users held by a resource and passes null through when it carries none.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User

internal object SuggestionsDataSelector : (Resource<List<User>>) -> List<User>? {

    override fun invoke(resource: Resource<List<User>>) = resource.data

}
