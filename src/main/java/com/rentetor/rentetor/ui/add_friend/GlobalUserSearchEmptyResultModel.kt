/*
 * Epoxy model for the empty global search result, with a holder that declares no view bindings.
 */
package com.rentetor.rentetor.ui.add_friend

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class GlobalUserSearchEmptyResultModel : EpoxyModelWithHolder<GlobalUserSearchEmptyResultModel.Holder>() {
    class Holder : KotlinEpoxyHolder()
}
