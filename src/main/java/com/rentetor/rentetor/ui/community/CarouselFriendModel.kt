/*
 * Runs the parent carousel user binding, then hides the primary action label and its loading
 * indicator.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.extensions.setToVisibility

abstract class CarouselFriendModel : CarouselUserModel() {

    override fun bind(holder: Holder) {
        super.bind(holder)

        holder.tv_primary_action.setToVisibility(false)
        holder.lv_primary_action_loading.setToVisibility(false)
    }
}
