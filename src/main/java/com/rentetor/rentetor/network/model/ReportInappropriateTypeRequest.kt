/*
 * Subcategory a report request can carry, with OTHER for any case not listed.
 */
package com.rentetor.rentetor.network.model

enum class ReportInappropriateTypeRequest: NetworkModel {
    SEXUAL_REFERENCES,
    VIOLENCE_HATRED,
    HARASSMENT_BULLYING,
    OTHER
}
