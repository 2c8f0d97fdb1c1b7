/*
 * Wraps GetMatchedContactsUseCase as a function from a Boolean to a LiveData Resource of contacts,
 * so it fits where a function value is expected.
 */
package com.rentetor.rentetor.ui.community

import androidx.lifecycle.LiveData
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.FriendshipRelation
import com.rentetor.rentetor.domain.model.UserContact
import com.rentetor.rentetor.domain.usecase.GetMatchedContactsUseCase

internal class MatchedContactsResult(
    private val getMatchedContactsUseCase: GetMatchedContactsUseCase
) : (Boolean) -> LiveData<Resource<List<UserContact>>> {
    /**
     * The trigger value is not read, so every call passes the same arguments: UNRELATED and
     * INCOMING_REQUEST as the relation filter set, with MATCHED_FIRST ordering.
     */
    override fun invoke(trigger: Boolean): LiveData<Resource<List<UserContact>>> =
        getMatchedContactsUseCase.run(
            filteredUserRelations = setOf(
                FriendshipRelation.UNRELATED,
                FriendshipRelation.INCOMING_REQUEST
            ),
            ordering = GetMatchedContactsUseCase.Ordering.MATCHED_FIRST
        )
}
