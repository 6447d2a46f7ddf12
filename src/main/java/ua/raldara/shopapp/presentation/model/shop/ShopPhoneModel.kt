/*
 * Holds one titled phone entry for a shop and parcels it as two strings, title then phone, in the
 * order its CREATOR reads them back. ShopModel writes and reads these entries inline inside its
 * own parcel.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcel
import android.os.Parcelable

data class ShopPhoneModel(
    val title: String,
    val phone: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShopPhoneModel> = object : Parcelable.Creator<ShopPhoneModel> {
            // Both strings are asserted non-null, which matches the non-null fields that
            // writeToParcel writes.
            override fun createFromParcel(parcel: Parcel): ShopPhoneModel {
                return ShopPhoneModel(
                    title = parcel.readString()!!,
                    phone = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ShopPhoneModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
