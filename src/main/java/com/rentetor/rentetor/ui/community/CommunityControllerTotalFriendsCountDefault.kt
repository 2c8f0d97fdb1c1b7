/*
 * Singleton function typed as nullable Int that returns zero on every call.
 */
package com.rentetor.rentetor.ui.community

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerTotalFriendsCountDefault : Function0<Int?>, Lambda<Int?>(0) {
    override fun invoke(): Int = 0
}
