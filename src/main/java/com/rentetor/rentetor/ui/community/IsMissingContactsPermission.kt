/*
 * Returns true only for a Failure whose error type is READ_CONTACTS_PERMISSION_DENIED. A loading
 * or successful resource returns false, and so does a failure with any other error type.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.network.ApiErrorType

internal object IsMissingContactsPermission : (Resource<List<UserContact>>) -> Boolean {
    override fun invoke(it: Resource<List<UserContact>>): Boolean =
        it is Resource.Failure<*> && it.error.type == ApiErrorType.READ_CONTACTS_PERMISSION_DENIED
}
