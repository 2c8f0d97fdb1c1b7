/*
 * Singleton stateless no-argument function that returns PartnersView.LOADING on every call,
 * without reading any state.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.PartnersView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerPartnersActiveViewDefault : Function0<PartnersView>, Lambda<PartnersView>(0) {
    override fun invoke(): PartnersView = PartnersView.LOADING
}
