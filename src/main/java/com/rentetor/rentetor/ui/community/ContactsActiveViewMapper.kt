/*
 * Picks the contacts section state from a permission flag and the matched-contacts resource. The
 * branches are checked in order, so a pending permission request outranks any data that has
 * already loaded.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

internal object ContactsActiveViewMapper : (Boolean, Resource<out List<UserContact>?>) -> CommunityContract.ViewState.ContactsView {

    override fun invoke(shouldRequestPermission: Boolean, matchedContactsResult: Resource<out List<UserContact>?>): CommunityContract.ViewState.ContactsView {
        return when {
            shouldRequestPermission -> CommunityContract.ViewState.ContactsView.REQUEST_PERMISSION
            // Data is checked before Loading, so a loading resource that still carries a non-empty
            // list shows the carousel rather than a spinner.
            !matchedContactsResult.data.isNullOrEmpty() -> CommunityContract.ViewState.ContactsView.CAROUSEL
            matchedContactsResult is Resource.Loading -> CommunityContract.ViewState.ContactsView.LOADING
            matchedContactsResult.data.isNullOrEmpty() && matchedContactsResult !is Resource.Loading -> CommunityContract.ViewState.ContactsView.EMPTY
            else -> throw IllegalStateException()
        }
    }
}
