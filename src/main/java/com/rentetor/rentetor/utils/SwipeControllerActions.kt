/*
 * Base for swipe button callbacks. Both take the item position and do nothing by default.
 */
package com.rentetor.rentetor.utils

abstract class SwipeControllerActions {
    open fun onRightClicked(position: Int) { }
    open fun onLeftClicked(position: Int) {  }
}
