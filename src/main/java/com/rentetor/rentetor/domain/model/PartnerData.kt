/*
 * Holds a partner's texts, up to three body images, links and type, and can be passed between
 * Android components through a Parcel. Every field may be null. writeToParcel and createFromParcel
 * must read and write the fields in the same order. typeValue is turned into a display string
 * resource only when the UI needs it.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.rentetor.rentetor.R

data class PartnerData(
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
    val typeValue: PartnerType?
) : DomainModel, Parcelable {
    /**
     * Resolves to an R.string id and not to text, so the caller needs a Context to show it. A null
     * typeValue gives null rather than a fallback label.
     */
    val typeAsStringRes: Int?
        get() = when (typeValue) {
            null -> null
            PartnerType.AMBASSADOR -> R.string.generic_partner_type_ambassador
            PartnerType.MAGAZINE -> R.string.generic_partner_type_magazine
            PartnerType.CONTEST -> R.string.generic_partner_type_contest
            PartnerType.INFLUENCER -> R.string.generic_partner_type_influencer
            // These three types reuse the category selector labels instead of generic_partner_type
            // strings.
            PartnerType.BRAND -> R.string.category_selector_brand
            PartnerType.ASSOCIATION -> R.string.category_selector_association
            PartnerType.CELEBRITY -> R.string.category_selector_celebrity
            PartnerType.LISTS -> R.string.generic_partner_type_lists
            PartnerType.PUBLIC -> R.string.generic_partner_type_public
        }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(summaryTitle)
        parcel.writeString(summary)
        parcel.writeString(descriptionTitle)
        parcel.writeString(description)
        parcel.writeString(bodyImage1)
        parcel.writeString(bodyImage2)
        parcel.writeString(bodyImage3)
        parcel.writeString(websiteUrl)
        parcel.writeString(displayUrl)
        parcel.writeString(type)
        // A 1 or 0 flag comes first, so the reader knows whether a name follows. For example,
        // MAGAZINE writes 1 and then "MAGAZINE", while null writes only 0.
        typeValue?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PartnerData> {
        override fun createFromParcel(parcel: Parcel): PartnerData {
            // The ten strings are read in the same order writeToParcel wrote them. The enum is
            // rebuilt with valueOf from its name, so renaming a constant makes that call throw on
            // parcels written under the old name.
            return PartnerData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) PartnerType.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<PartnerData?> = arrayOfNulls(size)
    }
}
