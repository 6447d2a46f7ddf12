/*
 * Turns a network shop response into a shop model for the UI, passes that model between Android
 * components as a Parcelable, and gives its coordinates to the map clustering library. During
 * conversion, Gson decodes the phone and work-time JSON, and missing optional strings become empty
 * strings. A Parcel stores no field names, so writeToParcel and CREATOR.createFromParcel must
 * visit the fields in the same order with the same encodings. The phone and workTime lists are
 * stored as a count followed by each element, and each element is handled by its own type's parcel
 * methods.
 */
package ua.raldara.shopapp.presentation.model.shop

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.maps.android.clustering.ClusterItem
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.shop_list.ShopResponseModel
import ua.raldara.shopapp.tools.toBoolean

data class ShopModel(
    val id: Int,
    val enabled: Boolean,
    val online: Boolean,
    val brand: ShopBrandModel,
    val address: String,
    val description: String,
    var distance: Int,
    val latitude: Float,
    val longitude: Float,
    val name: String,
    val image: String,
    val phone: List<ShopPhoneModel>?,
    val shortDescription: String,
    val workTime: List<ShopWorkTimeModel>,
    val cityLabel: String,
    val cityCode: String,
) : Parcelable, ClusterItem {
    /**
     * The companion converts network responses and also holds the CREATOR that Android uses to
     * rebuild ShopModel from a Parcel.
     */
    companion object : NetworkConverter<ShopResponseModel, ShopModel> {
        override fun convertFromNetworkResponse(response: ShopResponseModel): ShopModel {
            // The phone JSON is decoded into a list, and an empty result is stored as null below.
            // This gives no phones a single form, which writeToParcel encodes as a lone 0.
            val phoneList: List<ShopPhoneModel> =
                Gson().fromJson(response.phone, object : TypeToken<List<ShopPhoneModel>>() {}.type)

            // A missing shortDescription, cityLabel or cityCode becomes an empty string. This
            // keeps every String field non-null, so the readString()!! calls in CREATOR hold for
            // parcels written from this model.
            return ShopModel(
                id = response.id,
                enabled = response.enabled.toBoolean(),
                online = response.online.toBoolean(),
                brand = ShopBrandModel(
                    image = response.brand.image,
                    title = response.brand.title,
                    description = response.brand.description,
                ),
                address = response.address,
                description = response.description,
                distance = response.distance,
                latitude = response.latitude,
                longitude = response.longitude,
                name = response.name,
                image = response.image,
                phone = phoneList.ifEmpty { null },
                shortDescription = response.shortDescription ?: "",
                workTime = Gson().fromJson(response.workTime, object : TypeToken<List<ShopWorkTimeModel>>() {}.type),
                cityLabel = response.cityLabel ?: "",
                cityCode = response.cityCode ?: "",
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShopModel> = object : Parcelable.Creator<ShopModel> {
            override fun createFromParcel(parcel: Parcel): ShopModel {
                // Fields are read in exactly the order writeToParcel writes them. Booleans arrive
                // as ints, where any non-zero value is true, and each !! relies on the matching
                // field having been written as a non-null String.
                return ShopModel(
                    id = parcel.readInt(),
                    enabled = parcel.readInt() != 0,
                    online = parcel.readInt() != 0,
                    brand = parcelableCreator<ShopBrandModel>().createFromParcel(parcel),
                    address = parcel.readString()!!,
                    description = parcel.readString()!!,
                    distance = parcel.readInt(),
                    latitude = parcel.readFloat(),
                    longitude = parcel.readFloat(),
                    name = parcel.readString()!!,
                    image = parcel.readString()!!,
                    phone = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The flag was 1, so the next int is the element count. For two phones the
                        // parcel holds 1, 2, title, phone, title, phone.
                        val phoneLength = parcel.readInt()
                        val list = arrayListOf<ShopPhoneModel>()
                        for (i in 0 until phoneLength) {
                            list.add(ShopPhoneModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    shortDescription = parcel.readString()!!,
                    workTime = run {
                        // workTime is never null, so it has no flag, only a count and then the
                        // elements. A count of 0 gives back an empty list.
                        val workTimeLength = parcel.readInt()
                        val list = arrayListOf<ShopWorkTimeModel>()
                        for (i in 0 until workTimeLength) {
                            list.add(ShopWorkTimeModel.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    cityLabel = parcel.readString()!!,
                    cityCode = parcel.readString()!!,
                )
            }

            // Returns a typed array of the requested size with every slot empty, for the framework
            // to fill.
            override fun newArray(size: Int): Array<ShopModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of fields here defines the layout that CREATOR reads back. Adding, removing or
     * reordering a field needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(if (enabled) 1 else 0)
        out.writeInt(if (online) 1 else 0)
        // The brand writes itself inline at this position and is read back at the same position
        // through ShopBrandModel's creator.
        brand.writeToParcel(out, flags)
        out.writeString(address)
        out.writeString(description)
        out.writeInt(distance)
        out.writeFloat(latitude)
        out.writeFloat(longitude)
        out.writeString(name)
        out.writeString(image)
        // phone
        if (phone == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(phone.size)
            for (element in phone) {
                element.writeToParcel(out, flags)
            }
        }
        out.writeString(shortDescription)
        //workTime
        out.writeInt(workTime.size)
        for (element in workTime) {
            element.writeToParcel(out, flags)
        }
        out.writeString(cityLabel)
        out.writeString(cityCode)
    }

    /**
     * Widens the Float coordinates into the Double LatLng that the clustering library uses to
     * place this item.
     */
    override fun getPosition(): LatLng {
        return LatLng(latitude.toDouble(), longitude.toDouble())
    }

    /**
     * Cluster items get no title or snippet; both are empty strings.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun getSnippet(): String {
        return ""
    }

    /**
     * Every shop uses z-index 0, so z-order never lifts one marker above another.
     */
    override fun getZIndex(): Float? {
        return 0F
    }
}
