/*
 * Renders one timeline event as an Epoxy card: the author header, a photo slider or a single place
 * image, the post comment with clickable mentions and a "read more" cut, the like and comment
 * counters, a preview of the last comment, and the place card. bind fills every view from the
 * event and routes all clicks to the listener. The slider's page position and its page-change
 * callback are kept outside the model and reached through the function attributes.
 * getInitialPagePosition is read on bind, and the attach/detach hooks keep a single callback per
 * ViewPager2, reporting it through pageChangeCallbackAdded and pageChangeCallbackRemoved. unbind
 * cancels the Glide loads.
 */
package com.rentetor.rentetor.ui.timeline

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rd.PageIndicatorView
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.PartnerType
import com.rentetor.rentetor.domain.model.PlaceB2bPlan
import com.rentetor.rentetor.domain.model.PlacePrimaryType
import com.rentetor.rentetor.domain.model.TimelineEvent
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.utils.ClickableSpanTouchListener
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class TimelineEventModel : EpoxyModelWithHolder<TimelineEventModel.Holder>() {
    @EpoxyAttribute
    lateinit var event: TimelineEvent

    /**
     * DoNotHash leaves the listener out of Epoxy's equals/hashCode diffing, so passing a new
     * listener instance by itself does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: TimelineViewHolderListener

    /**
     * Hashed, so a different utils instance counts as a model change and triggers a rebind.
     */
    @EpoxyAttribute
    lateinit var mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils

    /**
     * Called from the page-change callback registered in onViewAttachedToWindow with each newly
     * selected page index.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onPhotoPageChanged: (position: Int) -> Unit

    /**
     * Read on every bind; the result is used both as the slider's current item and as the selected
     * indicator dot.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var getInitialPagePosition: () -> Int

    /**
     * Returns the callback recorded for this ViewPager2, or null if none is recorded; both window
     * hooks use it as their guard.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var getCurrentPageChangeCallback: (
        vpEventExperiencePhoto: ViewPager2
    ) -> ViewPager2.OnPageChangeCallback?

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var pageChangeCallbackAdded: (
        vpEventExperiencePhoto: ViewPager2,
        onPageChangeCallback: ViewPager2.OnPageChangeCallback
    ) -> Unit

    /**
     * Invoked right after unregistering, so the external record matches what is actually
     * registered on the ViewPager2.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var pageChangeCallbackRemoved: (
        vpEventExperiencePhoto: ViewPager2
    ) -> Unit

    /**
     * Hashed, so toggling it makes Epoxy rebind the item, which switches tv_comment between two
     * lines and unlimited lines.
     */
    @EpoxyAttribute
    @JvmField
    var isCommentExpanded: Boolean = false

    var likeLoading = false
    var reminderLoading = false

    override fun bind(holder: Holder) {
        // Local copy, so every click lambda below captures the event bound now rather than reading
        // the property when the click happens.
        val event = event

        // A new adapter is built on each bind, holding this event and the photo-click callback.
        val eventItemSlideImageAdapter = TimelineEventItemSlideImageAdapter(
            listener::onExperiencePhotoClicked,
            event
        )

        holder.vp_event_experience_photo.adapter = eventItemSlideImageAdapter
        // Keeps two pages on each side of the current one laid out.
        holder.vp_event_experience_photo.offscreenPageLimit = 2
        // disable nested scrolling on the ViewPager2's inner RecyclerView
        holder.vp_event_experience_photo
            .children
            .first()
            .isNestedScrollingEnabled = false

        holder.tl_onboard_tab_dots.apply {
            // With three URLs there are three dots; null gives one dot, while an empty list gives
            // zero.
            count = event.picturesUrl?.size ?: 1
        }

        // There are two item layouts: a photo slider vs an option to load the event place's
        // default image. Thus, the photo slider's adapter shall be fed only when there are
        // actual photos from experiences in the list
        val picturesUrl = event.picturesUrl
        if (!picturesUrl.isNullOrEmpty()) {
            eventItemSlideImageAdapter.submitList(picturesUrl)
        } else {
            GlideApp.with(holder.iv_event_place_photo)
                .load(event.place.imageUrl)
                .into(holder.iv_event_place_photo)
        }

        // restore the page position of the photo slider
        val pagePosition = getInitialPagePosition()

        // smoothScroll false jumps straight to the page with no animation.
        holder.vp_event_experience_photo.setCurrentItem(pagePosition, false)
        holder.tl_onboard_tab_dots.setSelected(pagePosition)

        val lastComment = event.lastComment

        // A fresh menu is built on each bind; its item handler and items are set below, before any
        // click on btn_edit_post can show it.
        val menu = PopupMenu(holder.itemView.context, holder.btn_edit_post)

        // The pulse runs while a like request is pending, and clearAnimation is needed because a
        // recycled view may still carry a pulse from an earlier item.
        if (likeLoading) {
            holder.cb_like.startAnimation(
                AnimationUtils.loadAnimation(holder.cb_like.context, R.anim.pulse)
            )
        } else {
            holder.cb_like.clearAnimation()
        }

        if (reminderLoading) {
            holder.cb_reminder.startAnimation(
                AnimationUtils.loadAnimation(holder.cb_reminder.context, R.anim.pulse)
            )
        } else {
            holder.cb_reminder.clearAnimation()
        }

        with(holder) {
            tv_user_name.text = event.user.username

            tv_identifier.text = "@${event.user.identifier}"

            // Resource id 0 means "no drawable" to setCompoundDrawablesWithIntrinsicBounds, so
            // unverified users get no end icon.
            val verifiedIcon = if (event.user.isVerified) R.drawable.ic_user_verified_small else 0

            tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, verifiedIcon, 0)

            GlideApp.with(iv_user_profile_picture)
                .load(event.user.avatarUrl)
                .asUserAvatar()
                .into(iv_user_profile_picture)

            iv_user_profile_picture.setOnClickListener { listener.onUserClicked(event.user) }

            tv_user_name.setOnClickListener { listener.onUserClicked(event.user) }

            fl_like.setOnClickListener { listener.onLikeActionClicked(event) }

            fl_comment.setOnClickListener { listener.onCommentClicked(event) }

            btn_edit_post.setOnClickListener { menu.show() }

            fl_total_likes.setOnClickListener { listener.onTotalLikesActionClicked(event) }

            fl_total_comments.setOnClickListener { listener.onTotalCommentsActionClicked(event) }

            fl_post_click_area.setOnClickListener { listener.onEventClicked(event) }
        }

        // Each known item calls the listener and returns true via let; any other id returns false,
        // which leaves it unhandled.
        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.mi_edit -> listener.onEditPostActionClicked(event).let { true }
                R.id.mi_delete -> listener.onDeletePostActionClicked(event).let { true }
                R.id.mi_report -> listener.onReportPostActionClicked(event).let { true }
                R.id.mi_block -> listener.onBlockActionClicked(event.user).let { true }
                else -> false
            }
        }

        // Own posts and other users' posts inflate different menu resources.
        menu.menuInflater.inflate(
            if (event.user.isOurOwnUser) R.menu.menu_timeline_my_post
            else R.menu.menu_timeline_other_user_post,
            menu.menu
        )

        if (event.user.isOurOwnUser.not()) {
            val blockMenuItem = menu.menu.findItem(R.id.mi_block)
            val partnerData = event.user.partnerData
            // Block is hidden only for CONTEST partners; a user with no partnerData gives null,
            // which is not CONTEST, so Block stays visible.
            blockMenuItem.isVisible = partnerData?.typeValue != PartnerType.CONTEST
        }

        holder.cb_like.isChecked = event.isLiked

        holder.tv_comment.setToVisibility(event.comment.isNullOrBlank().not())

        // The reminder button is shown only for other users' events whose place has no
        // favoriteStatus.
        holder.fl_reminder.setToVisibility(!event.isOurOwnEvent && event.place.favoriteStatus == null)

        if (event.comment.isNullOrBlank().not()) {
            // no highlight when a span is clicked
            holder.tv_comment.highlightColor = Color.TRANSPARENT

            val mentionTextColor = ContextCompat.getColor(holder.tv_comment.context, R.color.mention)
            val commentSpannable = mentionsTokenizerSpannedUtils.getSpannable(
                mentionTextColor,
                event.comment!!,
                event.mentions,
                listener::onMentionClicked
            )

            // The touch listener is given the same spannable that is set as the text below, so
            // span clicks resolve against the displayed text.
            holder.tv_comment.setOnTouchListener(
                ClickableSpanTouchListener(commentSpannable)
            )

            holder.tv_comment.text = commentSpannable
            // reposition the user name according to the existence of a comment
            val lp = holder.tv_user_name.layoutParams as ConstraintLayout.LayoutParams
            // Bias 0 pins the name to the top when a comment sits below it; the else branch uses
            // 0.5 to center it. Reassigning layoutParams applies the change.
            lp.verticalBias = 0.0f
            holder.tv_user_name.layoutParams = lp
        } else {
            val lp = holder.tv_user_name.layoutParams as ConstraintLayout.LayoutParams
            lp.verticalBias = 0.5f
            holder.tv_user_name.layoutParams = lp
        }

        if (isCommentExpanded) {
            // The read-more link is hidden because the whole comment is already visible.
            holder.tv_comment.maxLines = Int.MAX_VALUE

            holder.tv_read_more.setToVisibility(false)
        } else {
            holder.tv_comment.maxLines = 2

            // post defers the check until after layout, when the line count exists; if the layout
            // is still null, nothing is changed.
            holder.tv_comment.post {
                holder.tv_comment.layout?.let {
                    val lines = it.lineCount
                    // For example, a five-line comment capped at two lines has lineCount 2, and
                    // line index 1 reports ellipsized characters, so the read-more link appears.
                    val isLastLineCut = lines > 0 && it.getEllipsisCount(lines - 1) > 0

                    holder.tv_read_more.setToVisibility(isLastLineCut)
                    if (isLastLineCut) {
                        holder.tv_read_more.setOnClickListener {
                            listener.onReadMoreClicked(event)
                        }
                    }
                }
            }
        }

        // The counter rows are hidden when their count is zero.
        holder.fl_total_likes.setToVisibility(event.likesCount != 0)

        holder.fl_total_comments.setToVisibility(event.subEventsCount != 0)

        // The count chooses the plural form and is also formatted into the string, for example 1
        // gives the singular form and 5 the plural.
        holder.tv_total_likes.text = holder.itemView.context.resources.getQuantityString(
            R.plurals.timeline_event_likes_count,
            event.likesCount,
            event.likesCount
        )

        holder.tv_total_comments.text = holder.itemView.context.resources.getQuantityString(
            R.plurals.timeline_item_comments_count,
            event.subEventsCount,
            event.subEventsCount
        )

        // The timestamp is multiplied by 1000 before getTimeAgo, so it is treated as seconds and
        // passed on as milliseconds.
        holder.tv_timestamp.text = DateTimeUtils.getTimeAgo(event.timestamp * 1000)

        // The checkbox is checked whenever the place has any reminderStatus.
        holder.cb_reminder.isChecked = event.place.reminderStatus != null

        // handles item visibility
        with(holder) {
            // The slider and the place image are mutually exclusive, matching the adapter-or-Glide
            // branch above.
            vp_event_experience_photo.setToVisibility(picturesUrl.isNullOrEmpty().not())

            iv_event_place_photo.setToVisibility(picturesUrl.isNullOrEmpty())

            tv_last_comment.setToVisibility(lastComment != null)

            if (lastComment != null) {
                // no highlight when a span is clicked
                holder.tv_last_comment.highlightColor = Color.TRANSPARENT

                // The username comes first, followed by a space, so the bold span below covers
                // exactly the characters from 0 to username.length.
                val text = "${lastComment.user.username} ${lastComment.eventText}"

                val mentionTextColor = ContextCompat.getColor(holder.tv_last_comment.context, R.color.mention)
                val mentionSpannable = mentionsTokenizerSpannedUtils.getSpannable(
                    mentionTextColor,
                    text,
                    lastComment.mentions,
                    listener::onMentionClicked
                )

                // Copied into a builder so the bold span can be added on top of the mention spans.
                // For example, with "anna nice" the bold covers 0 to 4; INCLUSIVE_EXCLUSIVE
                // extends it only for text inserted at its start.
                val finalSpannable = SpannableStringBuilder(mentionSpannable)
                    .apply {
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            lastComment.user.username.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }

                holder.tv_last_comment.setOnTouchListener(
                    ClickableSpanTouchListener(finalSpannable)
                )

                holder.tv_last_comment.text = finalSpannable
            }

            // The when is used as an expression, so it must cover every PlacePrimaryType; adding a
            // new type fails compilation until a case is added here.
            iv_place_primary_type.setImageResource(
                when (event.place.mainType) {
                    PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
                    PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
                    PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
                }
            )

            tv_place_title.text = event.place.name

            tv_place_address.text = event.place.simpleAddress

            // Any plan other than UNCLAIMED shows the claimed badge.
            tv_place_title.setCompoundDrawablesWithIntrinsicBounds(
                0, 0,
                if (event.place.b2bPlan != PlaceB2bPlan.UNCLAIMED) {
                    R.drawable.ic_claimed_small
                } else {
                    0
                },
                0
            )

            // Handle all listeners
            cv_event_place_card.setOnClickListener { listener.onPlaceClicked(event) }

            iv_event_place_photo.setOnClickListener { listener.onPlaceClicked(event) }

            fl_reminder.setOnClickListener { listener.onReminderClicked(event) }
        }
    }

    /**
     * The null check stops the same ViewPager2 from getting a second callback on re-attach. The
     * callback keeps the dots in sync with swipes and forwards the position to onPhotoPageChanged.
     */
    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)

        // only add a listener if there is no instance running on this ViewPager2
        if (getCurrentPageChangeCallback(holder.vp_event_experience_photo) == null) {
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    holder.tl_onboard_tab_dots.setSelected(position)

                    onPhotoPageChanged(position)
                }
            }

            holder.vp_event_experience_photo.registerOnPageChangeCallback(pageChangeCallback)

            pageChangeCallbackAdded.invoke(holder.vp_event_experience_photo, pageChangeCallback)
        }
    }

    /**
     * Unregisters and clears the record, so the next attach registers a new callback that captures
     * the holder current at that time.
     */
    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)

        getCurrentPageChangeCallback(holder.vp_event_experience_photo)?.let {
            holder.vp_event_experience_photo.unregisterOnPageChangeCallback(it)

            pageChangeCallbackRemoved.invoke(holder.vp_event_experience_photo)
        }
    }

    /**
     * Clears pending Glide loads so recycled views do not receive images meant for an earlier
     * item. Glide's with() throws IllegalArgumentException when the view's host is already
     * destroyed, and that case is swallowed.
     */
    override fun unbind(holder: Holder) {
        try {
            GlideApp.with(holder.iv_event_place_photo).clear(holder.iv_event_place_photo)

            GlideApp.with(holder.vp_event_experience_photo).clear(holder.vp_event_experience_photo)

            GlideApp.with(holder.iv_user_profile_picture).clear(holder.iv_user_profile_picture)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }

    /**
     * Each property resolves its view by id from the item layout through bind.
     */
    class Holder : KotlinEpoxyHolder() {
        /**
         * Bound to the dummy id; bind uses it only to get a Context for the PopupMenu and the
         * plural resources.
         */
        val itemView by bind<View>(R.id.dummy)

        /**
         * The property is named btn_edit_post but is bound to btn_post_options; it anchors the
         * popup menu.
         */
        val btn_edit_post by bind<ImageButton>(R.id.btn_post_options)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        /**
         * Bound to tv_user_identifier and shows the "@"-prefixed identifier.
         */
        val tv_identifier by bind<TextView>(R.id.tv_user_identifier)
        val iv_user_profile_picture by bind<ImageView>(R.id.iv_user_profile_picture)

        val fl_like by bind<FrameLayout>(R.id.fl_like)
        val fl_comment by bind<FrameLayout>(R.id.fl_comment)
        val fl_total_likes by bind<FrameLayout>(R.id.fl_total_likes)
        val fl_total_comments by bind<FrameLayout>(R.id.fl_total_comments)
        val fl_post_click_area by bind<FrameLayout>(R.id.fl_post_click_area)

        val cb_like by bind<CheckBox>(R.id.cb_like)
        val tv_comment by bind<TextView>(R.id.tv_comment)


        val tv_read_more by bind<TextView>(R.id.tv_read_more)

        val fl_reminder by bind<FrameLayout>(R.id.fl_reminder)
        val tv_total_likes by bind<TextView>(R.id.tv_total_likes)

        val tv_total_comments by bind<TextView>(R.id.tv_total_comments)
        val tv_timestamp by bind<TextView>(R.id.tv_timestamp)
        val cb_reminder by bind<CheckBox>(R.id.cb_reminder)
        val cv_event_place_card by bind<View>(R.id.cv_event_place_card)

        val iv_event_place_photo by bind<ImageView>(R.id.iv_event_place_photo)
        val vp_event_experience_photo by bind<ViewPager2>(R.id.vp_event_experience_photo)
        /**
         * The dot indicator is set by bind, from the restored page, and by the page-change
         * callback.
         */
        val tl_onboard_tab_dots by bind<PageIndicatorView>(R.id.tl_onboard_tab_dots)

        val iv_place_primary_type by bind<ImageView>(R.id.iv_place_primary_type)
        val tv_place_title by bind<TextView>(R.id.tv_place_title)
        val tv_place_address by bind<TextView>(R.id.tv_place_address)
        val tv_last_comment by bind<TextView>(R.id.tv_last_comment)
    }
}
