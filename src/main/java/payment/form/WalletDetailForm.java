/*
 * Shows a ticket summary for a wallet payment in a non-cancelable dialog and lets the user confirm
 * it through a PaymentPresenter. Order data is passed to the constructor, kept in the fragment
 * arguments and read back in onCreate, where the presenter is built; onViewCreated finds the views
 * and starts it. bindData fills invoice, departure, route and price, taking each from the
 * reservation and falling back to the booking, and wires the buttons. Paying sends the order
 * reference with the stored user's NIC and phone. showError and onPaymentSuccess undo the
 * processing state and close the dialog, the latter after opening the result screen.
 */
package payment.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.util.Logger;
import app.util.ResponseHandler;
import payment.PaymentPresenter;
import payment.PaymentView;

import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation;
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethod;
import com.mirotor.balochtransport.Data.model.response.payment.TXN;
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.ui.payment.result.PaymentResultActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.List;

import res.LayoutIds;
import res.AppStyles;
import res.ViewIds;

public final class WalletDetailForm extends DialogFragment implements PaymentView {
    public PaymentPresenter presenter;
    private ImageView backButton;
    private LinearLayout detailsLayout;
    private AppCompatActivity hostActivity;
    private TextView invoiceText;
    private TextView departureText;
    private TextView routeText;
    private TextView priceText;
    private TextView payButton;
    private  TextView titleView;
    private SpinKitView progressView;
    private  String orderRef;
    private  PaymentMethod paymentMethod;
    private  User user;
    private  Reservation reservation;
    private  Booking booking;
    private final String logTag = "WalletDetailForm";

    public final PaymentPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(PaymentPresenter currentPresenter) {
        this.presenter = currentPresenter;
    }

    /**
     * The order fields are set in this constructor and kept in the arguments, from which onCreate
     * sets them again, so a dialog the system rebuilds after a restore has them.
     */
    public WalletDetailForm() {
    }

    /**
     * PaymentMethod travels as Gson JSON text and the other objects as Parcelables; onCreate then
     * replaces these fields with the values read from the arguments.
     */
    public WalletDetailForm(AppCompatActivity context, String orderRef, PaymentMethod paymentMethod, User user, Reservation reservation, Booking booking) {
        this.hostActivity = context;
        this.orderRef = orderRef;
        this.paymentMethod = paymentMethod;
        this.user = user;
        this.reservation = reservation;
        this.booking = booking;
        Bundle arguments = new Bundle();
        arguments.putString("orderRef", orderRef);
        arguments.putString("paymentMethod", new Gson().toJson(paymentMethod));
        arguments.putParcelable("user", user);
        arguments.putParcelable("reservation", reservation);
        arguments.putParcelable("booking", booking);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // Replaces the constructor's activity with the attached one; the cast throws if the host
        // is not an AppCompatActivity.
        this.hostActivity = (AppCompatActivity) requireActivity();
        this.orderRef = arguments.getString("orderRef");
        this.paymentMethod = new Gson().fromJson(arguments.getString("paymentMethod"), PaymentMethod.class);
        this.user = arguments.getParcelable("user");
        this.reservation = arguments.getParcelable("reservation");
        this.booking = arguments.getParcelable("booking");
        setStyle(STYLE_NO_TITLE, AppStyles.dialog);
        // The back key and outside taps cannot close the dialog; only the back button and the
        // result callbacks dismiss it.
        setCancelable(false);
        setPresenter(new PaymentPresenter(requireContext(), this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.WALLET_PROVIDER_FORM, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.detailsLayout = view.findViewById(ViewIds.walletTicketLayout);
        this.backButton = view.findViewById(ViewIds.walletBackButton);
        this.progressView = view.findViewById(ViewIds.walletProgress);
        this.titleView = view.findViewById(ViewIds.walletTitleText);
        this.invoiceText = view.findViewById(ViewIds.walletInvoiceText);
        this.departureText = view.findViewById(ViewIds.walletDepartureText);
        this.routeText = view.findViewById(ViewIds.walletRouteText);
        this.priceText = view.findViewById(ViewIds.walletPriceText);
        this.payButton = view.findViewById(ViewIds.walletPayButton);
        // The presenter from onCreate is started only after every view field is assigned.
        getPresenter().start();
    }

    @Override
    public void bindData() {
        TextView textView = this.invoiceText;
        if (textView != null) {
            Reservation reservation = this.reservation;
            String invoice_number = null;
            // The reservation wins, and the booking is used when there is no reservation or it has
            // no invoice number; if both lack one, setText gets null and the field shows no text.
            if (reservation == null || (invoice_number = reservation.getInvoice_number()) == null) {
                Booking booking = this.booking;
                if (booking != null) {
                    invoice_number = booking.getInvoice_number();
                }
            }
            textView.setText(invoice_number);
        }
        TextView textView2 = this.departureText;
        if (textView2 != null) {

            Reservation reservation = this.reservation;
            String departure_date = null;
            String str = null;
            // Date and time fall back separately, so the date can come from the reservation and
            // the time from the booking.
            if (reservation == null || (departure_date = reservation.getDeparture_date()) == null) {
                Booking booking = this.booking;
                if (booking != null) {
                    departure_date = booking.getDeparture_date();
                }
            }

            Reservation reservation1 = this.reservation;
            String reservationTime;
            // The booking's time is also used when formatTime returns null for the reservation's
            // time.
            if (reservation1 == null || (reservationTime = reservation1.getDeparture_time()) == null || (str = ResponseHandler.formatTime(reservationTime)) == null) {

                Booking booking = this.booking;
                if (booking != null) {
                    String departure_time = booking.getDeparture_time();
                    if (departure_time != null) {
                        str = ResponseHandler.formatTime(departure_time);
                    } else {
                        str = null;
                    }

                } else {
                    str = null;
                }
            }
            // Concatenation prints a missing part as "null": no date and no time gives "null at
            // null".
            textView2.setText(departure_date + " at " + str);
        }
        TextView textView3 = this.routeText;
        if (textView3 != null) {
            Reservation reservation = this.reservation;
            String origin = null;
            if (reservation == null || (origin = reservation.getOrigin()) == null) {
                Booking booking = this.booking;
                if (booking != null) {
                    origin = booking.getOrigin();
                }
            }

            Reservation reservation1 = this.reservation;
            String destination = null;
            if (reservation1 == null || (destination = reservation1.getDestination()) == null) {
                Booking booking2 = this.booking;
                if (booking2 != null) {
                    destination = booking2.getDestination();
                }
            }
            // Origin and destination each fall back on their own; with no destination anywhere the
            // route reads like "origin > null".
            textView3.setText(origin + " > " + destination);
        }
        TextView textView4 = this.priceText;
        if (textView4 != null) {
            Reservation reservation = this.reservation;
            String total_price = null;
            if (reservation == null || (total_price = reservation.getTotal_price()) == null) {
                Booking booking = this.booking;
                if (booking != null) {
                    total_price = booking.getTotal_price();
                }
            }
            // The price string is shown as stored after the "Rs " prefix, with no number
            // formatting.
            textView4.setText("Rs " + total_price);
        }
        TextView textView5 = this.payButton;
        if (textView5 != null) {
            textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onPayClick(WalletDetailForm.this, v);
                }
            });
        }
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onBackClick(WalletDetailForm.this, v);
                }
            });
        }
    }

    /**
     * No input is checked here. The buttons are disabled, the details hidden and the spinner shown
     * before the request is sent, so a second tap cannot fire while it runs.
     */
    private static final void onPayClick(WalletDetailForm form, View view) {
        View backButtonView = form.backButton;
        if (backButtonView != null) {
            backButtonView.setEnabled(false);
        }
        TextView textView = form.payButton;
        if (textView != null) {
            textView.setEnabled(false);
        }

        form.setProcessing(true);
        form.showLoading();
        // The wallet payment uses the CNIC and phone number of the signed-in user
        User user = form.user;
        String nic = user != null ? user.getNic() : null;
        User user1 = form.user;
        // The positional arguments match the account form: NIC as CNIC, null email and phone as
        // account; with no user, both are null.
        form.getPresenter().submitUserDetails(form.orderRef, nic, null, user1 != null ? user1.getPhone() : null);
    }

    private static final void onBackClick(WalletDetailForm form, View view) {
        form.dismiss();
    }

    // While processing, the ticket details are hidden and the pay button removed
    private final void setProcessing(boolean processing) {
        // Details go INVISIBLE and keep their space, while the pay button goes GONE and collapses;
        // false makes both visible again.
        if (processing) {
            LinearLayout linearLayout = this.detailsLayout;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.INVISIBLE);
            }
            TextView textView = this.payButton;
            if (textView != null) {
                textView.setVisibility(View.GONE);
                return;
            }
            return;
        }
        LinearLayout linearLayout2 = this.detailsLayout;
        if (linearLayout2 != null) {
            linearLayout2.setVisibility(View.VISIBLE);
        }
        TextView textView2 = this.payButton;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-enables the buttons, restores the details and pay button, shows the message and closes;
     * hideLoading then hides the spinner and enables the buttons again.
     */
    @Override
    public void showError(String message) {
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setEnabled(true);
        }
        TextView textView = this.payButton;
        if (textView != null) {
            textView.setEnabled(true);
        }
        setProcessing(false);

        Toast.makeText(this.hostActivity, message, Toast.LENGTH_LONG).show();
        hideLoading();
        dismiss();
    }

    /**
     * Clears the spinner and processing state, opens the result activity from the host with the
     * confirmation under "confirmation", then closes the dialog.
     */
    @Override
    public void onPaymentSuccess(Confirmation confirmation) {
        hideLoading();
        setProcessing(false);
        Context context = this.hostActivity;
        Intent intent = new Intent(this.hostActivity, PaymentResultActivity.class);
        intent.putExtra("confirmation", confirmation);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void onTransactionUpdate(TXN txn) {
    }

    @Override
    public void onListLoaded(List list) {
    }

    /**
     * Only touches the spinner; setProcessing hides the details and pay button, and onPayClick
     * calls it first.
     */
    public void showLoading() {
        SpinKitView spinKitView = this.progressView;
        spinKitView.setVisibility(View.VISIBLE);
        SpinKitView spinKitView2 = this.progressView;
        spinKitView2.bringToFront();
    }

    /**
     * Unlike showLoading, it also re-enables both buttons. Only the spinner change is guarded, and
     * an IllegalStateException there is logged and does not stop the method.
     */
    public void hideLoading() {
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setEnabled(true);
        }
        TextView textView = this.payButton;
        if (textView != null) {
            textView.setEnabled(true);
        }
        try {
            SpinKitView spinKitView = this.progressView;
            spinKitView.setVisibility(View.GONE);
        } catch (IllegalStateException illegalStateException) {
            Logger.Companion.logError(illegalStateException.getMessage(), illegalStateException);
        }
    }

    @Override
    public void onStatusChanged(String status) {
    }
}
