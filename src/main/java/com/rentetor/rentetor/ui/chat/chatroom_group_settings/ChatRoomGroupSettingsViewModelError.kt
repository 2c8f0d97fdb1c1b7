/*
 * Wraps a Resource.Error in a new Event holding that error.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Event
import com.rentetor.rentetor.core.Resource

internal fun errorEventOf(error: Resource.Error): Event<Resource.Error> = Event(error)
