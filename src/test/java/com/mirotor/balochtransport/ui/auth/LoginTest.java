/*
 * Exercises the login screen against the test server by typing into its two fields and clicking
 * the login card. The outcomes checked are the next activity and its flags, the access token kept
 * in preferences and the push token the server records. They also include the support dialog for a
 * denied account, toasts for refusals, and field errors for input the screen rejects before any
 * request. The server's request log lets one test prove that no call was made at all.
 */
package com.mirotor.balochtransport.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.mirotor.balochtransport.ui.auth.forgotPassword.ForgotPasswordActivity;
import com.mirotor.balochtransport.ui.auth.login.LoginActivity;
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import res.ViewIds;
import server.BusServer;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final BusServer server = App.server();
    /**
     * Java runs field initializers in declaration order, so the server is obtained before this
     * activity is built, once per test instance.
     */
    private final LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();

    private Intent logIn(String user, String password) {
        screen.getBinding().editText1.setText(user);
        screen.getBinding().editText2.setText(password);
        screen.getBinding().cardView.performClick();
        // The wait ends when either the overlay is hidden or an activity start is queued; peek
        // leaves the intent in place for the next line to take, and a null return means no screen
        // was opened.
        App.await(() -> overlayGone() || shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private boolean overlayGone() {
        return screen.getBinding().footerBinding.loadingContainer.getVisibility() == View.GONE;
    }

    private String token() {
        // Read from preferences; after the refusals below it is expected to be an empty string.
        return AppHelper.instance.getStringPref(screen, "access_token");
    }

    @Test
    public void emailLoginStoresTheTokenOpensMainAndSavesThePushToken() {
        Intent next = logIn("ali@mail.com", "secret12");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both flags together start the main screen in a fresh task, so the login screen does not
        // remain behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse(token().isEmpty());
        // The push token is awaited rather than asserted at once, as it may reach the server after
        // the main screen has been started.
        App.await(() -> server.pushToken("ali@mail.com") != null);
    }

    @Test
    public void anUnverifiedAccountLoggingInByPhoneGoesToVerification() {
        // A phone number goes in the same field as an email; this account is sent to verification
        // with the resend extra set, and a token is still stored.
        Intent next = logIn("03331234567", "secret12");
        assertEquals(AccountVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("resend", false));
        assertFalse(token().isEmpty());
    }

    @Test
    public void deniedAccessOffersTheSupportNumberToCall() {
        // No activity starts here; instead a dialog appears, and its call button opens the dialer
        // on the support number.
        assertNull(logIn("omar@mail.com", "secret12"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(ViewIds.callButton).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0800-00100", dial.getDataString());
    }

    @Test
    public void refusalsAndServerErrorsTakeTheOverlayDown() {
        assertNull(logIn("ali@mail.com", "wrong"));
        assertEquals("Invalid email/phone or password", ShadowToast.getTextOfLatestToast());
        assertTrue(overlayGone());

        // A password of three spaces is not flagged as an empty field, so this case ends in a
        // toast rather than a field error.
        assertNull(logIn("ali@mail.com", "   "));
        assertEquals("The password field is required.", ShadowToast.getTextOfLatestToast());
        assertTrue(overlayGone());
        // After both refusals, no token has been stored.
        assertEquals("", token());
    }

    @Test
    public void emptyOrMalformedFieldsAreRefusedBeforeAnyCall() {
        // The log size is captured first; an unchanged size at the end shows that neither click
        // sent a request.
        int before = server.log().size();
        // First click: a malformed email with an empty password flags both fields at once.
        screen.getBinding().editText1.setText("ali@mail");
        screen.getBinding().cardView.performClick();
        assertEquals("Enter valid email", screen.getBinding().editText1.getError().toString());
        assertEquals("Enter password", screen.getBinding().editText2.getError().toString());
        // Second click: digits-only input is checked as a phone number, and seven digits are
        // rejected.
        screen.getBinding().editText1.setText("0300123");
        screen.getBinding().editText2.setText("secret12");
        screen.getBinding().cardView.performClick();
        assertEquals("Enter valid phone no", screen.getBinding().editText1.getError().toString());
        assertTrue(overlayGone());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(before, server.log().size());
    }

    @Test
    public void forgotPasswordAndRegisterOpenTheirScreens() {
        screen.getBinding().textView2.performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The register link's target is only required to exist, not checked by name.
        screen.getBinding().textView4.performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }
}
