/*
 * Wraps a ViewActions instance as a no-argument function whose invoke calls
 * viewAllSuggestionsClicked on it and returns Unit.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewActions
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewAllSuggestionsClicked9(actions: ViewActions) : FunctionReferenceImpl(
    0, actions,
    ViewActions::class.java, "viewAllSuggestionsClicked", "viewAllSuggestionsClicked()V", 0
), Function0<Any?> {
    /**
     * The receiver is the ViewActions passed to the constructor, so the cast matches its declared
     * type.
     */
    override fun invoke() {
        (this.receiver as ViewActions).viewAllSuggestionsClicked()
    }
}
