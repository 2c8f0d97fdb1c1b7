/*
 * Singleton stateless no-argument function that returns FriendsView.LOADING on every call, without
 * reading any state.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.ui.community.CommunityContractFlow.ViewState.FriendsView
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CommunityControllerFriendsActiveViewDefault : Function0<FriendsView>, Lambda<FriendsView>(0) {
    override fun invoke(): FriendsView = FriendsView.LOADING
}
