/*
 * Builds a PartnersViewModel from the three injected dependencies for any requested class. The
 * unchecked cast only succeeds when the caller asks for PartnersViewModel or one of its
 * supertypes.
 */
package com.rentetor.rentetor.ui.friends_overview.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentetor.rentetor.data.PartnersRepository
import com.rentetor.rentetor.data.UserRelationRepository
import com.rentetor.rentetor.ui._utils.UserRelationActionDelegate

class PartnersViewModelFactory(
    private val partnersRepository: PartnersRepository,
    private val userRelationActionDelegate: UserRelationActionDelegate,
    private val userRelationRepository: UserRelationRepository
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PartnersViewModel(
            partnersRepository,
            userRelationActionDelegate,
            userRelationRepository
        ) as T
    }

}
