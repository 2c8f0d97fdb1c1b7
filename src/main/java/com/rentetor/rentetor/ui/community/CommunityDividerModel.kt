/*
 * Abstract Epoxy model whose Holder adds nothing to KotlinEpoxyHolder, so it keeps no view
 * references.
 */
package com.rentetor.rentetor.ui.community

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.rentetor.rentetor.views.KotlinEpoxyHolder

abstract class CommunityDividerModel : EpoxyModelWithHolder<CommunityDividerModel.Holder>() {

    class Holder : KotlinEpoxyHolder()
}
