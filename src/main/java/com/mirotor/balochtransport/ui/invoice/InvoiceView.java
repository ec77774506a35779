/*
 * Callbacks the invoice presenter drives: initViews to set up the screen, then showInvoiceDetails
 * with either a reservation or a booking and the other null.
 */
package com.mirotor.balochtransport.ui.invoice;

import com.mirotor.balochtransport.Data.model.response.listing.ListingData;
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;

public interface InvoiceView {
    void showInvoiceDetails(Reservation reservation, Booking booking, String seats, String terminal, ListingData listingData);

    void initViews();
}
