/*
 * Renders a user's friends list as Epoxy models. Each paged User becomes a clickable row with its
 * relation and action button, and the rows are grouped under letter headers taken from the first
 * character of their ASCII username. The screen sets state, userRelations and
 * userActionLoadingUserId. addModels reads state to pick the paged rows plus a next-page footer, a
 * no-results view, an empty-list view or an error view with retry. Clicks go to the constructor
 * callbacks.
 */
package com.rentetor.rentetor.ui.connections.user_friends

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.core.PagedListingProCombined.PagedListState
import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.data.ResourceProvider
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.domain.model.UserRelations
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.orNull
import com.rentetor.rentetor.extensions.with
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.DummyHeaderForKeepingScrollOnTop_
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.LoadingModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * Model building and diffing both run on Epoxy's async background handler, so buildItemModel and
 * addModels run off the main thread.
 */
class UserFriendsController(
    private val friendsUser: User,
    private val resourceProvider: ResourceProvider,
    private val userClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val retryRequestClicked: () -> Unit,
    private val retryLoadNextPageClicked: () -> Unit
) :
    PagedListEpoxyController<User>(
        modelBuildingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        diffingHandler = EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ) {

    /**
     * Starts as LoadingList with null results, which addModels renders as paged rows plus a footer
     * in the loading state.
     */
    var state: PagedListState<User> by EpoxyModelProperty { PagedListState.LoadingList<User>(null) }
    /**
     * Compared with each user's id in buildItemModel, so only the matching row shows its primary
     * action as loading.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty { null }
    var userRelations: UserRelations by EpoxyModelProperty(true) { UserRelations(emptyMap()) }

    override fun buildItemModel(currentPosition: Int, user: User?): EpoxyModel<*> {
        // Null placeholder items are not supported and throw. Each loaded user is paired with the
        // current userRelations, and its id becomes the model id, so user ids must be unique in
        // the list.
        val userWithRelation = user?.with(userRelations) ?: throw UnsupportedOperationException()
        return UserItemModel_()
            .id(userWithRelation.user.id)
            .user(userWithRelation.user)
            .relation(userWithRelation.relation)
            .isPrimaryActionLoading(userWithRelation.user.id == userActionLoadingUserId)
            .primaryActionClicked { action ->
                userActionClicked(action, userWithRelation)
            }
            .userClicked {
                userClicked(userWithRelation)
            }
    }

    override fun addModels(models: List<EpoxyModel<*>>) {
        // Copied to a local so the smart casts in the when below hold, since the delegated
        // property could change between reads.
        val state = state
        // Added first in every state, with a fixed id.
        add(DummyHeaderForKeepingScrollOnTop_().id("dummyHeaderForKeepingScrollOnTop"))

        // Add the data models
        when (state) {
            is PagedListState.NoResults -> {
                add(
                    EmptyStateViewModel_()
                        .id("noResultsEmptyState")
                        .image(R.drawable.ic_no_results_found)
                        .subtitleText(R.string.friends_empty_search_result)
                )
            }
            is PagedListState.EmptyState -> {
                add(
                    EmptyStateViewModel_().id("followersEmptyState")
                        .image(R.drawable.ic_friends_list_empty_state)
                        .viewHeight(R.dimen.empty_state_default_size)
                        .subtitleText(
                            R.string.user_connections_list_followers_empty_state_message,
                            friendsUser.username
                        )
                )
            }
            is PagedListState.LoadingList -> {
                // models are the item models from buildItemModel. Letter headers are inserted
                // before the base class adds them.
                super.addModels(addHeadersToUserModels(models))
                add(
                    LoadingModel_()
                        .id("loading next page")
                        .networkState(
                            when {
                                // Null results mean the first page is still loading. Otherwise the
                                // footer shows loading while more is loading, then failure if a
                                // load-more error exists, else success.
                                state.results == null -> Resource.Loading(Unit)
                                state.results.isLoadingMore -> Resource.Loading(Unit)
                                state.results.loadingMoreError != null -> Resource.Failure(
                                    null, state.results.loadingMoreError
                                )
                                else -> Resource.Success(Unit)
                            }
                        )
                        .onRetryClicked {
                            retryLoadNextPageClicked()
                        }
                )
            }
            is PagedListState.Results -> {
                super.addModels(addHeadersToUserModels(models))
                add(
                    LoadingModel_()
                        .id("loading next page")
                        .networkState(
                            when {
                                state.isLoadingMore -> Resource.Loading(Unit)
                                // A load-more error becomes a Failure, and the footer's retry
                                // calls retryLoadNextPageClicked.
                                state.loadingMoreError != null -> Resource.Failure(null, state.loadingMoreError)
                                else -> Resource.Success(Unit)
                            }
                        )
                        .onRetryClicked {
                            retryLoadNextPageClicked()
                        }
                )
            }
            is PagedListState.Error -> {
                // A failed list load replaces all rows with a single error view whose button calls
                // retryRequestClicked.
                add(
                    EmptyStateViewModel_().id("followersError")
                        .image(R.drawable.empty_state_no_connection)
                        .imageSize(R.dimen.empty_state_default_image_size)
                        .subtitleText(resourceProvider.getString(R.string.generic_list_error_title))
                        .buttonText(resourceProvider.getString(R.string.generic_retry))
                        .actionButtonOnClick {
                            retryRequestClicked()
                        }
                )
            }
        }

    }

    /**
     * Keeps only UserItemModel_ entries, in order, and puts a header before each run of users
     * sharing a lowercase first character. For example, ann, amy, bob become header A, ann, amy,
     * header B, bob. A letter that comes back after a different one gets another header.
     */
    private fun addHeadersToUserModels(models: List<EpoxyModel<*>>): List<EpoxyModel<*>> = buildList {
        val userModels =
            models.filterIsInstance<UserItemModel_>()

        var lastHeaderChar: Char? = null
        //add in header nodes to create context for readers
        userModels.forEach { userModel ->
            val currentItemHeaderChar = userModel.user.usernameASCII.firstOrNull()?.lowercaseChar()
            // A user with an empty usernameASCII leaves lastHeaderChar null. So every following
            // such user also gets its own header showing "…".
            if (lastHeaderChar == null || lastHeaderChar != currentItemHeaderChar) {
                add(
                    TextRowViewModel_()
                        .id(currentItemHeaderChar.toString().orNull() ?: "…")
                        .text((currentItemHeaderChar?.uppercaseChar() ?: "…").toString())
                        .textAppearance(R.style.TitleUserName)
                )
                lastHeaderChar = currentItemHeaderChar
            }
            add(userModel)
        }
    }
}
