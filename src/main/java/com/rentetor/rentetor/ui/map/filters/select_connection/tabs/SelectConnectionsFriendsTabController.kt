/*
 * Builds the friends tab of the connection picker with Epoxy, mirroring the followed tab: one
 * listState value picks whether buildModels emits a loading row, one row per friend, an error
 * view, an empty-state view or a no-results view. Assigning listState is the only input, and user
 * taps and the empty-state button are reported through the constructor callbacks. Nothing else is
 * stored between builds.
 */
package com.rentetor.rentetor.ui.map.filters.select_connection.tabs

import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui.map.filters.select_connection.SelectConnectionContract
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.emptyStateView
import com.rentetor.rentetor.views.loadingEpoxyModel
import com.rentetor.rentetor.views.userItemSimple

/**
 * Building and diffing both use Epoxy's async background handler, so buildModels does not run on
 * the main thread.
 */
internal class SelectConnectionsFriendsTabController(
    private val userClicked: (UserWithRelation) -> Unit,
    private val emptyStateClicked: () -> Unit
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Until a caller assigns a state, the lambda's LoadingNoResults is the value read.
     */
    var listState: SelectConnectionContract.ViewState.ListState by EpoxyModelProperty<SelectConnectionContract.ViewState.ListState> {
        SelectConnectionContract.ViewState.ListState.LoadingNoResults
    }

    override fun buildModels() {

        // Reading the delegate once into a local gives smart casts in every branch and a single
        // consistent state per build.
        when (val listState = listState) {
            is SelectConnectionContract.ViewState.ListState.LoadingNoResults -> {
                loadingEpoxyModel {
                    id("myFriendsLoading")
                }
            }
            is SelectConnectionContract.ViewState.ListState.Results -> {
                listState.results.forEach { userWithRelation ->
                    val uid = userWithRelation.user.id
                    userItemSimple {
                        // Row ids come from user ids, which Epoxy uses to match rows across
                        // rebuilds; each friend should appear only once in results.
                        id(uid)
                        user(userWithRelation.user)
                        userClicked { userClicked.invoke(userWithRelation) }
                    }
                }
            }
            is SelectConnectionContract.ViewState.ListState.Error -> {
                emptyStateView {
                    id("error")
                    image(R.drawable.empty_state_no_connection)
                    // When the error has its own message it is shown; otherwise the string
                    // resource of its error type is used.
                    if (listState.error.errorMessage != null) {
                        subtitleText(listState.error.errorMessage)
                    } else {
                        subtitleText(listState.error.type.stringRes)
                    }
                    buttonText(R.string.generic_retry)
                }
            }
            SelectConnectionContract.ViewState.ListState.EmptyState -> {
                emptyStateView {
                    id("empty list state")
                    image(R.drawable.ic_friends_list_empty_state)
                    // Unlike the followed tab, this empty state also fixes the image size as well
                    // as the view height.
                    imageSize(R.dimen.empty_state_default_image_size)
                    viewHeight(R.dimen.empty_state_default_size)
                    subtitleText(R.string.user_my_connections_list_friends_empty_state_message)
                    buttonText(R.string.user_my_connections_list_friends_empty_state_button)
                    // The button hands control back to the owner through emptyStateClicked, with
                    // no argument.
                    actionButtonOnClick { emptyStateClicked.invoke() }
                }
            }
            SelectConnectionContract.ViewState.ListState.NoResults -> {
                emptyStateView {
                    id("EmptyHeader")
                    image(R.drawable.ic_no_results_found)
                    subtitleText(R.string.friends_empty_search_result)
                }
            }
        }
    }
}
