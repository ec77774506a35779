/*
 * Contract between a booking screen and the code that drives it. Per-booking actions carry the
 * booking and its list position, response callbacks deliver booking, change and refund results,
 * and initViews wires up the inflated layout.
 */
package app.ticket.booking;

import android.view.View;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.BookingResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.change.ChangeResponse;
import com.mirotor.balochtransport.Data.model.response.ticket.refund.RefundResponse;

public interface BookingFragmentView {
    void onBookingRefund(Booking booking, int selectedIndex);

    void onBookingChange(Booking booking, int selectedIndex);

    void onBookingInvoice(Booking booking, int selectedIndex);

    void onBookingResponse(BookingResponse bookingResponse);

    void onChangeResponse(ChangeResponse changeResponse);

    void onRefundResponse(RefundResponse refundResponse);

    void onError(ResponseError error);

    /**
     * RefundFragment shows the text as a long toast and hides its loader here.
     */
    void showMessage(String message);

    void initViews(View view);
}
