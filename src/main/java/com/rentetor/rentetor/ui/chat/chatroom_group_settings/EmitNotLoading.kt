/*
 * Emits false into a Boolean loading flow, marking loading as finished.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitNotLoading() {
    emit(false)
}
