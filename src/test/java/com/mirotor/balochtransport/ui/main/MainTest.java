/*
 * Tests the main screen after App.signIn has set up a session, optionally with a stored user JSON
 * for the drawer header. The bottom bar and drawer rows are clicked, and the fragment in the main
 * container is identified by its tag. The active tab and the selected row are told apart by text
 * colour. Other tests cover back navigation and logout, answers held back by synchronizing on the
 * server until their screen is gone, and the profile worker run directly with hand-built
 * parameters.
 */
package com.mirotor.balochtransport.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mirotor.balochtransport.MyApplication;
import com.mirotor.balochtransport.ui.auth.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ui.binding.NavigationBinding;
import app.util.AppHelper;
import res.AppColors;
import res.ViewIds;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * With withUser set, preferences get a user JSON before the activity is built, so the drawer
     * has a name and phone to show; the final idle lets work posted to the main looper finish
     * before the test reads the screen.
     */
    private MainActivity open(boolean withUser) {
        App.signIn("ali@mail.com");
        if (withUser) {
            AppHelper.instance.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "user",
                    "{\"id\":1,\"first_name\":\"Ali\",\"last_name\":\"Khan\",\"phone\":\"03001234567\",\"email\":\"ali@mail.com\",\"subscription\":0}");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Null when the container is empty; otherwise the tag the fragment was added with, which the
     * tests compare against names such as home and booking.
     */
    private static String shown(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer);
        return fragment == null ? null : fragment.getTag();
    }

    /**
     * A label counts as active only when its current text colour equals the resolved active
     * colour, not by any selected state.
     */
    private static boolean active(MainActivity main, TextView label) {
        return label.getCurrentTextColor() == ContextCompat.getColor(main, AppColors.active);
    }

    @Test
    public void theBottomBarOpensItsFiveScreensAndLightsTheActiveOne() {
        MainActivity main = open(true);
        NavigationBinding.BottomBar bar = main.getBinding().navigationBinding.bottomNavigation;
        assertEquals("home", shown(main));
        // Home comes last, so the loop first moves away from the starting home tab and ends by
        // returning to it.
        View[] tabs = {bar.bookingTab, bar.walletTab, bar.promotionTab, bar.helpTab, bar.homeTab};
        TextView[] labels = {bar.bookingLabel, bar.walletLabel, bar.promotionLabel, bar.helpLabel, bar.homeLabel};
        String[] tags = {"booking", "wallet", "promotions", "help", "home"};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].performClick();
            App.settle();
            assertEquals(tags[i], shown(main));
            for (int j = 0; j < labels.length; j++) {
                // After each click, only the label with the same index may be lit; the message
                // names the pair that failed.
                assertEquals(tags[i] + " lights " + tags[j], i == j, active(main, labels[j]));
            }
        }
    }

    @Test
    public void theDrawerShowsTheUserAndItsRowsOpenTheirScreens() {
        MainActivity main = open(true);
        // The drawer is also opened directly without animation, and a second of looper time
        // passes, so the open-drawer check does not depend on an animation finishing.
        main.getBinding().navigationBinding.topBar.menuButton.performClick();
        ((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).openDrawer(android.view.Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((DrawerLayout) main.findViewById(ViewIds.drawerLayout)).isDrawerOpen(android.view.Gravity.START));
        assertEquals("Ali Khan", ((TextView) main.findViewById(ViewIds.nameView)).getText().toString());
        assertEquals("03001234567", ((TextView) main.findViewById(ViewIds.phoneView)).getText().toString());

        ListView rows = main.getBinding().contentBinding.listView;
        // Rows 1 and 3 both show booking, yet the selected-row check uses the position, so the
        // adapter must highlight each of them separately.
        String[] tags = {"home", "booking", "wallet", "booking", "showProfile", "promotions", "contactus", "help"};
        for (int position = 0; position < tags.length; position++) {
            // performItemClick gets the row's view, its position and an id, passed here as the
            // position too.
            rows.performItemClick(rows.getChildAt(position), position, position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            App.settle();
            assertEquals(tags[position], shown(main));
            assertEquals(position, selectedRow(rows));
        }
        // Row 8 has its subtitle hidden while row 7 shows one; these views are drawn straight from
        // the adapter rather than taken from the list's children.
        assertEquals(View.INVISIBLE, rows.getAdapter().getView(8, null, rows).findViewById(ViewIds.navSubtitle).getVisibility());
        assertEquals(View.VISIBLE, rows.getAdapter().getView(7, null, rows).findViewById(ViewIds.navSubtitle).getVisibility());
    }

    /** The drawer row the adapter draws as selected, told by its title colour. */
    private static int selectedRow(ListView rows) {
        // Each row is drawn fresh from the adapter; the first whose title has the selected colour
        // is returned, and -1 means no row is drawn as selected.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            TextView title = rows.getAdapter().getView(i, null, rows).findViewById(ViewIds.navTitle);
            if (title.getCurrentTextColor() == ContextCompat.getColor(rows.getContext(), AppColors.navTextSelected)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void backGoesHomeFromATabAndLogoutEndsTheSession() {
        MainActivity main = open(true);
        main.getBinding().navigationBinding.bottomNavigation.walletTab.performClick();
        App.settle();
        // The first back from a tab returns to home; a second back from home leaves the activity
        // running.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("home", shown(main));
        main.onBackPressed();
        assertFalse(main.isFinishing());

        ListView rows = main.getBinding().contentBinding.listView;
        // Row 8 logs out: the login screen opens as a new task, the stored user is gone, and
        // isLogin is stored as false.
        rows.performItemClick(rows.getChildAt(8), 8, 8);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(AppHelper.instance.getUser(main, "user"));
        assertEquals("false", AppHelper.instance.getStringPref(main, "isLogin"));
    }

    /** The server holds its answers while the test is in a block synchronized on it. */
    @Test
    public void anAnswerThatComesAfterItsScreenHasLeftIsDropped() {
        server.BusServer server = App.server();
        App.signIn("sana@mail.com");
        MainActivity main;
        NavigationBinding.BottomBar bar;
        // Inside this block the server holds its replies, so the activity and the booking tab both
        // ask for data that cannot arrive yet.
        synchronized (server) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            bar = main.getBinding().navigationBinding.bottomNavigation;
            bar.bookingTab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        App.settle();
        // Once the held replies are let through, configuration still counts as not loaded; going
        // home then brings up a dialog containing the call-support view, which the test waits for.
        assertFalse(MyApplication.Companion.isConfigurationLoaded());
        bar.homeTab.performClick();
        App.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(ViewIds.callSupportCv) != null));

        synchronized (server) {
            // Promotions is opened and then left for booking while replies are held, so the
            // promotions reply arrives after its screen is gone and booking must still be shown.
            bar.promotionTab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            bar.bookingTab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        App.settle();
        assertEquals("booking", shown(main));
    }

    /** The profile work as WorkManager runs it, on its own thread. */
    private static androidx.work.ListenableWorker.Result runProfileWork() {
        // Hand-built parameters: empty input data and tags, default runtime extras, a run attempt
        // count of zero, Runnable::run as the executor and null for the remaining arguments;
        // doWork is then called directly.
        androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(java.util.UUID.randomUUID(), androidx.work.Data.EMPTY,
                java.util.Collections.emptyList(), new androidx.work.WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new com.mirotor.balochtransport.Data.workmanager.UserProfileDataWorker(org.robolectric.RuntimeEnvironment.getApplication(), parameters).doWork();
    }

    @Test
    public void theProfileWorkSucceedsOnlyOnceTheUserIsStored() {
        App.signIn("ali@mail.com");
        // With a valid session the worker succeeds, and the user it stores carries the account's
        // last name.
        assertEquals(androidx.work.ListenableWorker.Result.success(), runProfileWork());
        assertEquals("Khan", AppHelper.instance.getUser(org.robolectric.RuntimeEnvironment.getApplication(), "user").getLast_name());

        // The stored user is cleared and the token replaced with the value expired; the next run
        // must then fail and leave no user stored.
        AppHelper.instance.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "user", null);
        AppHelper.instance.saveString(org.robolectric.RuntimeEnvironment.getApplication(), "access_token", "expired");
        assertEquals(androidx.work.ListenableWorker.Result.failure(), runProfileWork());
        assertNull(AppHelper.instance.getUser(org.robolectric.RuntimeEnvironment.getApplication(), "user"));
    }
}
