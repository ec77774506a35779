package com.mirotor.balochtransport.Data.model.response.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import u7.c_2

@Keep
data class Confirmation(
        @c_2("description")
        var description: String?,
        @c_2("fop")
        var fop: String?,
        @c_2("gateway")
        var gateway: String?,
        @c_2("note")
        var note: String?,
        @c_2("title")
        var title: String?,
        @c_2("total")
        var total: String?,
        @c_2("txn_date_time")
        var txnDateTime: String?,
        @c_2("txn_ref_number")
        var txnRefNumber: String?,
        @c_2("txn_status")
        var txnStatus: String?,
        @c_2("status_icon")
        var statusIcon: String?,
        @c_2("gateway_rsp")
        var gatewayRsp: String?,
        @c_2("txn_type")
        var txnType: String?) : Parcelable {

        override fun describeContents() = 0

        /**
         * Field order here must match the constructor argument order in createFromParcel, since
         * parcels carry no names; reordering silently swaps values.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(description)
                out.writeString(fop)
                out.writeString(gateway)
                out.writeString(note)
                out.writeString(title)
                out.writeString(total)
                out.writeString(txnDateTime)
                out.writeString(txnRefNumber)
                out.writeString(txnStatus)
                out.writeString(statusIcon)
                out.writeString(gatewayRsp)
                out.writeString(txnType)
        }

        /**
         * Reads the twelve strings back in writeToParcel's order; readString returns null for any
         * null written, which the nullable properties allow.
         */
        class Creator : Parcelable.Creator<Confirmation> {
                override fun createFromParcel(parcel: Parcel): Confirmation = Confirmation(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )

                /**
                 * Elements start as null, which is why the array type is Confirmation?.
                 */
                override fun newArray(size: Int): Array<Confirmation?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Confirmation> = Creator()
        }
}
