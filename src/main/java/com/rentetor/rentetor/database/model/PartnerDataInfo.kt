/*
 * Holds a partner's display content: summary and description texts, up to three body images, two
 * links, and its type as both raw string and enum.
 */
package com.rentetor.rentetor.database.model

data class PartnerDataInfo(
    val summaryTitle: String?,
    val summary: String?,
    val descriptionTitle: String?,
    val description: String?,
    val bodyImage1: String?,
    val bodyImage2: String?,
    val bodyImage3: String?,
    val websiteUrl: String?,
    val displayUrl: String?,
    val type: String?,
    val typeValue: PartnerTypeInfo?
) : EntityModel
