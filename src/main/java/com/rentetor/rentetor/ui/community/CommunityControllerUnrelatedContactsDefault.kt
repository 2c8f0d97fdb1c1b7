/*
 * Singleton no-argument function that returns an empty, non-null list of UserContact on every
 * call.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.domain.model.UserContact
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerUnrelatedContactsDefault : Function0<List<UserContact>>, Lambda<List<UserContact>>(0) {
    override fun invoke(): List<UserContact> = emptyList()
}
