/*
 * Reduces the optional experiences listing and the viewed user's relation into the view state for
 * the experiences section. The access checks come before the listing: a blocked relation comes
 * first, then a private user who is not a friend, and only after those is the paged state
 * examined. Each call logs its result.
 */
package com.rentetor.rentetor.ui.user_details

import com.rentetor.rentetor.core.Optional
import com.rentetor.rentetor.core.PagedListingPro
import com.rentetor.rentetor.core.PagedListingPro.PagedListState.ErrorNoResults
import com.rentetor.rentetor.core.PagedListingPro.PagedListState.LoadingNoResults
import com.rentetor.rentetor.core.PagedListingPro.PagedListState.NoResults
import com.rentetor.rentetor.core.PagedListingPro.PagedListState.Results
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import timber.log.Timber

internal object ExperiencesStateReducer : Function2<Optional<PagedListingPro.PagedListState<TimelineEvent>>,
    UserWithRelation, UserDetailsContract.ViewState.ExperiencesState> {
  override fun invoke(
    optionalExperiencesPagedListing: Optional<PagedListingPro.PagedListState<TimelineEvent>>,
    userWithRelation: UserWithRelation
  ): UserDetailsContract.ViewState.ExperiencesState {
    val pagedListingPro = optionalExperiencesPagedListing.orNull()
    // For example, a PRIVATE user with a Friend relation and a Results listing gets Results, while
    // the same user without a friend relation gets NotAllowed whatever the listing holds.
    val newState =
            if (userWithRelation.relation is UserRelation.Blocked) {
              UserDetailsContract.ViewState.ExperiencesState.EmptyState.Blocked
            } else if (userWithRelation.user.type == UserType.PRIVATE
                    && userWithRelation.relation !is UserRelation.Friend) {
              UserDetailsContract.ViewState.ExperiencesState.EmptyState.NotAllowed
            } else if (pagedListingPro is NoResults || pagedListingPro == null) {
              UserDetailsContract.ViewState.ExperiencesState.EmptyState.Empty(userWithRelation.user.type)
            } else if (pagedListingPro is LoadingNoResults) {
              // This covers the first page while it is loading and nothing is shown yet.
              UserDetailsContract.ViewState.ExperiencesState.LoadingNoResults
            } else if (pagedListingPro is ErrorNoResults) {
              // The error from the listing is passed through unchanged.
              UserDetailsContract.ViewState.ExperiencesState.Error(pagedListingPro.error)
            } else if (pagedListingPro is Results) {
              UserDetailsContract.ViewState.ExperiencesState.Results(pagedListingPro.results)
            } else {
              // Reached only for a listing state outside the four kinds handled above.
              throw UnsupportedOperationException()
            }
    // Every computed state is logged at error level, together with the listing state it came from.
    Timber.e("experiencesState: newState: $newState | pagedListingPro: $pagedListingPro")
    return newState
  }
}
