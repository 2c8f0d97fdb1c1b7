/*
 * Shows a user's profile header inside a collapsing app bar. Each data property setter stores its
 * value and calls bind(), which looks up every view by id and sets visibility, button style,
 * texts, images and counters from the user and the viewer's relation to them. Bind also attaches
 * whichever click callbacks are non-null at that moment, so callbacks must be assigned before data
 * for their listeners to be wired. While the view is attached to a window, an offset listener
 * cross-fades the expanded header content and the collapsed title as the bar scrolls.
 */
package com.rentetor.rentetor.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.UserRelation
import com.rentetor.rentetor.domain.model.UserType
import com.rentetor.rentetor.domain.model.UserWithRelation
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.utils.GlideApp

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.math.abs

class ProfileCollapsingUserToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
): AppBarLayout(context, attrs, defStyleAttrs) {
    /**
     * While this is null, bind() returns without touching any view, so counts set earlier only
     * show once a user arrives.
     */
    var userWithRelation: UserWithRelation? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * When non-null this replaces user.favoritesCounter in bind(); setting it back to null falls
     * back to the user's counter.
     */
    var favoritesCount: Int? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Unlike the other counts this has no fallback on the user object, so the try-outs counter
     * text changes only while this is non-null.
     */
    var tryOutsCount: Int? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Replaces user.followersCounter when set; it is shown only for another public user who is not
     * a friend.
     */
    var followersCount: Int? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Replaces user.friendsCounter when set; it is shown only when the relation is Friend and the
     * profile is not our own.
     */
    var friendsCount: Int? = null
        set(value) {
            field = value
            bind()
        }

    /**
     * Setting a callback does not call bind(); each one is read only inside bind(), so one
     * assigned after the last bind() never reaches its view.
     */
    var backClicked: (() -> Unit)? = null
    var favoritesClicked: (() -> Unit)? = null
    var tryOutsClicked: (() -> Unit)? = null
    var connectionsClicked: (() -> Unit)? = null
    var externalLinkClicked: (() -> Unit)? = null
    var aboutClicked: (() -> Unit)? = null
    var avatarClicked: (() -> Unit)? = null
    var fabClicked: (() -> Unit)? = null
    var userOptionsClicked: (() -> Unit)? = null
    var userActionClicked: (() -> Unit)? = null
    var editClicked: (() -> Unit)? = null

    /**
     * Time of the last alpha change the offset listener applied; init seeds it, so scroll events
     * in the first 33 ms after creation are dropped unless they reach an end state.
     */
    private var lastOffsetUpdate: Long = 0L
    // fades the expanded header out and the collapsed title in, throttled to ~30 updates per second
    private val onOffsetChangedListener = OnOffsetChangedListener { appBarLayout, offset ->
        val scrollPercentage = 1 - abs(offset / (appBarLayout.height * 0.7))
        // The fraction above is 1.0 at offset 0 and 0.0 after scrolling 70% of the bar's height.
        // For example, height 500 and offset -175 give 1 - 175 / 350 = 0.5. Past that point it
        // drops below zero.
        val currentTimeMillis = System.currentTimeMillis()
        // If the clock has moved backwards, resetting the stamp keeps the difference below from
        // staying negative, which would otherwise hold every update inside the skip window.
        if (currentTimeMillis < lastOffsetUpdate) {
            lastOffsetUpdate = currentTimeMillis
        }
        // Skip updates that come within 33 ms of the last applied one, but never skip a value of
        // exactly 0.0 or 1.0, nor the fully collapsed offset. Offset 0 gives 1.0, so the fully
        // expanded and fully collapsed states are always applied even when they arrive inside the window.
        if (currentTimeMillis - lastOffsetUpdate < 33 && scrollPercentage !in listOf(0.0, 1.0)
            && offset != -appBarLayout.totalScrollRange) {
            return@OnOffsetChangedListener
        }
        // Only applied updates are stamped, so the 33 ms window is measured from the last visible
        // change.
        lastOffsetUpdate = currentTimeMillis
        // The header uses the fraction and the title uses its complement, so at 0.5 both are half
        // transparent.
        findViewById<ConstraintLayout>(R.id.constraint).alpha = scrollPercentage.toFloat()
        findViewById<TextView>(R.id.tv_title).alpha = 1 - scrollPercentage.toFloat()
    }

    init {
        // With attachToRoot true the inflated views become children of this app bar.
        LayoutInflater.from(context).inflate(R.layout.partial_user_profile_toolbar, this, true)
        lastOffsetUpdate = System.currentTimeMillis()
    }

    /**
     * Each call repeats every view lookup, image load and listener assignment. Because each setter
     * calls it, setting the user and four counts runs it five times.
     */
    fun bind() {
        // In the block below, the explicit count properties take precedence over the counters
        // stored on the user.
        userWithRelation?.let { (user, relation) ->
            val favoritesCount = favoritesCount ?: user.favoritesCounter
            val tryOutsCount = tryOutsCount
            val friendsCount = friendsCount ?: user.friendsCounter
            val followersCount = followersCount ?: user.followersCounter

            with(findViewById<ImageButton>(R.id.btn_nav_back)) {
                // The back button is hidden on our own profile.
                setToVisibility(!user.isOurOwnUser)
            }

            //FAB
            with(findViewById<FloatingActionButton>(R.id.btn_fab)) {
                // The FAB shows for our own profile with a settings icon or for a friend with a
                // chat icon. When hidden, its icon is still set to chat.
                setToVisibility(user.isOurOwnUser || relation is UserRelation.Friend)
                setImageResource(if (user.isOurOwnUser) R.drawable.ic_settings else R.drawable.ic_user_details_chat)
            }

            // The edit button appears only on our own profile.
            with(findViewById<TextView>(R.id.btn_edit_profile)) {
                setToVisibility(user.isOurOwnUser)
            }

            with(findViewById<FrameLayout>(R.id.fl_more_button)) {
                // The more-options button shows for other users unless they are blocked.
                setToVisibility(!user.isOurOwnUser && relation !is UserRelation.Blocked)
            }

            // user type specific elements
            with(findViewById<CardView>(R.id.card_favorites)) {
                // Because && binds tighter than ||, this reads as: own profile, or friend, or
                // (public and not blocked). For example, an unrelated private user hides both this
                // card and the connections card below.
                setToVisibility(user.isOurOwnUser
                        || relation is UserRelation.Friend
                        || user.type == UserType.PUBLIC && relation !is UserRelation.Blocked)
            }
            // The try-outs card only ever appears on our own profile.
            with(findViewById<CardView>(R.id.card_tryouts)) {
                setToVisibility(user.isOurOwnUser)
            }
            with(findViewById<CardView>(R.id.card_connections)) {
                setToVisibility(user.isOurOwnUser
                        || relation is UserRelation.Friend
                        || user.type == UserType.PUBLIC && relation !is UserRelation.Blocked)
            }

            //user_relation_actions
            with(findViewById<FrameLayout>(R.id.fl_user_relation_action)) {
                // The relation action button is shown only on other users' profiles.
                setToVisibility(!user.isOurOwnUser)
            }
            // The four blocks on the relation button below each run their own when. Any new
            // relation case needs matching arms in all four to keep background, color, label and
            // icon consistent.
            val isBlocked = relation is UserRelation.Blocked
            with(findViewById<TextView>(R.id.btn_user_relation_action)) {
                // The first matching arm wins: blocked, friend and followed public users get the
                // secondary style. An unrelated user, or an unfollowed public user, gets the
                // partner style only for partner type CONTEST. For example, a public, unfollowed
                // user with an OutgoingRequest relation takes that earlier arm and never reaches
                // the OutgoingRequest arm.
                setBackgroundResource(
                    when {
                        isBlocked -> R.drawable.sl_secondary_button_style
                        relation is UserRelation.Friend -> R.drawable.sl_secondary_button_style
                        relation.isFollowed && user.type == UserType.PUBLIC -> R.drawable.sl_secondary_button_style
                        relation is UserRelation.Unrelated || (user.type == UserType.PUBLIC && relation.isFollowed.not()) -> {
                            when (user.partnerData?.typeValue) {
                                PartnerType.CONTEST -> R.drawable.sl_partners_button_style
                                else -> R.drawable.sl_friend_button_style
                            }
                        }
                        relation is UserRelation.OutgoingRequest -> R.drawable.sl_secondary_button_style
                        relation is UserRelation.IncomingRequest -> R.drawable.sl_friend_button_style
                        else -> R.drawable.sl_friend_button_style
                    }
                )
            }
            with(findViewById<TextView>(R.id.btn_user_relation_action)) {
                setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        when {
                            // The arm order matches the background block, so gray text goes with
                            // each secondary-styled background.
                            isBlocked -> R.color.middle_gray
                            relation is UserRelation.Friend -> R.color.middle_gray
                            relation.isFollowed && user.type == UserType.PUBLIC -> R.color.middle_gray
                            relation is UserRelation.Unrelated || (user.type == UserType.PUBLIC && relation.isFollowed.not()) -> {
                                when (user.partnerData?.typeValue) {
                                    PartnerType.CONTEST -> R.color.sl_contest_text_color
                                    else -> R.color.sl_friend_label_text_state
                                }
                            }
                            relation is UserRelation.OutgoingRequest -> R.color.middle_gray
                            relation is UserRelation.IncomingRequest -> R.color.sl_friend_label_text_state
                            else -> R.color.sl_friend_label_text_state
                        }
                    )
                )
            }
            with(findViewById<TextView>(R.id.btn_user_relation_action)) {
                setText(
                    when {
                        // Here Friend is tested before blocked, unlike the two blocks above, and
                        // the label for unrelated users depends on user type rather than partner
                        // type. A relation matching no arm throws UnsupportedOperationException
                        // out of bind().
                        relation is UserRelation.Friend -> R.string.user_item_relation_status_friend_label
                        isBlocked -> R.string.user_item_relation_status_unblock_user_label
                        relation.isFollowed && user.type == UserType.PUBLIC -> R.string.user_item_relation_status_following_influencer_label
                        relation is UserRelation.Unrelated || (user.type == UserType.PUBLIC && relation.isFollowed.not()) -> {
                            when (user.type) {
                                UserType.PRIVATE -> R.string.non_friend_details_add_friend_button
                                UserType.PUBLIC -> R.string.user_item_relation_status_follow_influencer_label
                            }
                        }
                        relation is UserRelation.OutgoingRequest -> R.string.non_friend_details_cancel_outgoing_request_button
                        relation is UserRelation.IncomingRequest -> R.string.non_friend_details_request_received_button
                        else -> throw UnsupportedOperationException()
                    }
                )
            }
            with(findViewById<TextView>(R.id.btn_user_relation_action)) {
                // The chevron is shown for a friend, or for a followed public user who is not
                // blocked.
                val drawableResource = if (relation is UserRelation.Friend
                    || (!isBlocked && user.type == UserType.PUBLIC && relation.isFollowed)
                ) R.drawable.ic_chevron_down_small else 0
                // Passing 0 for the end drawable removes a chevron left over from an earlier bind.
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, drawableResource, 0)
            }

            // click listeners
            userActionClicked?.let { action ->
                findViewById<TextView>(R.id.btn_user_relation_action).setOnClickListener {
                    // The callback is captured when bind() runs. If a callback is null at that
                    // point, the view's earlier listener is left in place rather than cleared; the
                    // same applies to each listener below.
                    action()
                }
            }

            editClicked?.let { action ->
                findViewById<TextView>(R.id.btn_edit_profile).setOnClickListener {
                    action()
                }
            }

            avatarClicked?.let { action ->
                findViewById<CircleImageView>(R.id.iv_profile).setOnClickListener {
                    action()
                }
            }

            favoritesClicked?.let { action ->
                findViewById<CardView>(R.id.card_favorites).setOnClickListener {
                    action()
                }
            }

            tryOutsClicked?.let { action ->
                findViewById<CardView>(R.id.card_tryouts).setOnClickListener {
                    action()
                }
            }

            connectionsClicked?.let { action ->
                findViewById<CardView>(R.id.card_connections).setOnClickListener {
                    action()
                }
            }

            externalLinkClicked?.let { action ->
                findViewById<TextView>(R.id.tv_external_link).setOnClickListener {
                    action()
                }
            }

            aboutClicked?.let { action ->
                findViewById<TextView>(R.id.tv_about).setOnClickListener {
                    action()
                }
            }

            backClicked?.let { action ->
                findViewById<ImageButton>(R.id.btn_nav_back).setOnClickListener {
                    action()
                }
            }

            fabClicked?.let { action ->
                findViewById<FloatingActionButton>(R.id.btn_fab).setOnClickListener {
                    action()
                }
            }

            userOptionsClicked?.let { action ->
                findViewById<FrameLayout>(R.id.fl_more_button).setOnClickListener {
                    action()
                }
            }

            // background photo
            GlideApp.with(findViewById<ImageView>(R.id.iv_profile_photo_background))
                .load(user.backgroundUrl)
                .placeholder(R.drawable.me_background_photo_empty_state)
                .into(findViewById<ImageView>(R.id.iv_profile_photo_background))

            // profile photo
            GlideApp.with(findViewById<CircleImageView>(R.id.iv_profile))
                .load(user.avatarUrl)
                .asUserAvatar()
                .into(findViewById<CircleImageView>(R.id.iv_profile))

            // partner/verification/username elements
            val verificationBadge =
                if (user.isVerified) R.drawable.ic_user_verified_small else 0
            // The about text needs both a partner summary and a public user, while the external
            // link needs only a website URL. The row holding both is visible if either applies.
            val verifiedOptionsVisible =
                user.partnerData?.summary != null && user.type == UserType.PUBLIC
            val externalLinkVisible = user.partnerData?.websiteUrl != null
            with(findViewById<LinearLayout>(R.id.ll_verified_options)) {
                setToVisibility(verifiedOptionsVisible || externalLinkVisible)
            }
            with(findViewById<TextView>(R.id.tv_external_link)) {
                setToVisibility(externalLinkVisible)
            }
            // The link text changes only when a display URL exists; otherwise it keeps its
            // previous text.
            user.partnerData?.displayUrl?.let {
                findViewById<TextView>(R.id.tv_external_link).text = it
            }
            with(findViewById<TextView>(R.id.tv_about)) {
                setToVisibility(verifiedOptionsVisible)
            }
            // The verification badge is placed as the end drawable next to the name. A value of 0
            // clears it for unverified users.
            findViewById<TextView>(R.id.tv_username).text = user.username
            findViewById<TextView>(R.id.tv_username).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                verificationBadge,
                0
            )
            // Adds the partner type label for public users, except when the partner type is
            // PUBLIC. For example, identifier shop1 with a type label of Brand and country Spain
            // gives "@shop1 - Brand - Spain".
            val verificationSource = when {
                user.type == UserType.PUBLIC -> {
                    when {
                        user.partnerData?.typeValue == PartnerType.PUBLIC -> ""
                        user.partnerData?.typeAsStringRes != null -> {
                            " - ${
                                resources.getString(user.partnerData!!.typeAsStringRes!!)
                            }"
                        }
                        else -> ""
                    }
                }
                else -> ""
            }
            // This is empty when the country or its name is null, so no trailing dash is left.
            val region = user.country?.name?.let { " - $it" } ?: ""
            findViewById<TextView>(R.id.tv_user_info).text =
                "@${user.identifier}$verificationSource$region"

            // collapsed title
            findViewById<TextView>(R.id.tv_title).text = user.username
            // The collapsed title repeats the name and badge, so the fully collapsed bar shows the
            // same identity as the expanded header.
            findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                verificationBadge,
                0
            )

            // description
            findViewById<TextView>(R.id.tv_description).setToVisibility(
                user.bio.isNullOrBlank().not())
            // A blank bio hides the view, but the text is still assigned.
            findViewById<TextView>(R.id.tv_description).text = user.bio

            // user counters
            if (favoritesCount != null) {
                // Counts outside 0..9999, negatives included, display as +9999, while the plural
                // label uses the real count. For example, 12000 shows +9999 with the plural form
                // chosen for 12000.
                val displayedFavoritesCount =
                    favoritesCount.takeIf { it in 0..9999 }?.toString() ?: "+9999"
                findViewById<TextView>(R.id.tv_favorites_counter).text =
                    displayedFavoritesCount
                findViewById<TextView>(R.id.tv_favorites_counter_label).text =
                    findViewById<TextView>(R.id.tv_favorites_counter_label).context.resources.getQuantityString(
                        R.plurals.user_details_favorites_counter_button,
                        favoritesCount
                    )
            }

            // This runs only when the tryOutsCount property is set, since it has no user fallback.
            if (tryOutsCount != null) {
                val displayedTryOutsCount =
                    tryOutsCount.takeIf { it in 0..9999 }?.toString() ?: "+9999"
                findViewById<TextView>(R.id.tv_tryouts_counter).text =
                    displayedTryOutsCount
                findViewById<TextView>(R.id.tv_tryouts_counter_label).text =
                    findViewById<TextView>(R.id.tv_tryouts_counter_label).context.resources.getQuantityString(
                        R.plurals.user_details_tryouts_counter_button,
                        tryOutsCount
                    )
            }

            // On another user's profile the connections card shows friends for a friend, otherwise
            // followers for a public user. If neither case matches, both texts keep whatever an
            // earlier bind set.
            if (user.isOurOwnUser.not()) {
                when {
                    friendsCount != null && relation is UserRelation.Friend -> {
                        val displayedFriendsCount =
                            friendsCount.takeIf { it in 0..9999 }?.toString() ?: "+9999"
                        findViewById<TextView>(R.id.tv_connections_counter).text =
                            displayedFriendsCount
                        findViewById<TextView>(R.id.tv_connections_counter_label).text =
                            findViewById<TextView>(R.id.tv_connections_counter_label).context.resources.getQuantityString(
                                R.plurals.user_details_friends_counter_button,
                                friendsCount
                            )
                    }
                    followersCount != null && user.type == UserType.PUBLIC -> {
                        val displayedFollowersCount =
                            followersCount.takeIf { it in 0..9999 }?.toString() ?: "+9999"
                        findViewById<TextView>(R.id.tv_connections_counter).text =
                            displayedFollowersCount
                        findViewById<TextView>(R.id.tv_connections_counter_label).text =
                            findViewById<TextView>(R.id.tv_connections_counter_label).context.resources.getQuantityString(
                                R.plurals.user_details_followers_counter_button,
                                followersCount
                            )
                    }
                }
            } else {
                // On our own profile the number is cleared and only the generic connections label
                // is shown.
                findViewById<TextView>(R.id.tv_connections_counter).text = ""
                findViewById<TextView>(R.id.tv_connections_counter_label).text =
                    findViewById<TextView>(R.id.tv_connections_counter_label).resources.getText(
                        R.string.user_details_connections_button
                    )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is registered only while attached, so offset events never reach a detached
        // view.
        addOnOffsetChangedListener(onOffsetChangedListener)
    }

    override fun onDetachedFromWindow() {
        // Removing it here pairs with the add in onAttachedToWindow, so a detach and re-attach
        // does not register the listener twice.
        removeOnOffsetChangedListener(onOffsetChangedListener)
        super.onDetachedFromWindow()
    }
}
