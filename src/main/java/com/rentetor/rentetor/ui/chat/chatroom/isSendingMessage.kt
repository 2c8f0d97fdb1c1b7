/*
 * Sending counts as in progress only for Resource.Loading; null gives false.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Resource

fun Resource<Any>?.isSendingMessage(): Boolean {
    return this is Resource.Loading
}
