/*
 * Drives the app's ticket screens end to end against the test server, for a fresh user whose
 * wallet is topped up. book() holds empty seats, reserves them and pays for the invoice through
 * the API, so each test starts with paid bookings. The tests then open the bookings tab, lay out
 * list rows to read or click them, and follow dialogs, toasts and started activities through
 * paging, full and partial refunds, a screen rotation and a ticket change. The change test passes
 * the change token from the search dialog through bus listing, seat map, terminal choice and
 * invoice.
 */
package app.ticket.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirotor.balochtransport.Data.model.response.mapping.Seat;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.ui.invoice.InvoiceActivity;
import com.mirotor.balochtransport.ui.listing.BusListingActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;
import com.mirotor.balochtransport.ui.mapping.SeatMappingActivity;
import com.mirotor.balochtransport.ui.terminal.TerminalSelectionActivity;
import com.mirotor.balochtransport.ui.search.BusSearchCityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import app.network.ApiService;
import app.util.AppHelper;
import res.ViewIds;
import support.App;

/** My tickets, their invoice, change and refund, for a user with paid bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Each test instance gets a new user, so bookings and wallet balance start empty in every
     * test.
     */
    private final String email = App.newUser();
    private final ApiService api = ApiClient.factory.createApiService();
    /**
     * Fields initialise in declaration order, so this preference is read once, after App.newUser()
     * in the first field has run.
     */
    private final String bearer = "Bearer " + AppHelper.instance.getStringPref(RuntimeEnvironment.getApplication(), "access_token");

    /** Books and pays from the wallet seats of a Quetta to Karachi bus, as the app does. */
    private void book(String segment, LocalDate day, int count) throws IOException {
        // LocalDate.toString() gives the ISO yyyy-MM-dd form, which is also the prefix of the
        // departure and arrival times below.
        String date = day.toString();
        List<Seat> held = new ArrayList<>();
        // Goes through the whole seat map in order; the first count seats that pass the checks are
        // held.
        for (Seat seat : api.getBusSeatMap(bearer, segment, "EX", date, "UET", "KHI").execute().body().getData()) {
            // The && chain short-circuits: seats numbered 0 and taken seats are skipped, holdSeat
            // is only called while fewer than count are held, and a seat is kept only if its hold
            // answers success.
            if (held.size() < count && seat.getNumber() != 0 && seat.getAvailability().equals("Empty")
                    && api.holdSeat(bearer, String.valueOf(seat.getSeatCode())).execute().body().getStatus().equals("success")) {
                // The gender is set on each held seat before the list is serialised to JSON for
                // the reservation.
                seat.setGender("Female");
                held.add(seat);
            }
        }
        // Reserves the held seats at fare 4500, departing at 08:00 and arriving at 20:00 on that
        // day; the row check in the paging test expects 08:00 AM from this.
        String invoice = api.reserveSeats(bearer, "4500", "UET", "KHI", date + " 08:00:00", date + " 20:00:00", "Sariab Road",
                new Gson().toJson(held), "test", "android", "", "EX").execute().body().getData().getInvoice_number();
        // Starts a wallet payment for the new invoice, so the wallet needs a top-up first or the
        // payment has nothing to draw on.
        Map<String, String> start = new HashMap<>();
        start.put("gateway", "WALLET");
        start.put("fop", "WALLET");
        start.put("txn_type", "ORDER_PAYMENT");
        start.put("invoice_number", invoice);
        Map<String, String> confirm = new HashMap<>();
        // The transaction token returned by the start call is the only link between the two
        // payment calls.
        confirm.put("token", api.initPaymentTransaction(start, bearer).execute().body().getTXN().getToken());
        // The confirm response is not checked; the tests see the result through the booking list
        // and status texts.
        api.confirmPayment(confirm, bearer).execute();
    }

    /**
     * Switches the main screen to the bookings tab and returns its list once pending work has
     * settled.
     */
    private static RecyclerView tickets(MainActivity main) {
        main.getBinding().navigationBinding.bottomNavigation.bookingTab.performClick();
        App.settle();
        return main.findViewById(ViewIds.recyclerList);
    }

    /**
     * Settles first so the adapter holds the latest data, then measures and lays out the list so
     * view holders exist; a list that was never laid out returns null here, and the
     * NullPointerException fails the test.
     */
    private static View row(RecyclerView list, int position) {
        App.settle();
        list.measure(0, 0);
        // A tall 6000 pixel frame lets several rows be laid out at once, as the paging test reads
        // position 5.
        list.layout(0, 0, 1000, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Throws ClassCastException if the id is not a TextView, which fails the test.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ticketsShowPageByPageAndAnEmptyListSaysSo() throws IOException {
        // With no bookings yet the tab shows a toast instead of rows.
        MainActivity empty = App.main(email);
        tickets(empty);
        App.await(() -> "No record found!".equals(ShadowToast.getTextOfLatestToast()));

        // Two top-ups of 20000 give 40000, enough for six single-seat bookings shown at 4550 each,
        // 27300 in all.
        App.topUp("20000");
        App.topUp("20000");
        for (int i = 0; i < 6; i++) {
            book("101", LocalDate.now().plusDays(5), 1);
        }
        MainActivity main = App.main(email);
        RecyclerView list = tickets(main);
        // Only five of the six bookings arrive on the first page.
        App.await(() -> list.getAdapter().getItemCount() == 5);
        View first = row(list, 0);
        assertEquals("Quetta", text(first, ViewIds.origin));
        assertEquals("Karachi", text(first, ViewIds.destination));
        assertEquals("08:00 AM", text(first, ViewIds.departureTime));
        assertEquals("Status: paid", text(first, ViewIds.statusText));
        // The list shows 4550 per seat although book() reserves at a fare of 4500.
        assertEquals("4550 PKR", text(first, ViewIds.priceText));
        assertTrue(text(first, ViewIds.orderText).startsWith("Order#: INV-"));

        // Scrolling the outer container to its end asks for the next page, which brings the sixth
        // booking.
        App.scrollToEnd(main.findViewById(ViewIds.scrollContainer));
        App.await(() -> list.getAdapter().getItemCount() == 6);

        // Position 5 is the sixth row, loaded by the second page.
        row(list, 5).findViewById(ViewIds.REFUND_BUTTON).performClick();
        App.settle();
        // The refund dialog is found by its fragment tag; requireView throws if the dialog has no
        // view yet, which the settle above prevents.
        View refund = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("refund_fragment")).requireView();
        refund.findViewById(ViewIds.fullRefundButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.await(() -> "Refund Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After a full refund the list reloads and holds five bookings again.
        App.await(() -> list.getAdapter().getItemCount() == 5);

        first = row(list, 0);
        first.findViewById(ViewIds.INVOICE_BUTTON).performClick();
        // getNextStartedActivity also removes the intent from the queue, so later checks do not
        // see it again.
        Intent invoice = shadowOf(main).getNextStartedActivity();
        assertEquals(InvoiceActivity.class.getName(), invoice.getComponent().getClassName());
        // The invoice screen gets the whole booking as a parcelable extra, and its invoice number
        // must match the order text of the clicked row.
        assertEquals(text(first, ViewIds.orderText), "Order#: " + ((Booking) invoice.getParcelableExtra("booking")).getInvoice_number());
    }

    /** Books two seats paid from the wallet and opens the refund dialog of that ticket. */
    private MainActivity openRefund() throws IOException {
        // One top-up of 20000 pays for one booking of two seats.
        App.topUp("20000");
        book("101", LocalDate.now().plusDays(6), 2);
        MainActivity main = App.main(email);
        RecyclerView list = tickets(main);
        // Two seats on one invoice make a single row in the list.
        App.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(ViewIds.REFUND_BUTTON).performClick();
        App.settle();
        return main;
    }

    @Test
    public void aPartialRefundCreditsTheWalletAndTheListReloads() throws IOException {
        MainActivity main = openRefund();
        RecyclerView list = main.findViewById(ViewIds.recyclerList);
        DialogFragment refund = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("refund_fragment");
        // This list holds the seats of the booking being refunded.
        RecyclerView seats = refund.requireView().findViewById(ViewIds.recyclerView);
        refund.requireView().findViewById(ViewIds.partialRefundButton).performClick();
        // Asking for a partial refund with no seat selected only shows this toast.
        assertEquals("Select seats", ShadowToast.getTextOfLatestToast());
        // The seat list must be laid out by hand, or it has no view holders to click.
        seats.measure(0, 0);
        seats.layout(0, 0, 1000, 1000);
        View seat = seats.findViewHolderForAdapterPosition(0).itemView;
        // The first seat is clicked twice before the partial refund is asked for.
        seat.performClick();
        seat.performClick();
        refund.requireView().findViewById(ViewIds.partialRefundButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.await(() -> "Refund Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The reload may end after the toast, so the status text is polled until it reads half
        // refund.
        App.await(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), ViewIds.statusText).equals("Status: half refund"));
        // The two seats cost 9100 (2 × 4550) and the partial refund credits 4050, so the wallet
        // should hold 20000 − 9100 + 4050 = 14950.
        assertEquals(String.valueOf(20000 - 9100 + 4050), api.getAppConfiguration(bearer).execute().body().getData().getUser_wallet_balance());
    }

    @Test
    public void theRefundDialogComesBackWithItsSeatsWhenThePhoneTurns() throws IOException {
        // App.recreate rebuilds the activity while the refund dialog is open, as a rotation does.
        MainActivity turned = App.recreate(openRefund());
        View refund = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("refund_fragment")).requireView();
        RecyclerView seats = refund.findViewById(ViewIds.recyclerView);
        // The restored dialog still lists both seats of the booking.
        assertEquals(2, seats.getAdapter().getItemCount());
        refund.findViewById(ViewIds.fullRefundButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.await(() -> "Refund Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The server is asked directly for page 1 of bookings, and its first entry must now carry
        // the full refund status.
        assertEquals("full refund", api.getBookings(bearer, "1").execute().body().getData().get(0).getInvoice_status());
    }

    @Test
    public void aChangeCarriesItsTokenToTheNewBusAndPastTicketsSaySo() throws IOException {
        // One top-up of 20000 covers two single-seat bookings.
        App.topUp("20000");
        // A booking from yesterday is in the past, which the refund button must reject.
        book("101", LocalDate.now().minusDays(1), 1);
        book("101", LocalDate.now().plusDays(7), 1);
        MainActivity main = App.main(email);
        RecyclerView list = tickets(main);
        // Row 0 is the booking seven days ahead and row 1 the one from yesterday, as the clicks
        // below use them.
        App.await(() -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(ViewIds.REFUND_BUTTON).performClick();
        // The expected text is kept exactly as the app shows it.
        assertEquals("Ticket Change/Refund operation Time Expried", ShadowToast.getTextOfLatestToast());

        row(list, 0).findViewById(ViewIds.CHANGE_BUTTON).performClick();
        App.settle();
        // The change dialog is opened first and the activity rebuilt after, so the search below
        // runs in the restored fragment.
        MainActivity turned = App.recreate(main);
        View change = ((DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("change_fragment")).requireView();
        // The first search click only reveals the origin fields; a second click after the picks
        // starts the search.
        change.findViewById(ViewIds.SEARCH_BUTTON).performClick();
        assertEquals(View.VISIBLE, change.findViewById(ViewIds.ORIGIN_LAYOUT).getVisibility());
        pick(turned, change.findViewById(ViewIds.FROM_VIEW), "Quetta");
        pick(turned, change.findViewById(ViewIds.TO_VIEW), "Karachi");
        change.findViewById(ViewIds.DATE_VIEW).performClick();
        App.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(8);
        // DatePickerDialog months start at zero, so getMonthValue() − 1 is passed.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.settle();
        change.findViewById(ViewIds.SEARCH_BUTTON).performClick();
        // The search answer arrives later, so the test waits until an activity has been started.
        App.await(() -> shadowOf(turned).peekNextStartedActivity() != null);
        Intent buses = shadowOf(turned).getNextStartedActivity();
        assertEquals(BusListingActivity.class.getName(), buses.getComponent().getClassName());
        String token = buses.getStringExtra("ticketChangeToken");
        // The bus listing gets a token with the CHG- prefix, and each later screen must pass the
        // same token on.
        assertTrue(token.startsWith("CHG-"));
        assertEquals(day.toString(), buses.getStringExtra("date"));

        // The listing is built from the captured intent, since Robolectric does not start
        // activities by itself.
        BusListingActivity listing = org.robolectric.Robolectric.buildActivity(BusListingActivity.class, buses).setup().get();
        RecyclerView found = listing.findViewById(ViewIds.busRecyclerView);
        App.await(() -> found.getAdapter() != null);
        found.measure(0, 0);
        // Laid out by hand so getChildAt(0) returns the first bus row.
        found.layout(0, 0, 1000, 2000);
        found.getChildAt(0).performClick();
        SeatMappingActivity seats = App.next(listing);
        assertEquals(token, seats.getIntent().getStringExtra("ticketChangeToken"));
        RecyclerView grid = seats.findViewById(ViewIds.seatRecyclerView);
        App.await(() -> grid.getAdapter() != null);
        row(grid, 0).findViewById(ViewIds.SEAT_CONTAINER).performClick();
        // Picking male from the seat dialog should show a seat price of 4500 PKR.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.MALE_BUTTON).performClick();
        App.await(() -> ((TextView) seats.findViewById(ViewIds.activitySeatPrice)).getText().toString().equals("4500 PKR"));
        seats.findViewById(ViewIds.seatNextButton).performClick();
        TerminalSelectionActivity terminal = App.next(seats);
        assertEquals(token, terminal.getIntent().getStringExtra("ticketChangeToken"));
        // The terminal screen is ready once its spinner has an adapter.
        App.await(() -> ((android.widget.Spinner) terminal.findViewById(ViewIds.spinnerCardSpinner)).getAdapter() != null);
        terminal.findViewById(ViewIds.spinnerCardView).performClick();
        App.await(() -> shadowOf(terminal).peekNextStartedActivity() != null);
        InvoiceActivity invoice = App.next(terminal);
        assertEquals(View.VISIBLE, invoice.findViewById(ViewIds.detailLinearLayout1).getVisibility());
        // For a change, the invoice screen shows its extra detail row with the value 300PKR.
        assertEquals("300PKR", ((TextView) invoice.findViewById(ViewIds.detailTextView7)).getText().toString());
    }

    /** Opens the city picker from the change screen and hands its pick back, as the system does. */
    private static void pick(MainActivity main, View field, String city) {
        // The click must start the city picker for a result from main, which
        // peekNextStartedActivityForResult reads without taking it off the queue.
        field.performClick();
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        BusSearchCityActivity picker = App.next(main);
        RecyclerView cities = picker.findViewById(ViewIds.cityList);
        App.await(() -> cities.getAdapter() != null);
        cities.measure(0, 0);
        cities.layout(0, 0, 1000, 2000);
        // Only the rows laid out inside the 2000 pixel frame are searched, so the wanted city must
        // be among them.
        for (int i = 0; i < cities.getChildCount(); i++) {
            if (((TextView) cities.getChildAt(i)).getText().toString().equals(city)) {
                cities.getChildAt(i).performClick();
            }
        }
        // Robolectric does not deliver results by itself, so the picker's result code and intent
        // are handed to main against the request that started it.
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
