/*
 * Gives ViewModelProvider a PrepareUserDetailsViewModel built from the id, deep link type,
 * preference storage and both repositories this factory holds.
 */
package com.rentetor.rentetor.ui.user_details.prepare_user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.data.UsersRepository
import com.rentetor.rentetor.database.dao.PreferenceStorage

class PrepareUserDetailsViewModelFactory(
    private val userId: Long,
    private val deepLinkType: String,
    private val preferenceStorage: PreferenceStorage,
    private val usersRepository: UsersRepository,
    private val userRelationRepository: UserRelationRepository
): ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not inspected: the same view model is always built and cast to T, so this
     * factory must only be used to request PrepareUserDetailsViewModel.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        PrepareUserDetailsViewModel(
            userId,
            deepLinkType,
            preferenceStorage,
            usersRepository,
            userRelationRepository
        ) as T

}
