/*
 * Adds a FacebookFriendsHeaderModel_, configured by the builder lambda, to any Epoxy
 * ModelCollector in one call.
 */
package com.rentetor.rentetor.ui.facebook_total_friends

import com.airbnb.epoxy.ModelCollector

inline fun
    ModelCollector.facebookFriendsHeader(
        modelInitializer: 
      FacebookFriendsHeaderModelBuilder.() -> Unit
        ) {
  add(FacebookFriendsHeaderModel_().apply(modelInitializer))
}
