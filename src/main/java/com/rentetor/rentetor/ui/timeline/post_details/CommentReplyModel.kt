/*
 * Epoxy model for one reply row under a post's comment. Epoxy's builder sets the attributes on
 * this model, and then bind copies them into the holder's views, shows a translation in place of
 * the comment when one exists, and wires the tap and long-press callbacks. The
 * isTranslationLoading and timestamp fields must be set before bind, or their !! throws. The
 * unbind method cancels the avatar load so a recycled row does not receive a stale image.
 */
package com.rentetor.rentetor.ui.timeline.post_details

import android.graphics.Color
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.TimelineCommentReply
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.utils.ClickableSpanTouchListener
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_comment_reply)
abstract class CommentReplyModel : EpoxyModelWithHolder<CommentReplyModel.Holder>() {

    @EpoxyAttribute lateinit var replyId: String
    @EpoxyAttribute lateinit var username: String
    @EpoxyAttribute lateinit var identifier: String
    @EpoxyAttribute lateinit var mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
    @EpoxyAttribute lateinit var timelineCommentReply: TimelineCommentReply
    @EpoxyAttribute @JvmField var isVerified: Boolean = false
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute var timestamp: Long? = null
    @EpoxyAttribute lateinit var comment: String
    @EpoxyAttribute @JvmField var isFocused: Boolean = false
    @EpoxyAttribute lateinit var user: User
    @EpoxyAttribute var textTranslated: String? = null
    @EpoxyAttribute @JvmField var isTranslationLoading: Boolean? = null

    @EpoxyAttribute lateinit var onReplyClicked: () -> Unit
    @EpoxyAttribute lateinit var onMentionClicked: (Long) -> Unit
    @EpoxyAttribute lateinit var onLongPressClicked: () -> Unit
    @EpoxyAttribute lateinit var onUserClicked: (User) -> Unit

    override fun bind(holder: Holder) {
        // The !! throws if the builder never set this flag, and the local copy lets the next line
        // use it as a plain Boolean.
        val isTranslationLoading = isTranslationLoading!!
        val textTranslated = textTranslated

        holder.fl_translation_loading.setToVisibility(isTranslationLoading)

        holder.tv_user_name.text = username
        holder.tv_identifier.text = "@$identifier"
        // Passing 0 clears the badge, so a recycled view that showed a verified user loses it for
        // an unverified one.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isVerified) R.drawable.ic_user_verified_small else 0, 0)

        GlideApp.with(holder.iv_avatar)
                .load(avatarUrl)
                .asUserAvatar()
                .into(holder.iv_avatar)
        // Throws if no timestamp was supplied, because the relative-time text needs a value.
        holder.tv_timestamp.text = DateTimeUtils.getTimeAgo(timestamp!!)

        // A transparent highlight hides the tint a TextView paints over a span while it is
        // pressed.
        holder.tv_comment.highlightColor = Color.TRANSPARENT
        // A null or empty translation falls back to the original text. For example, "" or null
        // shows comment, and "Hola" shows "Hola".
        val text = if (textTranslated?.isEmpty() != false) comment else textTranslated
        // This is the exact negation of the test above, so bold type marks exactly the case where
        // translated text is shown.
        val isTranslated = !(textTranslated?.isEmpty() != false)

        holder.tv_comment.typeface = if (isTranslated) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        val mentionColor = ContextCompat.getColor(holder.tv_comment.context, R.color.mention)
        val spannable = mentionsTokenizerSpannedUtils.getSpannable(mentionColor, text, timelineCommentReply.mentions, onMentionClicked)
        // The listener and the displayed text share one spannable instance, so touches are checked
        // against the spans actually on screen.
        holder.tv_comment.setOnTouchListener(ClickableSpanTouchListener(spannable))
        holder.tv_comment.text = spannable

        // Both branches set a background so that a recycled row never keeps the focused grey.
        if (isFocused) {
            holder.cl_top_parent.setBackgroundResource(R.color.focused_grey)
        } else {
            holder.cl_top_parent.setBackgroundResource(R.color.white)
        }

        holder.cl_top_parent.setOnLongClickListener {
            onLongPressClicked()
            // Returning true consumes the long press, so the view does not also report a plain
            // click.
            return@setOnLongClickListener true
        }
        holder.iv_avatar.setOnClickListener { onUserClicked(user) }
        holder.tv_user_name.setOnClickListener { onUserClicked(user) }
        holder.tv_reply_btn.setOnClickListener { onReplyClicked() }
    }

    override fun unbind(holder: Holder) {
        try {
            // Glide's with() throws IllegalArgumentException when the host activity is already
            // destroyed; there is nothing left to clear then, so the error is ignored.
            GlideApp.with(holder.iv_avatar).clear(holder.iv_avatar)
        } catch (ex: IllegalArgumentException) {
            // No-op
        }
    }

    /**
     * Each view is looked up by its id from item_comment_reply through the bind delegate of
     * KotlinEpoxyHolder.
     */
    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_top_parent)
        val iv_avatar by bind<ImageView>(R.id.iv_avatar)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_identifier by bind<TextView>(R.id.tv_identifier)
        val tv_timestamp by bind<TextView>(R.id.tv_timestamp)
        val tv_comment by bind<TextView>(R.id.tv_comment)
        val tv_reply_btn by bind<TextView>(R.id.tv_reply_btn)
        val fl_translation_loading by bind<FrameLayout>(R.id.fl_translation_loading)
    }
}
