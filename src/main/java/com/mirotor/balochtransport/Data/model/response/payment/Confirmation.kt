/*
 * Carries a payment confirmation's details, mapped from JSON keys through Gson's @SerializedName,
 * and lets the object be passed between Android components as a Parcelable. writeToParcel writes
 * all twelve nullable strings in declaration order. Creator.createFromParcel reads them back in
 * that same order into the constructor's positional parameters, so the two lists must stay
 * aligned. The static CREATOR field hands Android the Creator it uses to rebuild the object.
 */
package com.mirotor.balochtransport.Data.model.response.payment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Confirmation(
        @SerializedName("description")
        var description: String?,
        @SerializedName("fop")
        var fop: String?,
        @SerializedName("gateway")
        var gateway: String?,
        @SerializedName("note")
        var note: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("total")
        var total: String?,
        @SerializedName("txn_date_time")
        var txnDateTime: String?,
        @SerializedName("txn_ref_number")
        var txnRefNumber: String?,
        @SerializedName("txn_status")
        var txnStatus: String?,
        @SerializedName("status_icon")
        var statusIcon: String?,
        @SerializedName("gateway_rsp")
        var gatewayRsp: String?,
        @SerializedName("txn_type")
        var txnType: String?) : Parcelable {

        /**
         * Returns 0 because nothing written here is a file descriptor.
         */
        override fun describeContents() = 0

        /**
         * This order is the parcel format: adding, removing or reordering a property needs the
         * same change in createFromParcel, or values land in the wrong fields.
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

        class Creator : Parcelable.Creator<Confirmation> {
                /**
                 * Each readString takes the next string written, so the Nth argument gets the Nth
                 * value, and a written null comes back as null.
                 */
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

                override fun newArray(size: Int): Array<Confirmation?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Confirmation> = Creator()
        }
}
