/*
 * Declares an attribute-free Epoxy list model that shows the header_recently_searched layout above
 * the recently searched users.
 */
package com.rentetor.rentetor.ui.add_friend

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.header_recently_searched)
abstract class RecentUserSearchHeaderModel :
  EpoxyModelWithHolder<RecentUserSearchHeaderModel.Holder>() {

  class Holder : KotlinEpoxyHolder()
}
