/*
 * Supplies ContactsViewModel instances to a ViewModelProvider, holding the seven dependencies that
 * the view model's constructor takes, in the same order.
 */
package com.rentetor.rentetor.ui.add_friend.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.core.AppExecutors
import com.rentetor.rentetor.data.ContactsRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate
import com.rentetor.rentetor.utils.AnalyticsHelper
import com.rentetor.rentetor.utils.ExternalInviteIntentHelper

class ContactsViewModelFactory(
    private val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper,
    private val externalInviteIntentHelper: ExternalInviteIntentHelper,
    private val getMatchedContactsUseCase: GetMatchedContactsUseCase,
    private val contactsRepository: ContactsRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val appExecutors: AppExecutors
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so every call builds a new ContactsViewModel from the held
     * dependencies. The cast to T is unchecked, so this factory only fits requests for
     * ContactsViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ContactsViewModel(
        preferenceStorage,
        analyticsHelper,
        externalInviteIntentHelper,
        getMatchedContactsUseCase,
        contactsRepository,
        userRelationActionDelegate,
        appExecutors
    ) as T
}
