/*
 * Turns a paged list of users into an Epoxy list, and adds a fixed header plus a footer or error
 * view chosen from `listState`. `buildItemModel` makes one row per user, combining it with the
 * current `userRelations` and the user whose action is loading. `addModels` then places those rows
 * according to the list state. Both models and diffs are built on Epoxy's async background
 * handler.
 */
package com.rentetor.rentetor.ui.total_likes

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * The same background handler is given to the paging controller for building models and for
 * diffing.
 */
class TotalLikesController(
    val onUserClicked: (UserWithRelation) -> Unit,
    val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val retryRequestClicked: () -> Unit,
    private val retryLoadNextPageClicked: () -> Unit
) : PagedListEpoxyController<User>(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    var listState: TotalLikesContract.ListState by EpoxyModelProperty {
        TotalLikesContract.ListState.LoadingList(null)
    }

    var userActionLoadingUserId: Long? by EpoxyModelProperty(true) { null }

    var userRelations: UserRelations by EpoxyModelProperty(true) { UserRelations(emptyMap()) }

    /**
     * Null items are placeholders, which this controller rejects with an exception, so the paged
     * list must not supply them.
     */
    override fun buildItemModel(currentPosition: Int, user: User?): EpoxyModel<*> {
        if (user == null) throw UnsupportedOperationException()

        // The row's id comes from the user id, so Epoxy diffing matches rows by user.
        val userWithRelation = user.with(userRelations)
        return UserItemModel_()
            .id(userWithRelation.user.id)
            .user(userWithRelation.user)
            .relation(userWithRelation.relation)
            .isPrimaryActionLoading(userWithRelation.user.id == userActionLoadingUserId)
            .primaryActionClicked { userActionClicked(it, userWithRelation) }
            .userClicked { onUserClicked(userWithRelation) }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        val list = listState
        // The header is added in every state, before anything else, and always under the same id.
        DummyHeaderForKeepingScrollOnTop_()
            .id("dummyHeaderForKeepingScrollOnTop")
            .addTo(this)
        // Paged rows are added only in the `LoadingList` and `Results` states; in the `Error`
        // state only the header and the error view are shown.
        when (list) {
            is TotalLikesContract.ListState.LoadingList -> {
                super.addModels(models)
                (when {
                    list.results?.isLoadingMore == true -> Resource.Loading<Unit>(Unit)
                    list.results?.loadingMoreError != null -> Resource.Failure<Unit>(null, list.results.loadingMoreError)
                    else -> Resource.Success<Unit>(Unit)
                })
                    .run {
                        // The footer uses the same id here as in `Results`, so it stays one model
                        // when the state switches between the two.
                        LoadingModel_()
                            .id("loading next page")
                            .networkState(this)
                            .onRetryClicked(retryLoadNextPageClicked)
                            .addTo(this@TotalLikesController)
                    }
            }
            is TotalLikesContract.ListState.Results -> {
                super.addModels(models)
                when {
                    list.isLoadingMore -> Resource.Loading<Unit>(Unit)
                    list.loadingMoreError != null -> Resource.Failure<Unit>(null, list.loadingMoreError)
                    else -> Resource.Success<Unit>(Unit)
                }.run {
                    LoadingModel_()
                        .id("loading next page")
                        .networkState(this)
                        .onRetryClicked(retryLoadNextPageClicked)
                        .addTo(this@TotalLikesController)
                }
            }
            is TotalLikesContract.ListState.Error -> {
                EmptyStateViewModel_()
                    .id("error")
                    .image(R.drawable.empty_state_no_connection)
                    .run {
                        // A message carried by the error is shown in preference to the generic
                        // string for its error type.
                        if (list.error.errorMessage != null) subtitleText(list.error.errorMessage)
                        else subtitleText(list.error.type.stringRes)
                    }
                    .buttonText(R.string.generic_retry)
                    .actionButtonOnClick(retryRequestClicked)
                    .addTo(this)
            }
        }
    }
}
