/*
 * Reports an event, reply or sub-event as spam or inappropriate, optionally with a subtype and
 * text.
 */
package com.rentetor.rentetor.network.model

data class ReportEventRequest(
    val eventUuid: String,
    val eventType: ReportEventTypeRequest,
    val reportType: ReportTypeRequest,
    val reportSubType: ReportInappropriateTypeRequest? = null,
    val reporterDetailText: String? = null
): NetworkModel
