/*
 * Carries the chosen login method, optional username, email and phone, and the signed-in Firebase
 * user between Android components as a Parcelable. writeToParcel and createFromParcel must handle
 * the fields in the same order, or values land in the wrong properties.
 */
package com.rentetor.rentetor.ui.complete_register_information

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.auth.FirebaseUser
import com.rentetor.rentetor.domain.model.LoginMethod

class LoginParams(

    val loginMethod: LoginMethod,
    val username: String?,
    val email: String?,
    val phone: String?,
    val firebaseUser: FirebaseUser

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, and valueOf restores it; a name with no matching constant
        // makes valueOf throw.
        parcel.writeString(loginMethod.name)
        parcel.writeString(username)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeParcelable(firebaseUser, flags)
    }

    class Creator : Parcelable.Creator<LoginParams> {
        override fun createFromParcel(parcel: Parcel): LoginParams {
            return LoginParams(
                loginMethod = LoginMethod.valueOf(parcel.readString()!!),
                username = parcel.readString(),
                email = parcel.readString(),
                phone = parcel.readString(),
                firebaseUser = parcel.readParcelable(LoginParams::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<LoginParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginParams> = Creator()
    }
}
