/*
 * Holds an is_show int with a name and a value string, and can be flattened into an Android Parcel
 * and rebuilt through CREATOR.
 */
package com.mirotor.balochtransport.Data.model.response.ticket.booking

import android.os.Parcel
import android.os.Parcelable

data class TotalNetAmount(val is_show : Int,
                          val name    : String,
                          val value   : String) : Parcelable {

    class Creator : Parcelable.Creator<TotalNetAmount> {
        override fun createFromParcel(parcel: Parcel) =
            TotalNetAmount(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<TotalNetAmount>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalNetAmount> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(is_show)
        writeString(name)
        writeString(value)
    }

    override fun describeContents() = 0
}
