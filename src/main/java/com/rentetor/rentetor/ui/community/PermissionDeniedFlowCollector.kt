/*
 * Turns each upstream Resource into true only when it is a Failure whose error type is
 * READ_CONTACTS_PERMISSION_DENIED, and false otherwise.
 */
package com.rentetor.rentetor.ui.community

import com.rentetor.rentetor.core.Resource
import com.rentetor.rentetor.network.ApiErrorType
import kotlinx.coroutines.flow.FlowCollector

class PermissionDeniedFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val outer: PermissionDeniedFlow,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        // Every input yields exactly one Boolean, so any later non-matching item emits false after
        // an earlier true.
        collector.emit(when (value) {
            is Resource.Failure -> {
                value.error.type == ApiErrorType.READ_CONTACTS_PERMISSION_DENIED
            }
            else -> false
        })
    }

}
