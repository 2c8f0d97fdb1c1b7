/*
 * Extends the base user row with a secondary action button and a loading indicator. bind lets the
 * base class fill the row first. It then sets the button's label from the action's string
 * resource, a click that passes the action to the callback, a fixed background and a gray text
 * color.
 */
package com.rentetor.rentetor.views

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.rentetor.rentetor.R
import com.rentetor.rentetor.extensions.setToVisibility
import com.rentetor.rentetor.ui._utils.UserItemRelationButton

@EpoxyModelClass
abstract class ExpandedUserItemModel : BaseUserItemModel() {

    /**
     * Must be set before bind, because reading an unset lateinit throws.
     */
    @EpoxyAttribute lateinit var secondaryAction: UserItemRelationButton.Action
    @EpoxyAttribute @JvmField var isSecondaryActionLoading: Boolean = false
    @EpoxyAttribute var secondaryActionClicked: ((UserItemRelationButton.Action) -> Unit)? = null

    override fun bind(holder: Holder) {
        super.bind(holder)

        // Visible only when not loading and the row is not our own user; for example, loading true
        // makes the button INVISIBLE and shows the spinner.
        val isButtonVisible = !isSecondaryActionLoading && !user.isOurOwnUser
        val backgroundRes = R.drawable.sl_secondary_button_style

        holder.tv_secondary_action.setText(secondaryAction.stringRes)
        holder.tv_secondary_action.setOnClickListener {
            secondaryActionClicked?.invoke(secondaryAction)
        }

        val textColor = ContextCompat.getColorStateList(
            holder.tv_secondary_action.context,
            R.color.middle_gray
        )

        holder.tv_secondary_action.setBackgroundResource(backgroundRes)
        holder.tv_secondary_action.setTextColor(textColor)
        // Hidden buttons keep their space so the row layout does not shift
        holder.tv_secondary_action.visibility = if (isButtonVisible) View.VISIBLE else View.INVISIBLE

        holder.lv_secondary_action_loading.setToVisibility(isSecondaryActionLoading)
    }
}
