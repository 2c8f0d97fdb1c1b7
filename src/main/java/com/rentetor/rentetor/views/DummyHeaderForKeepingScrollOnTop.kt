/*
 * An Epoxy model whose holder binds no views, so it only takes up a list position.
 */
package com.rentetor.rentetor.views

import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class DummyHeaderForKeepingScrollOnTop : EpoxyModelWithHolder<DummyHeaderForKeepingScrollOnTop.Holder>() {
    class Holder : KotlinEpoxyHolder()
}
