/*
 * Singleton stateless no-argument function that returns SuggestionsView.LOADING on every call,
 * without reading any state at all.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.SuggestionsView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerSuggestionsActiveViewDefault : Function0<SuggestionsView>, Lambda<SuggestionsView>(0) {
    override fun invoke(): SuggestionsView = SuggestionsView.LOADING
}
