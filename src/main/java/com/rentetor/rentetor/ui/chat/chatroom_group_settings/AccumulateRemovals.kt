/*
 * Adds one user id's removal status to a new map, replacing any earlier status for that id.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource

internal fun accumulateRemovals(
    acc: Map<Long, Resource<Unit>>,
    curr: Pair<Long, Resource<Unit>>,
): Map<Long, Resource<Unit>> {
    return acc + curr
}
