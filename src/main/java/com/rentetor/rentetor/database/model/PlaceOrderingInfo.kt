/*
 * Names the sort orders for place lists, each tagged with its own constant name.
 */
package com.rentetor.rentetor.database.model

enum class PlaceOrderingInfo(val tag: String) : EntityModel {
    ALPHABETIC("ALPHABETIC"),
    CLOSEST("CLOSEST"),
    CHRONOLOGICALLY("CHRONOLOGICALLY");

    companion object {
        const val TAG_ALPHABETIC = "ALPHABETIC"
        const val TAG_CLOSEST = "CLOSEST"
        const val TAG_CHRONOLOGICALLY = "CHRONOLOGICALLY"
    }
}
