/*
 * Holds a customer profile for the presentation layer. The companion converter builds it from the
 * profile response, replacing missing optional fields with an empty string or zero. It is
 * parcelled by hand. writeToParcel and CREATOR share one fixed field order, and city is preceded
 * by an int flag so the reader knows whether a CityItemModel follows.
 */
package ua.raldara.shopapp.presentation.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.customer.ProfileResponseModel
import ua.raldara.shopapp.presentation.model.checkout.CityItemModel

data class ProfileModel(
    val dateOfBirth: String = "",
    val email: String,
    val firstName: String,
    val gender: Int = 0,
    val lastName: String,
    val phone: String,
    val city: CityItemModel?,
    val bonus: Double = 0.toDouble(),
    val barcode: String = "",
    val points: Double = 0.toDouble()
) : Parcelable {

    /**
     * Computed once at construction and never parcelled; an empty last name still leaves a
     * trailing space, so "A" and "" give "A ".
     */
    val fullName = "$firstName $lastName"

    companion object : NetworkConverter<ProfileResponseModel, ProfileModel> {
        const val DEFAULT_GENDER = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<ProfileModel> {
            // Arguments are positional and must match writeToParcel: dateOfBirth, email,
            // firstName, gender, lastName, phone, city flag and city, bonus, barcode, points.
            override fun createFromParcel(parcel: Parcel) = ProfileModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let {
                    // A 0 flag means no city and nothing more is read for it; any other value
                    // reads the CityItemModel inline from the same parcel.
                    if (it == 0) null
                    else parcelableCreator<CityItemModel>().createFromParcel(parcel)
                },
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble()
            )

            override fun newArray(size: Int): Array<ProfileModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * phone is passed through as is, and city is converted only when the response has one.
         */
        override fun convertFromNetworkResponse(response: ProfileResponseModel): ProfileModel {
            return ProfileModel(
                dateOfBirth = response.dateOfBirth ?: "",
                email = response.email ?: "",
                firstName = response.firstName ?: "",
                gender = response.gender ?: 0,
                lastName = response.lastName ?: "",
                phone = response.phone,
                city = response.city?.let { CityItemModel.convertFromNetworkResponse(it) },
                bonus = response.bonus ?: 0.0,
                barcode = response.barcode ?: "",
                points = response.points ?: 0.0
            )
        }

        /**
         * Returns an empty string when field contains mask, otherwise field unchanged; for
         * example, ("abc", "b") gives "".
         */
        private fun checkEmpty(field: String,mask: String): String {
            return if (field.contains(mask))
                ""
            else
                field
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateOfBirth)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeInt(gender)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        // The 1 or 0 written here is the flag that CREATOR reads before deciding whether to read a
        // city.
        if (city != null) {
            parcel.writeInt(1)
            city.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // The order of the remaining writes must stay in step with the last three constructor
        // arguments in CREATOR.
        parcel.writeDouble(bonus)
        parcel.writeString(barcode)
        parcel.writeDouble(points)
    }
}
