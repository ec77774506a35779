/*
 * Drives the booking steps that follow the seat map against the test server, one screen at a time.
 * terminal() holds two free seats through the API and opens the terminal screen with them. Each
 * later helper reaches the next screen (invoice, payment methods, result) by starting the activity
 * the previous screen launched. The constructor signs in and keeps one API service and bearer
 * header, which every helper and test reuses for direct server calls. The tests check the invoice
 * fields, a refused hold, wallet, mobile-account and card payments, and that forms and dialogs
 * survive recreation.
 */
package com.mirotor.balochtransport.ui.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirotor.balochtransport.Data.model.response.listing.ListingData;
import com.mirotor.balochtransport.Data.model.response.mapping.Seat;
import com.mirotor.balochtransport.ui.invoice.InvoiceActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;
import com.mirotor.balochtransport.ui.payment.methods.PaymentMethodsActivity;
import com.mirotor.balochtransport.ui.payment.result.PaymentResultActivity;
import com.mirotor.balochtransport.ui.payment.webview.PaymentActivity;
import com.mirotor.balochtransport.ui.terminal.TerminalSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.AppHelper;
import res.ViewIds;
import support.App;

/** Terminal, invoice and payment, for seats a signed-in user has held on a bus. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Retrofit service built after sign-in; the tests use it to search, hold, release and read
     * bookings without going through the screens.
     */
    private final ApiService api;
    /**
     * Authorization header built once from the stored access token, so it belongs to the user the
     * constructor signed in.
     */
    private final String bearer;

    public PaymentTest() {
        // Must run before the bearer is read below, because signIn is what stores the access_token
        // preference that line reads.
        App.signIn("ali@mail.com");
        api = ApiClient.factory.createApiService();
        bearer = "Bearer " + AppHelper.instance.getStringPref(RuntimeEnvironment.getApplication(), "access_token");
    }

    /** Holds two free seats of the Quetta morning bus, as the seat map does, and opens the terminal screen. */
    private TerminalSelectionActivity terminal() throws IOException {
        // ISO-8601 text from LocalDate.toString; the same string goes to both the search and the
        // seat map request.
        String date = LocalDate.now().plusDays(4).toString();
        // Takes the first bus of the search result; it becomes the listing extra of the terminal
        // screen.
        ListingData bus = api.searchBuses(bearer, "UET", "KHI", date).execute().body().getData().get(0);
        List<Seat> held = new ArrayList<>();
        // Walks the whole seat map of bus 101 on the same route and date, stopping to hold nothing
        // more once two seats are held.
        for (Seat seat : api.getBusSeatMap(bearer, "101", "EX", date, "UET", "KHI").execute().body().getData()) {
            // Because && short-circuits, a hold request is sent only for a seat that passes every
            // earlier check: fewer than two held so far, number not 0 and availability "Empty". A
            // seat whose hold does not answer "success" is simply passed over.
            if (held.size() < 2 && seat.getNumber() != 0 && seat.getAvailability().equals("Empty")
                    && api.holdSeat(bearer, String.valueOf(seat.getSeatCode())).execute().body().getStatus().equals("success")) {
                // Sets the gender only on the local copy that goes to the screen, as the seat map
                // does after its gender dialog.
                seat.setGender("Male");
                held.add(seat);
            }
        }
        // The listing travels as a parcelable and the held seats as a JSON array string, the same
        // extras the seat map screen sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TerminalSelectionActivity.class)
                .putExtra("data", bus).putExtra("seats", new Gson().toJson(held));
        TerminalSelectionActivity screen = Robolectric.buildActivity(TerminalSelectionActivity.class, intent).setup().get();
        // The spinner's adapter is set only when the screen's own request answers; selecting an
        // entry before that would act on an empty spinner.
        App.await(() -> ((Spinner) screen.findViewById(ViewIds.spinnerCardSpinner)).getAdapter() != null);
        return screen;
    }

    /**
     * Builds on terminal(): selects spinner entry 1, presses the continue card, waits for the
     * screen to launch something and starts it as the invoice screen.
     */
    private InvoiceActivity invoice() throws IOException {
        TerminalSelectionActivity screen = terminal();
        ((Spinner) screen.findViewById(ViewIds.spinnerCardSpinner)).setSelection(1);
        screen.findViewById(ViewIds.spinnerCardView).performClick();
        // peek leaves the intent in place so App.next can consume it right after.
        App.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return App.next(screen);
    }

    /**
     * Current text of a TextView found by id on the screen, as a String.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the payment methods of the invoice and chooses the method with this label. */
    private static ActivityController<PaymentMethodsActivity> choose(InvoiceActivity invoice, String label) {
        // Clicking the method card launches the methods screen; getNextStartedActivity consumes
        // that intent.
        invoice.findViewById(ViewIds.detailCardView4).performClick();
        Intent intent = shadowOf(invoice).getNextStartedActivity();
        // The controller is returned rather than the activity so tests can recreate, pause or
        // resume the screen.
        ActivityController<PaymentMethodsActivity> controller = Robolectric.buildActivity(PaymentMethodsActivity.class, intent).setup();
        PaymentMethodsActivity methods = controller.get();
        RecyclerView list = methods.findViewById(ViewIds.paymentMethodList);
        App.await(() -> list.getAdapter() != null);
        // The test host does no layout by itself, so the list is measured and laid out into 1000
        // by 2000 pixels to create row views that can be searched and clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Clicks every row whose label matches exactly; if none matches, nothing is clicked and
        // the caller's lookup of the method's form fails later.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(ViewIds.methodLabel)).getText().toString().equals(label)) {
                list.getChildAt(i).performClick();
            }
        }
        // Lets the request made by the click answer before the caller looks for the form or the
        // next screen.
        App.settle();
        return controller;
    }

    /**
     * Waits until the screen launches an activity, then starts it as the result screen.
     */
    private static PaymentResultActivity result(android.app.Activity from) {
        App.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return App.next(from);
    }

    @Test
    public void theTerminalReservesTheSeatsAndTheInvoiceShowsTheOrder() throws IOException {
        InvoiceActivity invoice = invoice();
        assertTrue(text(invoice, ViewIds.detailTextView2).startsWith("Order#: INV-"));
        assertEquals("Quetta", text(invoice, ViewIds.detailTextView21));
        assertEquals("KHI", text(invoice, ViewIds.detailTextView13));
        assertEquals("Sariab Road", text(invoice, ViewIds.detailTextView33));
        assertEquals("08:00 AM", text(invoice, ViewIds.detailTextView11));
        assertEquals("Status: unpaid", text(invoice, ViewIds.detailTextView5));
        // The same total that the wallet test later subtracts from the balance.
        assertEquals("9100 PKR", text(invoice, ViewIds.detailTextView34));
        assertEquals(View.VISIBLE, invoice.findViewById(ViewIds.detailCardView4).getVisibility());

        // Tapping this text shows a dialog fragment tagged "dialog" that lists the held seats; two
        // rows for the two seats terminal() held.
        invoice.findViewById(ViewIds.detailTextView6).performClick();
        App.settle();
        DialogFragment seats = (DialogFragment) invoice.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(2, ((RecyclerView) seats.getDialog().findViewById(ViewIds.seatsRecyclerView)).getAdapter().getItemCount());
        // After recreation the fragment manager must restore the dialog with its list, so the
        // count is checked again on the new instance.
        InvoiceActivity turned = App.recreate(invoice);
        seats = (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("dialog");
        assertEquals(2, ((RecyclerView) seats.getDialog().findViewById(ViewIds.seatsRecyclerView)).getAdapter().getItemCount());

        // Leaving the invoice goes to the main screen with from_invoice set, not simply back to
        // the terminal screen.
        turned.onBackPressed();
        Intent main = shadowOf(turned).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("from_invoice", false));
    }

    @Test
    public void seatsNoLongerHeldAreRefusedWithTheServersMessage() throws IOException {
        TerminalSelectionActivity screen = terminal();
        // Reads back the seats the screen was given, to learn which seat codes it will send.
        Seat[] seats = new Gson().fromJson(screen.getIntent().getStringExtra("seats"), Seat[].class);
        // Releases the first hold on the server after the screen has opened, so the screen's own
        // request meets a seat no longer held.
        api.releaseSeatHold(bearer, String.valueOf(seats[0].getSeatCode())).execute();
        screen.findViewById(ViewIds.spinnerCardView).performClick();
        App.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's message with the seat number filled in.
        assertEquals("Seat " + seats[0].getNumber() + " is not held for you.", ShadowToast.getTextOfLatestToast());
        // After the refusal the continue card is expected to be enabled again.
        assertTrue(screen.findViewById(ViewIds.spinnerCardView).isEnabled());
    }

    @Test
    public void payingFromTheWalletMarksTheInvoicePaidAndLowersTheBalance() throws IOException {
        // The balance comes as a string and is parsed to a long so the drop can be compared
        // exactly.
        long before = Long.parseLong(api.getAppConfiguration(bearer).execute().body().getData().getUser_wallet_balance());
        InvoiceActivity invoice = invoice();
        ActivityController<PaymentMethodsActivity> chosen = choose(invoice, "My wallet");
        DialogFragment form = (DialogFragment) chosen.get().getSupportFragmentManager().findFragmentByTag("wallet_form");
        // The wallet form shows the invoice number, which starts with INV- like the order number
        // on the invoice.
        String number = ((TextView) form.getView().findViewById(ViewIds.walletInvoiceText)).getText().toString();
        assertTrue(number.startsWith("INV-"));
        // Recreating the methods screen must bring the wallet form back with the same invoice
        // number, not a new one.
        PaymentMethodsActivity methods = chosen.recreate().get();
        App.settle();
        View summary = ((DialogFragment) methods.getSupportFragmentManager().findFragmentByTag("wallet_form")).getView();
        assertEquals(number, ((TextView) summary.findViewById(ViewIds.walletInvoiceText)).getText().toString());
        summary.findViewById(ViewIds.walletPayButton).performClick();
        PaymentResultActivity result = result(methods);
        assertEquals("Status: PAID", text(result, ViewIds.resultStatus));
        // The balance must fall by exactly the invoice total, 9100.
        assertEquals(before - 9100, Long.parseLong(api.getAppConfiguration(bearer).execute().body().getData().getUser_wallet_balance()));
        // The first booking on page 1 must now carry the invoice status "paid".
        assertEquals("paid", api.getBookings(bearer, "1").execute().body().getData().get(0).getInvoice_status());
    }

    /**
     * Pays a new invoice with the mobile account method. When gatewayPays is true, the server's
     * latest transaction token, created by choosing the method, is marked paid before the form is
     * sent. Otherwise the gateway never reports payment.
     */
    private PaymentResultActivity payByMobileAccount(boolean gatewayPays) throws IOException {
        PaymentMethodsActivity methods = choose(invoice(), "JazzCash mobile account").get();
        if (gatewayPays) {
            App.server().markPaid(App.server().lastTransactionToken());
        }
        View form = ((DialogFragment) methods.getSupportFragmentManager().findFragmentByTag("account_form")).getView();
        ((EditText) form.findViewById(ViewIds.accountNumberInput)).setText("0300123");
        form.findViewById(ViewIds.submitAccountPayment).performClick();
        // A 7-digit account number is refused with this toast before any request is made; the
        // 11-digit one below passes.
        assertEquals("Enter valid account number", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(ViewIds.accountNumberInput)).setText("03001234567");
        // This method's form hides the e-mail input.
        assertFalse(form.findViewById(ViewIds.emailInput).isShown());
        ((EditText) form.findViewById(ViewIds.cnicInput)).setText("345671");
        form.findViewById(ViewIds.submitAccountPayment).performClick();
        return result(methods);
    }

    @Test
    public void aMobileAccountPaymentIsPaidOnlyWhenTheGatewaySaysSo() throws IOException {
        // Each call makes its own invoice and holds two more seats. Without markPaid the result
        // stays UNPAID, and with it the result is PAID.
        assertEquals("Status: UNPAID", text(payByMobileAccount(false), ViewIds.resultStatus));
        assertEquals("Status: PAID", text(payByMobileAccount(true), ViewIds.resultStatus));
        // The voucher method reuses the form tagged account_form. After recreation it must still
        // show only the mobile number input, with that hint.
        PaymentMethodsActivity methods = choose(invoice(), "JazzCash voucher").recreate().get();
        App.settle();
        View voucher = ((DialogFragment) methods.getSupportFragmentManager().findFragmentByTag("account_form")).getView();
        EditText mobile = voucher.findViewById(ViewIds.accountNumberInput);
        assertTrue(mobile.isShown());
        assertEquals("Mobile Number", mobile.getHint().toString());
        assertFalse(voucher.findViewById(ViewIds.cnicInput).isShown());
        assertFalse(voucher.findViewById(ViewIds.emailInput).isShown());
    }

    @Test
    public void aCardPaymentGoesThroughTheGatewayPageAndBack() throws IOException {
        // Choosing the card method starts the gateway web page directly, with no form dialog.
        ActivityController<PaymentMethodsActivity> methods = choose(invoice(), "Credit/Debit Card");
        PaymentActivity page = App.next(methods.get());
        WebView web = page.findViewById(ViewIds.webView);
        // The page loads the server's gateway address with a transaction token that starts with
        // TXN-.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/payment/gateway?token=TXN-"));
        // Calls the page's WebViewClient as if the gateway had redirected to the app's return
        // address; the page is expected to finish on it.
        shadowOf(web).getWebViewClient().onPageStarted(web, ApiClient.returnUrl(), null);
        assertTrue(page.isFinishing());
        // Pausing and resuming the methods screen is what happens when the finished page returns
        // to it. It then starts the result screen, UNPAID here because the server was never told
        // the transaction was paid.
        methods.pause().resume();
        assertEquals("Status: UNPAID", text(result(methods.get()), ViewIds.resultStatus));
    }
}
