package com.rentetor.rentetor.ui.user_experiences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits true in friends mode while the selected user is not the last one in the list.
class NotLastFriendFlow(
    private val source: Flow<Long?>,
    private val viewModel: UserExperiencesViewModelFlow
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect {
        // Mode is re-read on each id. An empty userIds list makes last() throw, and a null id
        // yields true.
        collector.emit(when (val mode = viewModel.mode) {
            is UserExperiencesViewModelFlow.Companion.Mode.Friends -> mode.userIds.last() != it
            else -> false
        })
    }
}
