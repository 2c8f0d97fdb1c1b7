/*
 * Declares a private callback that accepts Unit and does nothing.
 */
package com.rentetor.rentetor.data

private object DeleteChatRoomCallback : (Unit) -> Unit {
    override fun invoke(it: Unit) {}
}
