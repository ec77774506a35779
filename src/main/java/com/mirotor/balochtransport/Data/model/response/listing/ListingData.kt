/*
 * One listing segment with times, prices, seats, stops and nested Origin and Destination, which
 * must also be Parcelable for @Parcelize to work.
 */
package com.mirotor.balochtransport.Data.model.response.listing

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * BasePrice and Discount are mutable after construction; only the cashback fields accept null.
 */
@Keep
@Parcelize
data class ListingData(
    val SegmentKey: Int,
    val ArrivalTime: String,
    val Currency: String,
    val DepartureTime: String,
    val QueryDepartureTime: String,
    val Destination: Destination,
    val Origin: Origin,
    var BasePrice: Int,
    var Discount: Int,
    val TotalPrice: Int,
    val TotalSeats: String,
    val TravelTime: Int,
    val TotalStops: Int,
    val BusCategory: String,
    val CategoryCode: String,
    val AvailableSeats: String,
    val ViaRoute: String,
    val isCashbackOffer: Boolean?,
    val cashbackAmount: String?
) : Parcelable
