/*
 * Singleton no-argument function that returns a null Long on every call.
 */
package com.rentetor.rentetor.ui.community

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerUserActionLoadingUserIdDefault : Function0<Long?>, Lambda<Long?>(0) {
    override fun invoke(): Long? = null
}
