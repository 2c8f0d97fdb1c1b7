/*
 * Binds one UserDetailsViewModel as a zero-argument function reference to its externalLinkClicked
 * method; invoke delegates to invokeClicked, which casts the stored receiver back and calls that
 * method.
 */
package com.rentetor.rentetor.ui.user_details

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ExternalLinkClickedReference(model: UserDetailsViewModel) : FunctionReferenceImpl(
    0,
    model,
    UserDetailsViewModel::class.java,
    "externalLinkClicked",
    "externalLinkClicked()V",
    0
), Function0<Any?> {
    override fun invoke() = invokeClicked()

    fun invokeClicked() = (receiver as UserDetailsViewModel).externalLinkClicked()
}
