/*
 * Holds a message with a title, content and an optional image. It is built from its network model
 * and made Parcelable by hand, so it can be written to and rebuilt from a Parcel.
 */
package ua.raldara.shopapp.presentation.model.screens

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.screens.MessageBlockNetworkModel

data class MessageBlockModel(
    val title: String,
    val content: String,
    val image: String?
) : Parcelable {
    /**
     * The fields are written in the same order that createFromParcel reads them, so changing one
     * order without the other mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object : NetworkConverter<MessageBlockNetworkModel, MessageBlockModel> {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageBlockModel> {
            // writeToParcel always writes title and content non-null, so these assertions hold for
            // parcels it wrote; image may come back null.
            override fun createFromParcel(parcel: Parcel) = MessageBlockModel(
                title = parcel.readString()!!,
                content = parcel.readString()!!,
                image = parcel.readString()
            )

            override fun newArray(size: Int): Array<MessageBlockModel?> = arrayOfNulls(size)
        }

        override fun convertFromNetworkResponse(response: MessageBlockNetworkModel) =
            MessageBlockModel(
                title = response.title.orEmpty(), content = response.content.orEmpty(),
                image = response.image
            )
    }
}
