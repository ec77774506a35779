/*
 * Describes one seat; with no @SerializedName, the capitalized property names are matched as the
 * incoming field names.
 */
package com.mirotor.balochtransport.Data.model.response.mapping

import androidx.annotation.Keep

@Keep
data class Seat(
    var Availability: String,
    var Fare: Int,
    var BaseFare: Int,
    var Discount: Int,
    var Gender: String,
    var Number: Int,
    var SeatCode: Any,
    var Type: String,
    var AllowedGender: String?
)
