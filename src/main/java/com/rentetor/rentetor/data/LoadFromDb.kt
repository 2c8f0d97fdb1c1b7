/*
 * Bundles a query list and two Int-to-Long maps into one Triple, in argument order.
 */
package com.rentetor.rentetor.data

import com.rentetor.rentetor.database.model.ChatMessageQuery
import com.rentetor.rentetor.extensions.to

internal fun loadFromDb(
    a: List<ChatMessageQuery>,
    b: Map<Int, Long>,
    c: Map<Int, Long>
): Triple<List<ChatMessageQuery>, Map<Int, Long>, Map<Int, Long>> {
    return (a to b) to c
}
