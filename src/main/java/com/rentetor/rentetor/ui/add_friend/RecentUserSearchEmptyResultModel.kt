/*
 * Declares an Epoxy list row with no attributes that shows the item_recently_searched_no_results
 * layout when recent searches are empty.
 */
package com.rentetor.rentetor.ui.add_friend

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.R
import com.rentetor.rentetor.views.KotlinEpoxyHolder

@EpoxyModelClass(layout = R.layout.item_recently_searched_no_results)
abstract class RecentUserSearchEmptyResultModel :
  EpoxyModelWithHolder<RecentUserSearchEmptyResultModel.Holder>() {

  class Holder : KotlinEpoxyHolder()
}
