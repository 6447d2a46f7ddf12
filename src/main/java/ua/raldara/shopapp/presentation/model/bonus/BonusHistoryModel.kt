/*
 * Holds one bonus-history entry, built from a network response by the companion converter and
 * passed between Android components as a Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Creator must write and read fields in the same order.
 */
package ua.raldara.shopapp.presentation.model.bonus

import android.os.Parcel
import android.os.Parcelable

import ua.raldara.shopapp.core.base.converters.NetworkConverter
import ua.raldara.shopapp.data.network.models.history.BonusHistoryResponseModel

data class BonusHistoryModel(
    val title: String,
    val bonusAmount: Double,
    val moneyAmount: Double,
    var createdAt: String,
    val orderId: String?,
    val orderType: Boolean = false,
    var createdAtMillis: Long? = null,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeDouble(bonusAmount)
        parcel.writeDouble(moneyAmount)
        parcel.writeString(createdAt)
        parcel.writeString(orderId)
        parcel.writeInt(if (orderType) 1 else 0)
        // createdAtMillis is a var, so it is copied to a local first to let the compiler
        // smart-cast it after the null check.
        val time = createdAtMillis
        // A Parcel has no nullable Long, so a 0 or 1 flag is written first; the Creator reads this
        // flag to decide whether a Long follows.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BonusHistoryModel> {
        /**
         * The non-null assertions hold because writeToParcel always writes title and createdAt,
         * which are non-null.
         */
        override fun createFromParcel(parcel: Parcel): BonusHistoryModel {
            return BonusHistoryModel(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<BonusHistoryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object : NetworkConverter<BonusHistoryResponseModel, BonusHistoryModel> {
        /**
         * JvmField makes CREATOR a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BonusHistoryModel> = Creator()

        /**
         * A null createdAt becomes an empty string, and createdAtMillis keeps its default of null.
         */
        override fun convertFromNetworkResponse(response: BonusHistoryResponseModel): BonusHistoryModel = BonusHistoryModel(
            response.title,
            response.bonusAmount,
            response.moneyAmount,
            response.createdAt ?: "",
            response.orderId,
            response.orderType
        )
    }
}
