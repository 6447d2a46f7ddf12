/*
 * Carries the outcome of a placed order and implements Parcelable by hand so it can pass between
 * Android components. Because a Parcel stores values without names, createFromParcel must read
 * exactly what writeToParcel writes, in the same order: order number, shipping method, then a
 * presence flag and the event message.
 */
package ua.raldara.shopapp.presentation.model.checkout.mhp

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.shopapp.presentation.model.EventMessageModel

data class OrderSuccessModel(
    val orderNumber: String,
    val shippingMethod: String?,
    val eventMessage: EventMessageModel?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(shippingMethod)
        // The 0 or 1 flag tells createFromParcel whether event message fields follow.
        if (eventMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            eventMessage.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<OrderSuccessModel> {
        override fun createFromParcel(parcel: Parcel): OrderSuccessModel {
            return OrderSuccessModel(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0)
                    null
                else
                    EventMessageModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderSuccessModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderSuccessModel> = Creator()
    }
}
