/*
 * Singleton stateless no-argument function that returns ContestView.LOADING on every call, without
 * reading any state.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.ContestView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerContestActiveViewDefault : Function0<ContestView>, Lambda<ContestView>(0) {
    override fun invoke(): ContestView = ContestView.LOADING
}
