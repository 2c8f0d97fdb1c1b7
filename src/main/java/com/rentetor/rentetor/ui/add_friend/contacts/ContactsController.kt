/*
 * Builds the Epoxy list for a contacts screen, with models built and diffed on Epoxy's async
 * background handler. Each build adds a scroll-anchoring header first, then users already on
 * Rentetor with relation action buttons, then device contacts grouped under letter headers. When
 * the lists are empty, it shows either an empty-search row or a connect-to-contacts empty state
 * instead. The screen passes in data by assigning the delegated properties, and the constructor
 * callbacks carry row clicks back to it.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import android.content.Context
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.normalizeToAscii
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_
import timber.log.Timber

class ContactsController(
        private val context: Context,
        private val onConnectToContactsClicked: () -> Unit,
        private val onUserClicked: (UserContact.Matched) -> Unit,
        private val onUserActionClicked: (action: UserItemRelationButton.Action, userWithRelation: UserWithRelation) -> Unit,
        private val onContactClicked: (UserContact.Unmatched) -> Unit
) : EpoxyController(EpoxyAsyncUtil.getAsyncBackgroundHandler(), EpoxyAsyncUtil.getAsyncBackgroundHandler()) {

    var contactsOnRentetor: List<UserContact.Matched> by EpoxyModelProperty { emptyList() }
    /**
     * Each contact row is marked selected when its lookupUri is in this set.
     */
    var selectedContactsLookUpUris: Set<String> by EpoxyModelProperty { emptySet() }
    var contacts: List<UserContact.Unmatched> by EpoxyModelProperty { emptyList() }
    /**
     * Only the user row whose id equals this value shows a loading primary action; null leaves
     * every row idle.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }
    var isSearching: Boolean by EpoxyModelProperty { false }
    var isShowingRequestPermission: Boolean by EpoxyModelProperty { false }

    override fun buildModels() {
        DummyHeaderForKeepingScrollOnTop_()
                .id("dummyHeaderForKeepingScrollOnTop")
                .addTo(this)

        // Both lines log at error level on every build, the second under the same label but
        // printing the loading user id.
        Timber.e("contactsOnRentetor: ${contactsOnRentetor}")
        Timber.e("contactsOnRentetor: ${userActionLoadingUserId}")
        // The count header is hidden while searching, but the matched rows below still show; for
        // example, three matched users give a header total of 3.
        if (contactsOnRentetor.isNotEmpty() && !isSearching) {
            ContactsUserHeaderModel_()
                    .id("contactsUserHeader")
                    .totalContactsOnRentetor(contactsOnRentetor.size)
                    .addTo(this)
        }

        contactsOnRentetor.forEach { contactOnRentetor ->
            val (user, relation) = contactOnRentetor.userWithRelation
            // The user id serves as the Epoxy id, so a row keeps its identity across rebuilds
            // while relation or loading state changes.
            UserItemModel_()
                    .id(user.id)
                    .user(user)
                    .relation(relation)
                    .isPrimaryActionLoading(user.id == userActionLoadingUserId)
                    .primaryActionClicked { action ->
                        onUserActionClicked(action, contactOnRentetor.userWithRelation)
                    }
                    .userClicked {
                        onUserClicked(contactOnRentetor)
                    }
                    .addTo(this)
        }



        // This row appears only when a search leaves both lists empty.
        if (isSearching && contacts.isEmpty() && contactsOnRentetor.isEmpty()) {
            TextRowViewModel_()
                    .id("EmptyHeader")
                    .text(context.getString(R.string.friends_empty_search_result))
                    .textAppearance(R.style.EmptySearchTextStyle)
                    .addTo(this)
        }

        if (contacts.isNotEmpty() && !isSearching) {
            ContactsContactHeaderModel_()
                    .id("contactsContactHeader")
                    .totalContacts(contacts.size)
                    .addTo(this)
        }

        contacts
                .groupBy { unmatchedContact ->
                    val firstLetter = unmatchedContact.contact.name.first().toUpperCase()
                    // The first character is uppercased, and letters then pass through
                    // normalizeToAscii, while any other character, such as a digit, is grouped
                    // under "#". groupBy keeps first-appearance order, so "bob", "Anna", "1st"
                    // give sections B, A, # in that order.
                    if (firstLetter.isLetter()) firstLetter.toString().normalizeToAscii() else "#"
                }
                .forEach { (firstLetter, contactList) ->
                    if (!isSearching) {
                        // The letter headers are dropped while searching, so the results form one
                        // flat list. Each header uses its letter as its id.
                        TextRowViewModel_()
                                .id(firstLetter)
                                .text(firstLetter)
                                .textAppearance(R.style.TitleUserName)
                                .addTo(this)
                    }

                    contactList.forEach { unmatchedContact ->
                        val contact = unmatchedContact.contact
                        ContactsContactModel_()
                                .id(contact.lookupUri)
                                .avatarUrl(contact.photoUri)
                                .username(contact.name)
                                .phoneNumber(contact.numbers.first())
                                .isSelected(selectedContactsLookUpUris.contains(contact.lookupUri))
                                .onClick { onContactClicked(unmatchedContact) }
                                .addTo(this)
                    }
                }


        // The connect prompt appears only when not searching, both lists are empty and no
        // permission request is being shown.
        if (!isShowingRequestPermission && contacts.isEmpty() && contactsOnRentetor.isEmpty() && !isSearching) {
            EmptyStateViewModel_()
                    .id("emptyState")
                    .image(R.drawable.ic_empty_state_contacts_connect)
                    .imageSize(R.dimen.empty_state_default_image_size)
                    .subtitleText(R.string.community_carousel_contacts_request_permission_description)
                    .buttonText(R.string.community_carousel_contacts_request_permission_connect_button)
                    .actionButtonOnClick {
                        onConnectToContactsClicked()
                    }
                    .addTo(this)
        }
    }
}
