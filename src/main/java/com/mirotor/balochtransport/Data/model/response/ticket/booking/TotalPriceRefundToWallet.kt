/*
 * Holds an is_show int with a name and a value string. Android can write it into a Parcel and
 * rebuild it through the CREATOR field.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcel
import android.os.Parcelable

data class TotalPriceRefundToWallet(val is_show : Int,
                                    val name         : String,
                                    val value        : String) : Parcelable {

    class Creator : Parcelable.Creator<TotalPriceRefundToWallet> {
        override fun createFromParcel(parcel: Parcel) =
            TotalPriceRefundToWallet(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TotalPriceRefundToWallet>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalPriceRefundToWallet> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Write order is int, name, value. Creator.createFromParcel reads in this same order, so
        // reordering either side scrambles the fields.
        writeInt(is_show)
        writeString(name)
        writeString(value)
    }

    override fun describeContents() = 0
}
