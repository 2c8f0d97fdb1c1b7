/*
 * Shows a bottom sheet of actions for one user and reports the chosen action back to the host
 * screen. It reads the user and that user's relation from the navigation arguments, then shows or
 * hides each button and picks its label from that relation. Each click closes the sheet first and
 * then posts one UserOptions value through a view model owned by the activity, so the result still
 * reaches the host after this fragment is gone.
 */
package com.rentetor.rentetor.ui.user_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui.base.BaseBottomSheetDialogFragment

import kotlinx.android.synthetic.main.bottom_sheet_user_options.view.*

class UserOptionsDialogBottomSheet : BaseBottomSheetDialogFragment() {
    // The closed set of results this sheet can post; each button click posts exactly one of these.
    sealed class UserOptions {
        object Chat : UserOptions()
        object RemoveFriend : UserOptions()
        object BlockUser : UserOptions()
        object SendFriendRequest : UserOptions()
        object CancelFriendRequest : UserOptions()
        object AcceptFriendRequest : UserOptions()
        object Follow : UserOptions()
        object Unfollow : UserOptions()
    }

    private val args: UserOptionsDialogBottomSheetArgs by navArgs()

    // The owner is the activity, not this fragment, so the same instance is handed to anything
    // else in that activity that asks for this type with the same owner.
    private val userOptionsDialogResultCallback by viewModels<UserOptionsDialogResultCallbackViewModelFactory>(
        ownerProducer = { requireActivity() },
        factoryProducer = {
            UserOptionsDialogResultCallbackViewModelFactory.Factory()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_user_options, container, false)
    }

    // The view is wired here, after onCreateView has inflated it; requireView() would throw if it
    // were called before the view exists.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val user = args.userWithRelation.user
        val relation = args.userWithRelation.relation

        requireView().tv_title.setText(user.username)
        // The verified icon goes in the end slot; 0 in a slot means no drawable there.
        requireView().tv_title.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0,
            0
        )
        requireView().tv_activity_visible.setToVisibility(relation.isFollowed)
        requireView().button_message.setToVisibility(relation is UserRelation.Friend)
        requireView().button_message.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(UserOptions.Chat)
        }
        // Shown for Friend or OutgoingRequest. The label and the result below use the same Friend
        // test, so an OutgoingRequest gets the cancel text and CancelFriendRequest.
        requireView().button_negative_action_friend.setToVisibility(relation is UserRelation.Friend || relation is UserRelation.OutgoingRequest)
        requireView().button_negative_action_friend.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(
                if (relation is UserRelation.Friend) UserOptions.RemoveFriend
                else UserOptions.CancelFriendRequest
            )
        }
        // The label is set even when the button is hidden; it then has no visible effect.
        requireView().tv_negative_action_friend.setText(
            getText(
                if (relation is UserRelation.Friend) R.string.user_details_bottom_sheet_remove_friend_button
                else R.string.user_details_bottom_sheet_cancel_friend_request_button
            )
        )
        // Shown for Unrelated or IncomingRequest. Unrelated gives SendFriendRequest, and any other
        // visible case (IncomingRequest) gives AcceptFriendRequest.
        requireView().button_positive_action_friend.setToVisibility(relation is UserRelation.Unrelated || relation is UserRelation.IncomingRequest)
        requireView().button_positive_action_friend.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(
                if (relation is UserRelation.Unrelated) UserOptions.SendFriendRequest
                else UserOptions.AcceptFriendRequest
            )
        }
        requireView().tv_positive_action_friend.setText(
            getText(
                if (relation is UserRelation.Unrelated) R.string.user_details_bottom_sheet_send_friend_request_button
                else R.string.user_details_bottom_sheet_accept_friend_request_button
            )
        )
        // Example: a private user who is Unrelated and not followed gets no follow button. The
        // same user when public does get one.
        requireView().button_follow.setToVisibility(
            !relation.isFollowed
                    &&
                    (user.type == UserType.PUBLIC || relation is UserRelation.Friend)
        )
        requireView().button_follow.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(UserOptions.Follow)
        }
        // Its condition is the opposite of the follow button's first test, so the two buttons are
        // never both visible.
        requireView().button_unfollow.setToVisibility(relation.isFollowed)
        requireView().button_unfollow.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(UserOptions.Unfollow)
        }
        // Only a CONTEST partner hides the button; a null partnerData compares unequal to CONTEST,
        // so the button is shown.
        requireView().button_block.setToVisibility(
            user.partnerData?.typeValue != PartnerType.CONTEST
        )
        requireView().button_block.setOnClickListener {
            dismiss()
            userOptionsDialogResultCallback.setResult(
                UserOptions.BlockUser
            )
        }
    }
}
