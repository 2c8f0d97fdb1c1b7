/*
 * The kind of item a report request targets: an event, a reply or a sub-event.
 */
package com.rentetor.rentetor.network.model

enum class ReportEventTypeRequest: NetworkModel {
    EVENT,
    REPLY,
    SUB_EVENT
}
