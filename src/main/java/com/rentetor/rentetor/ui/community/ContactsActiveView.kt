/*
 * Picks the contacts view state, with branch order setting precedence. A true grant yields
 * REQUEST_PERMISSION before the data is checked. After that, non-empty data yields CAROUSEL, null
 * or empty data while Loading yields LOADING, and anything else yields EMPTY.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserContact

private suspend fun contactsActiveView(
    grant: Boolean,
    contacts: Resource<List<UserContact>>
) = when {
    grant -> CommunityContractFlow.ViewState.ContactsView.REQUEST_PERMISSION
    contacts.data.isNullOrEmpty().not() -> CommunityContractFlow.ViewState.ContactsView.CAROUSEL
    contacts.data.isNullOrEmpty() && contacts is Resource.Loading -> CommunityContractFlow.ViewState.ContactsView.LOADING
    contacts.data.isNullOrEmpty().not() || contacts is Resource.Loading -> throw IllegalStateException()
    else -> CommunityContractFlow.ViewState.ContactsView.EMPTY
}
