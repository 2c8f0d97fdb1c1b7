/*
 * Lists the user ids whose removal is still loading, in the map's iteration order.
 */
package com.rentetor.rentetor.ui.chat.chatroom_group_settings

import com.rentetor.rentetor.core.Resource

internal fun loadingUserIds(
    map: Map<Long, Resource<Unit>>
) = map.filter { it.value is Resource.Loading }.keys.toList()
