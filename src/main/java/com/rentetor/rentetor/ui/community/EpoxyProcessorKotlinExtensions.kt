/*
 * Kotlin DSL helpers on Epoxy's ModelCollector. Each function creates a new model instance and
 * applies the caller's builder lambda to it. It then adds the configured model to the collector,
 * so a controller can declare rows inline. The lambda runs before add, so the collector receives a
 * model whose attributes are already set.
 */
package com.rentetor.rentetor.ui.community

import com.airbnb.epoxy.ModelCollector

/**
 * ContestModel_ is the concrete subclass of the abstract ContestModel. The caller's lambda sets
 * its attributes, such as username and the click callbacks.
 */
fun ModelCollector.contest(modelInitializer: ContestModelBuilder.() -> Unit) {
    add(ContestModel_().apply(modelInitializer))
}

fun ModelCollector.communitySectionHeader(modelInitializer: CommunitySectionHeaderModelBuilder.() -> Unit) {
    add(CommunitySectionHeaderModel_().apply(modelInitializer))
}
fun ModelCollector.carouselFriend(modelInitializer: CarouselFriendModelBuilder.() -> Unit) {
    add(CarouselFriendModel_().apply(modelInitializer))
}

fun ModelCollector.carouselUser(modelInitializer: CarouselUserModelBuilder.() -> Unit) {
    add(CarouselUserModel_().apply(modelInitializer))
}
fun ModelCollector.carouselContact(modelInitializer: CarouselContactModelBuilder.() -> Unit) {
    add(CarouselContactModel_().apply(modelInitializer))
}
fun ModelCollector.communityDivider(modelInitializer: CommunityDividerModelBuilder.() -> Unit) {
    add(CommunityDividerModel_().apply(modelInitializer))
}
