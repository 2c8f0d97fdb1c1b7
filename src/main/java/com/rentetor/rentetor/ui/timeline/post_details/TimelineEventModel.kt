/*
 * Binds one timeline event into an Epoxy-managed post card. The card shows the author header, an
 * optional comment with clickable mentions, like and reminder toggles, a photo pager or a single
 * place image, and a place card. bind fills every view and routes taps to the listener. The
 * pager's page-change callback is kept by the caller through the function attributes:
 * onViewAttachedToWindow registers one only if the caller has none stored for that pager, and
 * onViewDetachedFromWindow removes it. The page the caller remembers is restored on every bind.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.graphics.Color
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
import com.rentetor.rentetor.ui.timeline.TimelineEventItemSlideImageAdapter
import com.rentetor.rentetor.ui.timeline.TimelineViewHolderListener
import com.rentetor.rentetor.utils.ClickableSpanTouchListener
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class TimelineEventModel : EpoxyModelWithHolder<TimelineEventModel.Holder>() {

    @EpoxyAttribute
    lateinit var event: TimelineEvent
    @EpoxyAttribute
    lateinit var listener: TimelineViewHolderListener
    var likeLoading: Boolean = false
    /**
     * Read only in bind, where true makes the reminder checkbox pulse.
     */
    var reminderLoading: Boolean = false
    @EpoxyAttribute
    lateinit var mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
    /**
     * Returns the callback the caller has stored for this pager, or null; attach and detach both
     * consult it, so the stored value decides whether a register or an unregister happens.
     */
    @EpoxyAttribute
    lateinit var getCurrentPageChangeCallback: (view: ViewPager2) -> ViewPager2.OnPageChangeCallback?
    @EpoxyAttribute
    lateinit var getInitialPagePosition: () -> Int
    /**
     * Invoked on every page selection, so the caller can save the position that
     * getInitialPagePosition hands back on the next bind.
     */
    @EpoxyAttribute
    lateinit var onPhotoPageChanged: (position: Int) -> Unit
    /**
     * Lets the caller store the callback just registered on this pager, so a later attach does not
     * register a second one.
     */
    @EpoxyAttribute
    lateinit var pageChangeCallbackAdded: (view: ViewPager2, callback: ViewPager2.OnPageChangeCallback) -> Unit
    /**
     * Lets the caller forget the callback after it is unregistered, so the next attach registers a
     * fresh one.
     */
    @EpoxyAttribute
    lateinit var pageChangeCallbackRemoved: (view: ViewPager2) -> Unit

    override fun bind(holder: Holder) {
        // A new adapter is built on every bind, carrying the event and the photo-click callback.
        val photoAdapter = TimelineEventItemSlideImageAdapter(listener::onExperiencePhotoClicked, event).apply {
            holder.vp_event_experience_photo.adapter = this
            // Keeps two pages on each side of the current one laid out.
            holder.vp_event_experience_photo.offscreenPageLimit = 2
            // The first child of ViewPager2 is its internal RecyclerView; turning off its nested
            // scrolling stops it taking part in nested scrolling with the surrounding list.
            holder.vp_event_experience_photo.children.first().isNestedScrollingEnabled = false
            // One dot per picture, so three URLs give three dots; a null list still gives one dot.
            holder.tl_onboard_tab_dots.count = event.picturesUrl?.size ?: 1

            if (!event.picturesUrl.isNullOrEmpty()) {
                submitList(event.picturesUrl)
            } else {
                GlideApp.with(holder.iv_event_place_photo)
                    .load(event.place.imageUrl)
                    .into(holder.iv_event_place_photo)
            }
        }

        // The indicator is set by hand because the page callback that would sync it is only
        // registered later, in onViewAttachedToWindow; false jumps straight to the page without
        // animating.
        val initialPagePosition = getInitialPagePosition()
        holder.vp_event_experience_photo.setCurrentItem(initialPagePosition, false)
        holder.tl_onboard_tab_dots.setSelected(initialPagePosition)

        val context = holder.itemView.context
        // A fresh popup is anchored to the options button on each bind; its items are inflated
        // below, before it can be shown.
        val menu = PopupMenu(context, holder.btn_post_options)

        // The pulse runs while the flag is set, and clearAnimation stops a pulse left over on a
        // recycled view.
        if (likeLoading) {
            holder.cb_like.startAnimation(AnimationUtils.loadAnimation(holder.cb_like.context, R.anim.pulse))
        } else {
            holder.cb_like.clearAnimation()
        }

        if (reminderLoading) {
            holder.cb_reminder.startAnimation(AnimationUtils.loadAnimation(holder.cb_reminder.context, R.anim.pulse))
        } else {
            holder.cb_reminder.clearAnimation()
        }

        holder.tv_user_name.text = event.user.username
        holder.tv_identifier.text = "@${event.user.identifier}"
        GlideApp.with(holder.iv_user_profile_picture)
            .load(event.user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_profile_picture)
        // Puts the verified badge in the end drawable slot; 0 leaves that slot empty.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (event.user.isVerified) R.drawable.ic_user_verified_small else 0, 0)

        holder.iv_user_profile_picture.setOnClickListener { listener.onUserClicked(event.user) }
        holder.tv_user_name.setOnClickListener { listener.onUserClicked(event.user) }
        holder.fl_like.setOnClickListener { listener.onLikeActionClicked(event) }
        holder.fl_comment.setOnClickListener { listener.onCommentClicked(event) }
        holder.btn_post_options.setOnClickListener { menu.show() }
        holder.fl_total_likes.setOnClickListener { listener.onTotalLikesActionClicked(event) }
        holder.fl_post_click_area.setOnClickListener { listener.onEventClicked(event) }

        // Returns true for the four known item ids and false for any other id, leaving the click
        // unconsumed.
        menu.setOnMenuItemClickListener { menuItem ->
            when {
                menuItem.itemId == R.id.mi_edit -> {
                    listener.onEditPostActionClicked(event)
                }
                menuItem.itemId == R.id.mi_delete -> {
                    listener.onDeletePostActionClicked(event)
                }
                menuItem.itemId == R.id.mi_report -> {
                    listener.onReportPostActionClicked(event)
                }
                menuItem.itemId == R.id.mi_block -> {
                    listener.onBlockActionClicked(event.user)
                }
                else -> return@setOnMenuItemClickListener false
            }

            return@setOnMenuItemClickListener true
        }

        // Own posts get the edit and delete menu; other users' posts get the report and block
        // menu.
        menu.menuInflater.inflate(
            if (event.user.isOurOwnUser) R.menu.menu_timeline_my_post else R.menu.menu_timeline_other_user_post,
            menu.menu
        )

        // Hides block for contest partners; this expects mi_block to exist in the other-user menu,
        // because findItem is dereferenced without a null check.
        if (!event.user.isOurOwnUser) {
            menu.menu.findItem(R.id.mi_block).isVisible = event.user.partnerData?.typeValue != PartnerType.CONTEST
        }

        holder.cb_like.isChecked = event.isLiked
        holder.tv_comment.setToVisibility(!event.comment.isNullOrBlank())
        // Shown only for someone else's event whose place has no favoriteStatus.
        holder.fl_reminder.setToVisibility(!event.isOurOwnEvent && event.place.favoriteStatus == null)

        if (!event.comment.isNullOrBlank()) {
            // Transparent so tapping a mention span does not flash a highlight.
            holder.tv_comment.highlightColor = Color.TRANSPARENT

            val mentionColor = ContextCompat.getColor(holder.tv_comment.context, R.color.mention)
            // The non-null assertion holds because of the isNullOrBlank check above; mentions are
            // coloured and call onMentionClicked when tapped.
            val spannable = mentionsTokenizerSpannedUtils.getSpannable(mentionColor, event.comment!!, event.mentions, listener::onMentionClicked)
            // The touch listener is built from the same spannable, so span clicks work without
            // making the whole TextView clickable.
            holder.tv_comment.setOnTouchListener(ClickableSpanTouchListener(spannable))
            holder.tv_comment.text = spannable

            holder.tv_user_name.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                // With a comment, the username is pinned to the top; the else branch centres it at
                // 0.5. Both branches set the bias because recycled holders keep the old value.
                layoutParams.verticalBias = 0f
                this.layoutParams = layoutParams
            }
        } else {
            holder.tv_user_name.apply {
                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.verticalBias = 0.5f
                this.layoutParams = layoutParams
            }
        }

        // Zero likes hide the counter entirely.
        holder.fl_total_likes.setToVisibility(event.likesCount != 0)
        // The plural form is chosen by the count, which is also the format argument; for example,
        // 1 takes the "one" form and 5 takes "other".
        holder.tv_total_likes.text = holder.itemView.context.resources.getQuantityString(R.plurals.timeline_event_likes_count, event.likesCount, event.likesCount)

        // The event timestamp is in seconds and getTimeAgo receives milliseconds, so 1,500 seconds
        // becomes 1,500,000.
        holder.tv_timestamp.text = DateTimeUtils.getTimeAgo(event.timestamp * 1000)
        // Checked whenever the place has any reminderStatus.
        holder.cb_reminder.isChecked = event.place.reminderStatus != null

        holder.vp_event_experience_photo.setToVisibility(!event.picturesUrl.isNullOrEmpty())
        holder.iv_event_place_photo.setToVisibility(event.picturesUrl.isNullOrEmpty())

        // Used as an expression, this when must cover every PlacePrimaryType, so adding a new type
        // will not compile until it gets an icon here.
        holder.iv_place_primary_type.setImageResource(when (event.place.mainType) {
            PlacePrimaryType.EAT -> R.drawable.ic_map_marker_restaurant_black
            PlacePrimaryType.SLEEP -> R.drawable.ic_map_marker_lodging_black
            PlacePrimaryType.DRINK -> R.drawable.ic_map_marker_bar_black
        })
        holder.tv_place_title.text = event.place.name
        holder.tv_place_address.text = event.place.simpleAddress
        // Every plan except UNCLAIMED shows the claimed badge.
        holder.tv_place_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (event.place.b2bPlan == PlaceB2bPlan.UNCLAIMED) 0 else R.drawable.ic_claimed_small, 0)

        holder.cv_event_place_card.setOnClickListener { listener.onPlaceClicked(event) }
        holder.iv_event_place_photo.setOnClickListener { listener.onPlaceClicked(event) }
        holder.fl_reminder.setOnClickListener { listener.onReminderClicked(event) }
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)

        // Registers only when the caller holds no callback for this pager, so repeated attach
        // calls never stack callbacks. The callback keeps the indicator and the caller's saved
        // position in step with swipes.
        if (getCurrentPageChangeCallback(holder.vp_event_experience_photo) == null) {
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    holder.tl_onboard_tab_dots.setSelected(position)
                    onPhotoPageChanged(position)
                }
            }

            holder.vp_event_experience_photo.registerOnPageChangeCallback(pageChangeCallback)
            pageChangeCallbackAdded(holder.vp_event_experience_photo, pageChangeCallback)
        }
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)

        // Unregisters the stored callback and tells the caller to drop it; when nothing is stored,
        // this does nothing.
        getCurrentPageChangeCallback(holder.vp_event_experience_photo)?.let {
            holder.vp_event_experience_photo.unregisterOnPageChangeCallback(it)
            pageChangeCallbackRemoved(holder.vp_event_experience_photo)
        }
    }

    override fun unbind(holder: Holder) {
        // Cancels the Glide loads into the three image targets; an IllegalArgumentException from
        // these calls is swallowed, so unbind always completes.
        try {
            GlideApp.with(holder.iv_event_place_photo).clear(holder.iv_event_place_photo)
            GlideApp.with(holder.vp_event_experience_photo).clear(holder.vp_event_experience_photo)
            GlideApp.with(holder.iv_user_profile_picture).clear(holder.iv_user_profile_picture)
        } catch (e: IllegalArgumentException) { }
    }

    /**
     * Each property resolves its view by id through KotlinEpoxyHolder's bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {
        val itemView by bind<View>(R.id.itemView)
        val btn_post_options by bind<ImageButton>(R.id.btn_post_options)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_identifier by bind<TextView>(R.id.tv_identifier)
        val iv_user_profile_picture by bind<ImageView>(R.id.iv_user_profile_picture)
        val fl_like by bind<FrameLayout>(R.id.fl_like)
        val fl_comment by bind<FrameLayout>(R.id.fl_comment)
        val fl_total_likes by bind<FrameLayout>(R.id.fl_total_likes)
        val fl_post_click_area by bind<FrameLayout>(R.id.fl_post_click_area)
        val cb_like by bind<CheckBox>(R.id.cb_like)
        val tv_comment by bind<TextView>(R.id.tv_comment)
        val fl_reminder by bind<FrameLayout>(R.id.fl_reminder)
        val tv_total_likes by bind<TextView>(R.id.tv_total_likes)
        val tv_timestamp by bind<TextView>(R.id.tv_timestamp)
        val cb_reminder by bind<CheckBox>(R.id.cb_reminder)
        val iv_event_place_photo by bind<ImageView>(R.id.iv_event_place_photo)
        val vp_event_experience_photo by bind<ViewPager2>(R.id.vp_event_experience_photo)
        val tl_onboard_tab_dots by bind<PageIndicatorView>(R.id.tl_onboard_tab_dots)
        val iv_place_primary_type by bind<ImageView>(R.id.iv_place_primary_type)
        val tv_place_title by bind<TextView>(R.id.tv_place_title)
        val tv_place_address by bind<TextView>(R.id.tv_place_address)
        val cv_event_place_card by bind<View>(R.id.cv_event_place_card)
    }
}
