/*
 * Adds nothing to binding and only delegates to BaseUserItemModel's bind.
 */
package com.rentetor.rentetor.views

abstract class UserItemModel : BaseUserItemModel() {

    override fun bind(holder: BaseUserItemModel.Holder) {
        super.bind(holder)
    }
}
