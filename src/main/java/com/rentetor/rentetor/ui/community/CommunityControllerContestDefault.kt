/*
 * Singleton no-argument function that returns null on every call, typed as a nullable list of
 * UserWithRelation.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserWithRelation
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerContestDefault : Function0<List<out UserWithRelation>?>, Lambda<List<out UserWithRelation>?>(0) {
    override fun invoke(): List<out UserWithRelation>? = null
}
