/*
 * Extracts the unmatched contacts held by a resource, passing null through whenever the resource
 * carries no data.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

internal object UnmatchedContactsDataSelector :
        (Resource<List<UserContact.Unmatched>>) -> List<UserContact.Unmatched>?
{

    override fun invoke(resource: Resource<List<UserContact.Unmatched>>) = resource.data

}
