/*
 * Carries an optional description and an optional IconData array to this destination inside a
 * Bundle, under the keys "description" and "services". toBundle writes both keys every time, even
 * when a value is null, and fromBundle reads them back.
 */
package com.rentetor.rentetor.ui.place_details.services_details

import android.os.Bundle
import androidx.navigation.NavArgs
import com.rentetor.rentetor.domain.model.IconData

data class ServicesDetailsFragmentArgs(

    val description: String? = null,

    val services: Array<IconData>? = null
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        // This only compiles because IconData is Parcelable.
        result.putParcelableArray("services", this.services)
        return result
    }

    companion object {
        @JvmStatic

        fun fromBundle(bundle: Bundle): ServicesDetailsFragmentArgs {
            // The class loader must be set so the IconData parcels can be unmarshalled.
            bundle.classLoader = ServicesDetailsFragmentArgs::class.java.classLoader
            val description : String?
            if (bundle.containsKey("description")) {
                description = bundle.getString("description")
            } else {
                description = null
            }
            val services : Array<IconData>?
            if (bundle.containsKey("services")) {
                val array = bundle.getParcelableArray("services")
                if (array != null) {
                    // getParcelableArray returns Array<Parcelable>, so each element is cast. An
                    // element that is not IconData throws ClassCastException.
                    services = Array(array.size) {array[it] as IconData}
                } else {
                    services = null
                }
            } else {
                // A missing key and a stored null both end up as null.
                services = null
            }
            return ServicesDetailsFragmentArgs(description, services)
        }
    }
}
