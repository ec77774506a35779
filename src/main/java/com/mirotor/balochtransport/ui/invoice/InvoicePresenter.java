/*
 * Turns the bundle an invoice screen receives into one call to InvoiceView.showInvoiceDetails, and
 * opens the next screens. handleArguments picks a path by whether the bundle holds a "reservation"
 * JSON string. If it does, it parses that string and reads the listing data, seat text and
 * terminal. If not, it reads a parcelled Booking and takes the seats and terminal from it. start
 * only calls the view's initViews.
 */
package com.mirotor.balochtransport.ui.invoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import com.mirotor.balochtransport.Data.model.response.listing.ListingData;
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation;
import com.mirotor.balochtransport.Data.model.response.terminal.Terminal;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.ui.main.MainActivity;
import com.mirotor.balochtransport.ui.payment.methods.PaymentMethodsActivity;

import base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import json.JsonParser;

public final class InvoicePresenter extends BasePresenter {

    private final String tag = "InvoicePresenter";
    private final InvoiceView view;
    private final Activity activity;
    /**
     * invoiceView and currentActivity hold the same objects as view and activity; the methods here
     * read invoiceView and the activity passed into each call.
     */
    private InvoiceView invoiceView;
    private Activity currentActivity;

    public InvoicePresenter(InvoiceView view, Activity activity) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.view = view;
        this.activity = activity;
        this.invoiceView = view;
        this.currentActivity = activity;
    }

    public final void openMainScreen(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtras(bundle);
        // Starts a fresh task with the earlier screens cleared, so the main screen is left alone
        // on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public final void openPaymentMethods(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intent intent = new Intent(activity, PaymentMethodsActivity.class);
        intent.putExtras(bundle);
        // No flags are set here, so the invoice screen stays below the payment methods screen.
        activity.startActivity(intent);
    }


    public void handleArguments(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        if (bundle.getString("reservation") != null) {
            ListingData listingData;
            // API 33 and later use the typed getParcelable; older versions use the untyped call
            // and keep the value only if it is a ListingData, otherwise null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                listingData = bundle.getParcelable("listingData", ListingData.class);
            } else {
                Parcelable listingParcel = bundle.getParcelable("listingData");
                listingData = listingParcel instanceof ListingData ? (ListingData) listingParcel : null;
            }
            JsonParser jsonParser = new JsonParser();
            Reservation reservation = jsonParser
                    .fromJson(bundle.getString("reservation"), Reservation.class);
            String seats = bundle.getString("seats");
            Terminal terminal;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                terminal = bundle.getParcelable("terminal", Terminal.class);
            } else {
                Parcelable terminalParcel = bundle.getParcelable("terminal");
                terminal = terminalParcel instanceof Terminal ? (Terminal) terminalParcel : null;
            }
            // A reservation bundle without "seats" shows nothing. With seats, a missing terminal
            // fails at checkNotNull, and only the terminal's name is passed on.
            if (seats != null) {
                InvoiceView view = invoiceView;
                Intrinsics.checkNotNull(terminal);
                view.showInvoiceDetails(reservation, null, seats, terminal.getName(), listingData);
            }
        } else {
            Booking booking;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                booking = bundle.getParcelable("booking", Booking.class);
            } else {
                Parcelable bookingParcel = bundle.getParcelable("booking");
                booking = bookingParcel instanceof Booking ? (Booking) bookingParcel : null;
            }
            InvoiceView view = invoiceView;
            // The booking path has no reservation or listing data, so both are passed as null, and
            // a bundle without a booking fails here.
            Intrinsics.checkNotNull(booking);
            view.showInvoiceDetails(null, booking, booking.getSeats(),
                    booking.getDeparture_terminal(), null);

        }
    }

    @Override
    public void start() {
        invoiceView.initViews();
    }


}
