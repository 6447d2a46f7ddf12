/*
 * Holds a message's title and content for the presentation layer. The companion builds it from the
 * network model and also serves as its Parcelable creator. writeToParcel and CREATOR must use the
 * same field order, content first and then title, or the two strings come back swapped.
 */
package ua.raldara.shopapp.presentation.model

import android.os.Parcel
import android.os.Parcelable
import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.EventMessageNetworkModel

data class EventMessageModel(
    val content: String,
    val title: String
) : Parcelable {
    companion object : NetworkConverter<EventMessageNetworkModel, EventMessageModel> {
        override fun convertFromNetworkResponse(response: EventMessageNetworkModel): EventMessageModel {
            return EventMessageModel(
                content = response.content,
                title = response.title
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventMessageModel> {
            override fun createFromParcel(parcel: Parcel): EventMessageModel {
                // Reads the strings in the order writeToParcel wrote them; the !! throws if a null
                // string was read.
                return EventMessageModel(
                    content = parcel.readString()!!,
                    title = parcel.readString()!!
                )
            }

            // Returns an array of the requested size filled with nulls, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<EventMessageModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(title)
    }
}
