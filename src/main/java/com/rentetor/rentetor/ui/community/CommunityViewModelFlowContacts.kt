package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase

/**
 * Matches contacts that are unrelated or have sent a request, with matched contacts ordered first.
 */
class CommunityViewModelFlowContacts(
    private val getMatchedContactsUseCase: GetMatchedContactsUseCase
) {

    // The trigger value only restarts the flow; the first parameter of runFlow keeps its default.
    fun flowFor(value: Boolean) =
        getMatchedContactsUseCase.runFlow(
            filteredUserRelations = setOf(FriendshipRelation.UNRELATED, FriendshipRelation.INCOMING_REQUEST),
            ordering = GetMatchedContactsUseCase.Ordering.MATCHED_FIRST
        )
}
