/*
 * Epoxy row model for one post comment. bind copies the attributes into the holder's views, loads
 * the avatar with Glide, and shows a non-empty translation in bold in place of the original text.
 * It also turns mentions into clickable spans and wires the user, reply and long-press callbacks.
 * unbind releases the avatar image, and Holder resolves each view by id.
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
import com.rentetor.rentetor.domain.model.TimelinePostComment
import com.rentetor.rentetor.domain.model.User
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.MentionsTokenizerSpannedUtils
import com.rentetor.rentetor.utils.ClickableSpanTouchListener
import com.rentetor.rentetor.utils.DateTimeUtils
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass
abstract class CommentModel : EpoxyModelWithHolder<CommentModel.Holder>() {

    /**
     * Shown with an "@" prefix in tv_identifier.
     */
    @EpoxyAttribute lateinit var identifier: String
    @EpoxyAttribute lateinit var username: String
    /**
     * Nullable, but bind dereferences it with !!, so it must be set before binding.
     */
    @EpoxyAttribute var timestamp: Long? = null
    @EpoxyAttribute lateinit var comment: String
    @EpoxyAttribute lateinit var mentionsTokenizerSpannedUtils: MentionsTokenizerSpannedUtils
    @EpoxyAttribute lateinit var timelineComment: TimelinePostComment
    @EpoxyAttribute lateinit var commentId: String
    @EpoxyAttribute lateinit var user: User
    @EpoxyAttribute lateinit var onUserClicked: (User) -> Unit
    @EpoxyAttribute lateinit var onLongPressClicked: () -> Unit
    @EpoxyAttribute lateinit var onReplyClicked: () -> Unit
    @EpoxyAttribute lateinit var onMentionClicked: (Long) -> Unit
    @JvmField @EpoxyAttribute var isVerified: Boolean = false
    @EpoxyAttribute var avatarUrl: String? = null
    @EpoxyAttribute var textTranslated: String? = null
    /**
     * Also required by bind. If it is left null, bind throws a NullPointerException on its first
     * line.
     */
    @JvmField @EpoxyAttribute var isTranslationLoading: Boolean? = null
    @EpoxyAttribute var lastReply: TimelineCommentReply? = null
    @JvmField @EpoxyAttribute var isFocused: Boolean = false

    override fun bind(holder: Holder) {
        // A true value shows the translation loading overlay; false hides it.
        val isLoading = isTranslationLoading!!
        var translatedText = textTranslated
        holder.fl_translation_loading.setToVisibility(isLoading)
        holder.tv_user_name.text = username
        holder.tv_identifier.text = "@$identifier"
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            if (isVerified) R.drawable.ic_user_verified_small else 0, 0)
        GlideApp.with(holder.iv_avatar)
            .load(avatarUrl)
            .asUserAvatar()
            .into(holder.iv_avatar)
        // Converts the epoch value into a relative "time ago" string.
        holder.tv_timestamp.text = DateTimeUtils.getTimeAgo(timestamp!!)
        (holder.tv_comment).apply {
            // Hides the highlight colour that would otherwise flash when a span is tapped.
            highlightColor = Color.TRANSPARENT
            // A null or empty translation falls back to the original comment. For example,
            // textTranslated = "" shows comment.
            val text =
                translatedText.takeUnless { it.isNullOrEmpty() } ?: comment
            // Uses the same null-or-empty test as the text choice, so bold always marks translated
            // text and never the original.
            val typeface =
                if (translatedText.isNullOrEmpty()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
            setTypeface(typeface)
            val mentionColor = ContextCompat.getColor(context, R.color.mention)
            // Mention ranges come from timelineComment.mentions, which apply to both the original
            // and the translated text.
            val spannable = mentionsTokenizerSpannedUtils.getSpannable(mentionColor, text,
                timelineComment.mentions, onMentionClicked)
            // The listener is built from the same spannable that becomes the text, so taps on
            // mention spans reach onMentionClicked.
            setOnTouchListener(ClickableSpanTouchListener(spannable))
            setText(spannable)
        }
        // Both branches set the background because rows are recycled. Without the else branch, a
        // reused row would stay grey.
        if (isFocused) {
            holder.cl_top_parent.setBackgroundResource(R.color.focused_grey)
        } else {
            holder.cl_top_parent.setBackgroundResource(R.color.white)
        }
        // Returning true consumes the long press so no further click handling runs.
        holder.cl_top_parent.setOnLongClickListener { onLongPressClicked.invoke(); true }
        // The avatar and the user name both open the same user.
        holder.iv_avatar.setOnClickListener { onUserClicked.invoke(user) }
        holder.tv_user_name.setOnClickListener { onUserClicked.invoke(user) }
        holder.tv_reply_btn.setOnClickListener { onReplyClicked.invoke() }
    }

    override fun unbind(holder: Holder) {
        // Glide.with throws IllegalArgumentException when the view's host is already destroyed.
        // That case is ignored and nothing is cleared.
        try {
            GlideApp.with(holder.iv_avatar).clear(holder.iv_avatar)
        } catch (exp: IllegalArgumentException) {
        }
    }

    /**
     * Each view is looked up lazily by id through the KotlinEpoxyHolder bind delegate.
     */
    class Holder : KotlinEpoxyHolder() {
        val cl_top_parent by bind<ConstraintLayout>(R.id.cl_post_details_timeline_post_comment)
        val iv_avatar by bind<ImageView>(R.id.iv_avatar)
        val tv_user_name by bind<TextView>(R.id.tv_user_name)
        val tv_identifier by bind<TextView>(R.id.tv_identifier)
        val tv_timestamp by bind<TextView>(R.id.tv_timestamp)
        val tv_comment by bind<TextView>(R.id.tv_comment)
        val tv_reply_btn by bind<TextView>(R.id.tv_reply_btn)
        val fl_translation_loading by bind<FrameLayout>(R.id.fl_translation_loading)
    }
}
