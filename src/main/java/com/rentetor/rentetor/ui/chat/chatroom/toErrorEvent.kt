/*
 * Wraps this Resource.Error in a new Event instance.
 */
package com.rentetor.rentetor.ui.chat.chatroom

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

inline fun Resource.Error.toErrorEvent() = Event(this)
