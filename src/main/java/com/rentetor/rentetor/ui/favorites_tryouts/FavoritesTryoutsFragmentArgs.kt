/*
 * Carries the one required ContentFilter argument of the favorites tryouts screen into and out of
 * a Bundle. toBundle writes it under the key "contentFilter", and fromBundle reads that same key
 * back, so the key string must match in both methods. fromBundle throws when the key is missing or
 * the stored value is null.
 */
package com.rentetor.rentetor.ui.favorites_tryouts

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.rentetor.rentetor.data.GetFavoriteTryoutsUseCase.ContentFilter
import java.io.Serializable

data class FavoritesTryoutsFragmentArgs(
    val contentFilter: ContentFilter
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the declared class, not the runtime value. An enum ContentFilter falls
        // into the Serializable branch, because Enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(ContentFilter::class.java)) {
            result.putParcelable("contentFilter", this.contentFilter as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ContentFilter::class.java)) {
            result.putSerializable("contentFilter", this.contentFilter as Serializable)
        } else {
            throw UnsupportedOperationException(ContentFilter::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesTryoutsFragmentArgs {
            // The class loader is set before any read, so the bundle can unmarshal the app's own
            // classes.
            bundle.classLoader = FavoritesTryoutsFragmentArgs::class.java.classLoader
            val __contentFilter : ContentFilter?
            if (bundle.containsKey("contentFilter")) {
                if (Parcelable::class.java.isAssignableFrom(ContentFilter::class.java) ||
                    Serializable::class.java.isAssignableFrom(ContentFilter::class.java)) {
                    // Both storage forms are read back with the same untyped get and then cast, so
                    // one code path covers a Parcelable or a Serializable filter.
                    __contentFilter = bundle.get("contentFilter") as ContentFilter?
                } else {
                    throw UnsupportedOperationException(ContentFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The argument is non-nullable, so a key that is present but holds null is
                // rejected here rather than reaching the constructor.
                if (__contentFilter == null) {
                    throw IllegalArgumentException("Argument \"contentFilter\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key cannot build the
                // arguments.
                throw IllegalArgumentException("Required argument \"contentFilter\" is missing and does not have an android:defaultValue")
            }
            return FavoritesTryoutsFragmentArgs(__contentFilter)
        }
    }
}
