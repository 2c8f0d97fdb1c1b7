/*
 * Builds an Epoxy list of friend requests, showing either the incoming or the outgoing list
 * depending on showRequestType. The fragment sets the request lists, the selected type and the ids
 * of users whose actions are loading on the properties, and buildModels turns them into rows. The
 * first row is an empty-state view when the selected list is empty, otherwise a count header. Each
 * user then gets a row whose clicks go back through the constructor callbacks.
 */
package com.rentetor.rentetor.ui.friends_overview.requests

import android.content.Context
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.EpoxyController
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.FriendRequestStatus
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.ui._utils.UserItemRelationButton
import com.rentetor.rentetor.views.EmptyStateViewModel_
import com.rentetor.rentetor.views.EpoxyModelProperty
import com.rentetor.rentetor.views.ExpandedUserItemModel_
import com.rentetor.rentetor.views.TextRowViewModel_
import com.rentetor.rentetor.views.UserItemModel_

/**
 * Passing the async background handler for both model building and diffing makes buildModels run
 * off the main thread. The callbacks it sets on rows therefore only forward the clicked user to
 * the owner.
 */
class RequestsController(
    private val context: Context,
    private val requestClicked: (UserWithRelation) -> Unit,
    private val userActionClicked: (UserItemRelationButton.Action, UserWithRelation) -> Unit,
    private val addFriendsClicked: () -> Unit
) : EpoxyController(
    EpoxyAsyncUtil.getAsyncBackgroundHandler(),
    EpoxyAsyncUtil.getAsyncBackgroundHandler()
) {

    /**
     * Both lists keep every user of their kind, but only the list that showRequestType selects is
     * rendered in a given build.
     */
    var incomingRequests by EpoxyModelProperty<List<UserWithRelation>> { emptyList() }
    var outgoingRequests by EpoxyModelProperty<List<UserWithRelation>> { emptyList() }
    /**
     * Only INCOMING and OUTGOING produce rows. Any other status builds an empty list.
     */
    var showRequestType: FriendRequestStatus by EpoxyModelProperty<FriendRequestStatus> { FriendRequestStatus.INCOMING }
    /**
     * Holds the user id whose primary action shows a loading state. When it is null, no row
     * matches, so no row shows it.
     */
    var userActionLoadingUserId: Long? by EpoxyModelProperty<Long?> { null }
    var secondaryUserActionLoadingUserId: Long? by EpoxyModelProperty<Long?> { null }

    /**
     * Ids are user ids or fixed strings. Both branches use "requestsCount", but only one branch
     * runs per build, so they never meet. A user listed twice in one list would produce a repeated
     * id.
     */
    override fun buildModels() {
        when (showRequestType) {
            FriendRequestStatus.INCOMING -> {
                // The empty state has no action button here. The outgoing empty state adds one
                // that leads to adding friends.
                if (incomingRequests.isEmpty()) {
                    add(EmptyStateViewModel_().apply {
                        id("emptyIncomingState")
                        image(R.drawable.ic_empty_state_requests)
                        imageSize(R.dimen.empty_state_default_image_size)
                        subtitleText(context.resources.getText(R.string.friend_requests_in_empty_state_subtitle))
                    })
                } else {
                    add(TextRowViewModel_().apply {
                        id("requestsCount")
                        textAppearance(R.style.TextRowRequests)
                        // The size is passed twice: once to choose the plural form and once as the
                        // format argument. For 3 requests, the "other" form is chosen and shows 3.
                        text(context.resources.getQuantityString(
                            R.plurals.friend_requests_in_total_count,
                            incomingRequests.size,
                            incomingRequests.size
                        ))
                    })
                }

                // This loop runs after either header. On an empty list it adds nothing, so the
                // empty state stands alone.
                for (userWithRelation in incomingRequests) {
                    val (user, relation) = userWithRelation
                    // A user whose relation is no longer an incoming request gets the compact row,
                    // which has a primary action only and no reject button.
                    if (relation is UserRelation.IncomingRequest) {
                        add(ExpandedUserItemModel_().apply {
                            id(user.id)
                            user(user)
                            relation(relation)

                            // With userActionLoadingUserId = 42, only the row for user 42 shows
                            // its primary action as loading.
                            isPrimaryActionLoading(user.id == userActionLoadingUserId)
                            primaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            // The reject action is fixed for every expanded incoming row, and its
                            // click is reported through the same userActionClicked callback as the
                            // primary action.
                            secondaryAction(UserItemRelationButton.Action.RejectIncomingRequest)
                            isSecondaryActionLoading(user.id == secondaryUserActionLoadingUserId)
                            secondaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            userClicked { requestClicked(userWithRelation) }
                        })
                    } else {
                        // The compact row still reports primary actions and user clicks, but it
                        // has no secondary loading state.
                        add(UserItemModel_().apply {
                            id(user.id)
                            user(user)
                            relation(relation)

                            isPrimaryActionLoading(user.id == userActionLoadingUserId)
                            primaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            userClicked { requestClicked(userWithRelation) }
                        })
                    }
                }
            }
            FriendRequestStatus.OUTGOING -> {
                // The outgoing empty state adds a button that calls addFriendsClicked.
                if (outgoingRequests.isEmpty()) {
                    add(EmptyStateViewModel_().apply {
                        id("emptyOutgoingState")
                        image(R.drawable.ic_empty_state_requests)
                        imageSize(R.dimen.empty_state_default_image_size)
                        subtitleText(context.resources.getText(R.string.friend_requests_out_empty_state_title))
                        buttonText(context.resources.getText(R.string.friend_requests_in_empty_state_button))
                        actionButtonOnClick { addFriendsClicked() }
                    })
                } else {
                    add(TextRowViewModel_().apply {
                        id("requestsCount")
                        text(
                            context.resources.getQuantityString(
                                R.plurals.friend_requests_out_total_count,
                                outgoingRequests.size,
                                outgoingRequests.size
                            )
                        )
                        textAppearance(R.style.TextRowRequests)
                    })
                }

                // This mirrors the incoming loop. Only the relation type that is checked and the
                // secondary action differ.
                for (userWithRelation in outgoingRequests) {
                    val (user, relation) = userWithRelation
                    if (relation is UserRelation.OutgoingRequest) {
                        add(ExpandedUserItemModel_().apply {
                            id(user.id)
                            user(user)
                            relation(relation)

                            isPrimaryActionLoading(user.id == userActionLoadingUserId)
                            primaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            // Every expanded outgoing row offers cancelling the request as its
                            // secondary action.
                            secondaryAction(UserItemRelationButton.Action.CancelOutgoingRequest)
                            isSecondaryActionLoading(user.id == secondaryUserActionLoadingUserId)
                            secondaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            userClicked { requestClicked(userWithRelation) }
                        })
                    } else {
                        // A user whose relation is no longer an outgoing request falls back to the
                        // compact row with only its primary action.
                        add(UserItemModel_().apply {
                            id(user.id)
                            user(user)
                            relation(relation)

                            isPrimaryActionLoading(user.id == userActionLoadingUserId)
                            primaryActionClicked { action -> userActionClicked(action, userWithRelation) }

                            userClicked { requestClicked(userWithRelation) }
                        })
                    }
                }
            }
            else -> {}
        }
    }
}
