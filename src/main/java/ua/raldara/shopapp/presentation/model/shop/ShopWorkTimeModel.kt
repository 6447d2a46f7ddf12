/*
 * Holds one work-time entry, a title and a description, and parcels both as strings in a fixed
 * order that its CREATOR reads back. ShopModel writes a count of these records followed by each
 * record.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcel
import android.os.Parcelable

data class ShopWorkTimeModel(
    val title: String,
    val description: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopWorkTimeModel> = object : Parcelable.Creator<ShopWorkTimeModel> {
            // Reads title then description, the same order they were written, and asserts both are
            // non-null.
            override fun createFromParcel(parcel: Parcel): ShopWorkTimeModel {
                return ShopWorkTimeModel(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShopWorkTimeModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
