/*
 * Top-level category of a report request: spam or inappropriate content.
 */
package com.rentetor.rentetor.network.model

enum class ReportTypeRequest: NetworkModel {
    SPAM,
    INAPPROPRIATE
}
