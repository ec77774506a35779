/*
 * Drives the home screen and the search steps against the test server. pickCity chooses each city
 * in the picker activity and hands the picker's result back to the main screen by hand. search
 * then sets the date in the date dialog and starts the bus list, and seat() lays out the seat grid
 * so its cells can be clicked. Tests cover the home slider, the one-time popup and the date range,
 * the blocked account's dial button, and a two-seat choice passed on to the terminal. They also
 * cover the messages for a day without buses, an unknown route and a seat held by another user.
 */
package com.mirotor.balochtransport.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirotor.balochtransport.Data.model.response.listing.ListingData;
import com.mirotor.balochtransport.Data.model.response.mapping.Seat;
import com.mirotor.balochtransport.ui.listing.BusListingActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;
import com.mirotor.balochtransport.ui.mapping.SeatMappingActivity;
import com.mirotor.balochtransport.ui.terminal.TerminalSelectionActivity;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import res.ViewIds;
import support.App;

/** Home, the city and date search, the bus list and the seat map, as a signed-in user runs them. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Plays startActivityForResult by hand. The request intent is peeked before App.next consumes
     * it, the matching row is clicked in the picker, and the picker's result code and intent are
     * delivered back to main with that same request. Without receiveResult the main screen never
     * learns the chosen city.
     */
    private static void pickCity(MainActivity main, int viewId, String city) {
        main.findViewById(viewId).performClick();
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        BusSearchCityActivity picker = App.next(main);
        // The city list gets its adapter only when the picker's request answers.
        App.await(() -> ((RecyclerView) picker.findViewById(ViewIds.cityList)).getAdapter() != null);
        RecyclerView list = picker.findViewById(ViewIds.cityList);
        // Measured and laid out so the rows exist as child views to match and click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are plain TextViews; every row whose text equals the city is clicked.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(city)) {
                list.getChildAt(i).performClick();
            }
        }
        // Picking a city must finish the picker; if no row matched, the helper fails here.
        assertTrue(picker.isFinishing());
        shadowOf(main).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static BusListingActivity search(MainActivity main, String from, String to, LocalDate day) {
        pickCity(main, ViewIds.fromTextView, from);
        pickCity(main, ViewIds.toTextView, to);
        main.findViewById(ViewIds.calendarIcon).performClick();
        App.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0 while LocalDate months count from 1, so March, month 3,
        // is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.settle();
        main.findViewById(ViewIds.searchCv).performClick();
        BusListingActivity list = App.next(main);
        // The search ends in one of three ways: buses listed, the empty layout shown, or the
        // unknown-city toast. This waits for whichever comes, and the caller checks which one it
        // was.
        App.await(() -> ((RecyclerView) list.findViewById(ViewIds.busRecyclerView)).getAdapter() != null
                || list.binding.emptyLayout.getVisibility() == View.VISIBLE
                || "The city you are searching for is not available.".equals(ShadowToast.getTextOfLatestToast()));
        return list;
    }

    /** The seat cell at the grid position, laid out anew as the screen would after a change. */
    private static View seat(RecyclerView grid, int position) {
        // Lets pending answers and adapter changes arrive before the grid is laid out again.
        App.settle();
        grid.measure(0, 0);
        // A tall area so the cells the tests click have view holders;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out.
        grid.layout(0, 0, 1000, 4000);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.SEAT_CONTAINER);
    }

    @Test
    public void homeShowsTheSlidersThePopupOnceAndTheDateRange() {
        // Opening main runs the app's first requests, which fill the slider and show the promotion
        // popup.
        MainActivity main = App.main("ali@mail.com");
        App.await(() -> ((SliderView) main.findViewById(ViewIds.imageSlider)).getChildCount() == 1);
        App.await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Winter fares", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.popupTitle)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(ViewIds.popupClose).performClick();
        // Clears the recorded dialogs so the null check below shows whether a new popup appears,
        // not the old one.
        ShadowDialog.reset();
        // Going home again within the same run must not show the popup a second time.
        main.getBinding().navigationBinding.bottomNavigation.homeTab.performClick();
        App.settle();
        assertNull(ShadowDialog.getLatestDialog());

        main.findViewById(ViewIds.calendarIcon).performClick();
        App.settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's last selectable day, converted from epoch millis in the system zone, must
        // be exactly ten days from today.
        LocalDate last = java.time.Instant.ofEpochMilli(picker.getDatePicker().getMaxDate()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        assertEquals(LocalDate.now().plusDays(10), last);

        // The open date dialog is not brought back after recreation as a fragment tagged "date".
        MainActivity turned = App.recreate(main);
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("date"));
        turned.findViewById(ViewIds.calendarIcon).performClick();
        App.settle();
        // A new date is picked on the recreated screen to show the picker still works there.
        LocalDate day = LocalDate.now().plusDays(3);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        App.settle();
        // Shown as dd/MM/yyyy, so day 5 of month 3 appears as 05/03 followed by the four-digit
        // year.
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")), ((TextView) turned.findViewById(ViewIds.homeDateTv)).getText().toString());
    }

    /**
     * Returns the first shown dialog that holds the call-support view, or null while none is
     * shown, so it can serve as an await condition.
     */
    private static Dialog blockedDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(ViewIds.callSupportCv) != null) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void aBlockedAccountIsToldToCallSupport() {
        // This user's account is blocked on the server, so opening main leads to the dialog.
        MainActivity main = App.main("sana@mail.com");
        App.await(() -> blockedDialog() != null);
        blockedDialog().findViewById(ViewIds.callSupportCv).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the support number as a tel: URI. It resolves because App
        // registers a dialer for ACTION_DIAL on tel.
        assertEquals("tel:0800-00100", dial.getDataString());
    }

    @Test
    public void aSearchListsTheBusesAndASeatHeldGoesOnToTheTerminal() {
        MainActivity main = App.main("ali@mail.com");
        BusListingActivity list = search(main, "Quetta", "Karachi", LocalDate.now().plusDays(2));
        RecyclerView buses = list.findViewById(ViewIds.busRecyclerView);
        // Two buses on this route and day.
        assertEquals(2, buses.getAdapter().getItemCount());
        buses.measure(0, 0);
        buses.layout(0, 0, 1000, 2000);
        assertEquals("08:00 - 20:00", ((TextView) buses.getChildAt(0).findViewById(ViewIds.busDeparture)).getText().toString());
        // The second bus is opened; its segment key is checked on the terminal intent below.
        buses.getChildAt(1).performClick();

        SeatMappingActivity seats = App.next(list);
        RecyclerView grid = seats.findViewById(ViewIds.seatRecyclerView);
        App.await(() -> grid.getAdapter() != null);
        // The seat grid shows 50 cells for this bus.
        assertEquals(50, grid.getAdapter().getItemCount());
        seats.findViewById(ViewIds.seatNextButton).performClick();
        // Continuing with no seat chosen is refused with a toast.
        assertEquals("Select any seat to continue", ShadowToast.getTextOfLatestToast());

        // Each choice asks for a gender. The total adds 3500 per seat: seat 1 female gives 3500,
        // and seat 2 male gives 7000. Tapping seat 1 again removes it without a dialog and brings
        // the total back to 3500. A fourth tap re-adds it with its dialog, back to 7000.
        seat(grid, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.FEMALE_BUTTON).performClick();
        TextView total = seats.findViewById(ViewIds.activitySeatPrice);
        App.await(() -> total.getText().toString().equals("3500 PKR"));
        seat(grid, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.MALE_BUTTON).performClick();
        App.await(() -> total.getText().toString().equals("7000 PKR"));
        seat(grid, 0).performClick();
        App.await(() -> total.getText().toString().equals("3500 PKR"));
        seat(grid, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.FEMALE_BUTTON).performClick();
        App.await(() -> total.getText().toString().equals("7000 PKR"));

        seats.findViewById(ViewIds.seatNextButton).performClick();
        // Continuing now starts the terminal screen with the bus and seats as extras.
        Intent next = shadowOf(seats).getNextStartedActivity();
        assertEquals(TerminalSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(102, ((ListingData) next.getParcelableExtra("data")).getSegmentKey());
        Seat[] chosen = new Gson().fromJson(next.getStringExtra("seats"), Seat[].class);
        assertEquals(2, chosen.length);
        // Seat 1 was chosen again after seat 2, yet it is sent first with the gender picked last.
        assertEquals(1, chosen[0].getNumber());
        assertEquals("Female", chosen[0].getGender());
        assertEquals(2, chosen[1].getNumber());
        assertEquals("Male", chosen[1].getGender());
        // A new booking carries no ticket change token.
        assertNull(next.getStringExtra("ticketChangeToken"));
    }

    @Test
    public void emptyDaysUnknownRoutesAndTakenSeatsAreSaid() {
        MainActivity main = App.main("ali@mail.com");
        // No bus runs that day, so the list shows its empty layout.
        BusListingActivity none = search(main, "Karachi", "Gwadar", LocalDate.now().plusDays(1));
        assertEquals(View.VISIBLE, none.binding.emptyLayout.getVisibility());

        // This route gives the unknown-city toast, and the list never gets an adapter.
        BusListingActivity unknown = search(main, "Gwadar", "Quetta", LocalDate.now().plusDays(1));
        assertEquals("The city you are searching for is not available.", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) unknown.findViewById(ViewIds.busRecyclerView)).getAdapter());

        // A second user holds the first seat of bus 301 through the API, with that user's token
        // read from the stored preference.
        App.signIn("sana@mail.com");
        String date = LocalDate.now().plusDays(3).toString();
        try {
            app.network.ApiService api = app.network.ApiClient.factory.createApiService();
            String bearer = "Bearer " + app.util.AppHelper.instance.getStringPref(main, "access_token");
            Object code = api.getBusSeatMap(bearer, "301", "BS", date, "LHE", "ISB").execute().body().getData().get(0).getSeatCode();
            api.holdSeat(bearer, String.valueOf(code)).execute();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // Signing back in replaces the stored token, so the screens' requests come from the first
        // user, for whom the seat is taken.
        App.signIn("ali@mail.com");
        BusListingActivity list = search(main, "Lahore", "Islamabad", LocalDate.now().plusDays(3));
        RecyclerView buses = list.findViewById(ViewIds.busRecyclerView);
        buses.measure(0, 0);
        buses.layout(0, 0, 1000, 2000);
        buses.getChildAt(0).performClick();
        SeatMappingActivity seats = App.next(list);
        RecyclerView grid = seats.findViewById(ViewIds.seatRecyclerView);
        App.await(() -> grid.getAdapter() != null);
        seat(grid, 0).performClick();
        // The refusal comes only after the gender is chosen, when the app asks the server to hold
        // the seat.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.MALE_BUTTON).performClick();
        App.await(() -> "Another passenger is booking this seat. Please choose another one.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused seat is not added, so the total stays 0.
        assertEquals("0 PKR", ((TextView) seats.findViewById(ViewIds.activitySeatPrice)).getText().toString());
    }
}
