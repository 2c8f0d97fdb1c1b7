/*
 * Returns the matched-contact list carried by a Resource, or null when the Resource holds no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

internal object MatchedContactsData : (Resource<List<UserContact.Matched>>) -> List<UserContact.Matched>? {
    override fun invoke(it: Resource<List<UserContact.Matched>>): List<UserContact.Matched>? = it.data
}
