/*
 * Binds one UserDetailsViewModel as a zero-argument function reference to its aboutClicked method;
 * invoke and invokeClicked both run that method on the captured model.
 */
package com.rentetor.rentetor.ui.user_details

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AboutClickedReference(model: UserDetailsViewModel) : FunctionReferenceImpl(
    0,
    model,
    UserDetailsViewModel::class.java,
    "aboutClicked",
    "aboutClicked()V",
    0
), Function0<Any?> {
    override fun invoke() = invokeClicked()

    fun invokeClicked() = (receiver as UserDetailsViewModel).aboutClicked()
}
