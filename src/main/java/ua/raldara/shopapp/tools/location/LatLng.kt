/*
 * Holds a latitude/longitude pair that can travel in a Bundle or Intent through Parcelable, with
 * (0.0, 0.0) used as the empty value.
 */
package ua.raldara.shopapp.tools.location

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val lat: Double, val lng: Double) : Parcelable {
    fun isEmpty(): Boolean = lat == 0.0 && lng == 0.0
    /**
     * True only when both coordinates are below 20, so (10.0, 30.0) gives false.
     */
    fun isNotCorrect(): Boolean = lat < 20 && lng < 20

    companion object {
        fun empty() = LatLng(0.0, 0.0)

        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = object : Parcelable.Creator<LatLng> {
            override fun createFromParcel(parcel: Parcel): LatLng {
                // Reads lat and then lng, matching the write order in writeToParcel.
                return LatLng(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LatLng?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }
}
