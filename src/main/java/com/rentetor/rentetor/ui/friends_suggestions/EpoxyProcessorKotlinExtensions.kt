/*
 * Creates a CarouselInviteFriendsModel_, configures it through the lambda, then adds it to this
 * collector.
 */
package com.rentetor.rentetor.ui.friends_suggestions

import com.airbnb.epoxy.ModelCollector

inline fun ModelCollector.carouselInviteFriends(modelInitializer: CarouselInviteFriendsModelBuilder.() -> Unit) {
    val model = CarouselInviteFriendsModel_()
    modelInitializer(model)
    this.add(model)
}
