/*
 * Models report reasons as a sealed hierarchy: Spam directly, and Inappropriate grouping
 * ViolenceHatred, SexualReferences, HarassmentBullying and a free-text Other. Each subtype is its
 * own Parcelable with its own CREATOR, and the parcel holds no subtype tag, so the reader must use
 * the CREATOR that matches the subtype that was written. The object subtypes write a single int 1
 * as a marker, while Other writes only its explanation string.
 */
package com.rentetor.rentetor.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class ReportType : DomainModel, Parcelable {

    object Spam : ReportType() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Spam> = object : Parcelable.Creator<Spam> {
            override fun createFromParcel(parcel: Parcel): Spam? {
                // Any non-zero marker yields the singleton, so unparcelling returns the same Spam
                // instance rather than a copy. A 0 yields null, which is why the return type is
                // nullable.
                if (parcel.readInt() != 0) {
                    return Spam
                }
                return null
            }

            override fun newArray(size: Int): Array<Spam?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed class Inappropriate : ReportType(), Parcelable {

        data class Other(val explanation: String) : Inappropriate() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(explanation)
            }

            /**
             * Other is a data class, not an object, so its CREATOR sits in a companion object to
             * become a static field.
             */
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Other> = object : Parcelable.Creator<Other> {
                    override fun createFromParcel(parcel: Parcel): Other {
                        // Throws if the string read is null. writeToParcel always writes the
                        // non-null explanation, so a parcel written by it meets this.
                        return Other(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Other?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        object ViolenceHatred : Inappropriate() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ViolenceHatred> = object : Parcelable.Creator<ViolenceHatred> {
                // Uses the same marker scheme as Spam: non-zero returns the singleton and 0
                // returns null.
                override fun createFromParcel(parcel: Parcel): ViolenceHatred? {
                    if (parcel.readInt() != 0) {
                        return ViolenceHatred
                    }
                    return null
                }

                override fun newArray(size: Int): Array<ViolenceHatred?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object SexualReferences : Inappropriate() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<SexualReferences> = object : Parcelable.Creator<SexualReferences> {
                override fun createFromParcel(parcel: Parcel): SexualReferences? {
                    if (parcel.readInt() != 0) {
                        return SexualReferences
                    }
                    return null
                }

                override fun newArray(size: Int): Array<SexualReferences?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object HarassmentBullying : Inappropriate() {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<HarassmentBullying> = object : Parcelable.Creator<HarassmentBullying> {
                override fun createFromParcel(parcel: Parcel): HarassmentBullying? {
                    if (parcel.readInt() != 0) {
                        return HarassmentBullying
                    }
                    return null
                }

                override fun newArray(size: Int): Array<HarassmentBullying?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
