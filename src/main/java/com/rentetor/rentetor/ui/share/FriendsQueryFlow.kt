/*
 * Streams friend search results for a query from the view model's friends repository into the
 * caller's collector, suspending until that repository flow finishes.
 */
package com.rentetor.rentetor.ui.share

import com.rentetor.rentetor.core.FetchStrategy
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull

import kotlinx.coroutines.flow.FlowCollector

internal class FriendsQueryFlow(private val viewModel: ShareBottomSheetDialogViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<UserWithRelation.Friend>>>,
        query: String
    ) {
        // The query passes through orNull() and the fetch strategy is fixed to NEVER.
        viewModel.friendsRepository.loadFriendsFlow(
            query.orNull(),
            FetchStrategy.NEVER
        ).collect(collector)
    }
}
