/*
 * Gives typed access to every view of one booking row. The views are looked up once when the row
 * is created, so an adapter can fill a recycled row without searching it again. inflate builds the
 * row without attaching it, adds it to the parent only on request, and wraps it. The constructor
 * resolves each id through Views.require, in the order the fields are declared.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.ui.binding.Views;
import res.LayoutIds;
import res.ViewIds;

/**
 * One row of my tickets: route, date and time, status badge, seats, total, order number and the
 * invoice, change and refund buttons.
 */
public final class ItemBookingBinding {
    @NonNull
    private final CardView root;
    public final TextView origin;
    public final TextView destination;
    public final TextView departureDate;
    public final TextView departureTime;
    public final TextView statusText;
    public final RelativeLayout statusBackground;
    public final TextView seatsText;
    public final TextView priceText;
    public final TextView orderText;
    public final TextView invoiceButton;
    public final TextView changeButton;
    public final TextView refundButton;

    private ItemBookingBinding(@NonNull View rootView) {
        // The cast requires the root of the booking layout to be a CardView. Any other root throws
        // here.
        root = (CardView) rootView;
        origin = Views.require(rootView, ViewIds.origin);
        destination = Views.require(rootView, ViewIds.destination);
        departureDate = Views.require(rootView, ViewIds.departureDate);
        departureTime = Views.require(rootView, ViewIds.departureTime);
        statusText = Views.require(rootView, ViewIds.statusText);
        statusBackground = Views.require(rootView, ViewIds.statusBackground);
        seatsText = Views.require(rootView, ViewIds.seatsText);
        priceText = Views.require(rootView, ViewIds.priceText);
        orderText = Views.require(rootView, ViewIds.orderText);
        invoiceButton = Views.require(rootView, ViewIds.INVOICE_BUTTON);
        changeButton = Views.require(rootView, ViewIds.CHANGE_BUTTON);
        refundButton = Views.require(rootView, ViewIds.REFUND_BUTTON);
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false still applies the root's layout parameters
        // from the XML. The view is then added only when asked.
        View view = inflater.inflate(LayoutIds.itemBooking, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return new ItemBookingBinding(view);
    }
}
