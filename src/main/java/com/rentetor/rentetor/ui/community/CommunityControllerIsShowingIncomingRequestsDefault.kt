/*
 * Singleton no-argument function that returns false on every call.
 */
package com.rentetor.rentetor.ui.community

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerIsShowingIncomingRequestsDefault : Function0<Boolean>, Lambda<Boolean>(0) {
    override fun invoke(): Boolean = false
}
