/*
 * Renders one mention suggestion row. bind loads the avatar through GlideApp and shows the
 * username, with a verified icon at its end only for verified users. It also shows the identifier
 * prefixed with @ and sends the bound user to onUserClicked when top_parent is tapped. Both
 * attributes are lateinit, so they must be set before bind runs. unbind clears the avatar's image
 * request.
 */
package com.rentetor.rentetor.ui.mentions

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.domain.model.MentionSuggestionUser
import com.rentetor.rentetor.utils.GlideApp
import com.rentetor.rentetor.views.KotlinEpoxyHolder
import de.hdodenhof.circleimageview.CircleImageView

@EpoxyModelClass
abstract class MentionSuggestionUserModel : EpoxyModelWithHolder<MentionSuggestionUserModel.Holder>() {

    @EpoxyAttribute
    lateinit var user: MentionSuggestionUser

    @EpoxyAttribute
    lateinit var onUserClicked: (mentionSuggestionUser: MentionSuggestionUser) -> Unit

    override fun bind(holder: Holder) {
        GlideApp.with(holder.iv_user_photo)
            .load(user.avatarUrl)
            .asUserAvatar()
            .into(holder.iv_user_photo)

        // The icon goes in the end slot, and 0 leaves a slot empty. Because holders are reused,
        // the unverified case must clear an icon left by an earlier verified user.
        holder.tv_user_name.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (user.isVerified) R.drawable.ic_user_verified_small else 0,
            0
        )
        holder.tv_user_name.text = user.username
        // An identifier of "jane" is shown as "@jane".
        holder.tv_user_identifier.text = "@${user.identifier}"

        holder.top_parent.setOnClickListener { onUserClicked(user) }
    }

    override fun unbind(holder: Holder) {
        // Any IllegalArgumentException from getting the request manager or clearing the view is
        // swallowed, so unbind never fails on it.
        try {
            GlideApp.with(holder.iv_user_photo).clear(holder.iv_user_photo)
        } catch (e: IllegalArgumentException) {
            // ignored
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val top_parent: View by bind(R.id.top_parent)
        val iv_user_photo: CircleImageView by bind(R.id.iv_user_photo)
        val tv_user_name: TextView by bind(R.id.tv_user_name)
        val tv_user_identifier: TextView by bind(R.id.tv_user_identifier)
    }
}
