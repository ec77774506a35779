/*
 * Tests the account-verification screen using an account made for each test directly through the
 * app's API client rather than the registration screen. The token from that answer is saved in
 * preferences before the activity is built, so the screen starts already signed in to the new
 * account. The tests then type the code the server issued, type a code that cannot match, or wait
 * out the resend timer on Robolectric's main looper.
 */
package com.mirotor.balochtransport.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppHelper;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
    /**
     * A new phone per test instance keeps each account apart from the others and from earlier
     * runs.
     */
    private final String phone = App.newPhone();

    /** Registers a new account on the server, as the registration screen does, and opens verification. */
    private AccountVerificationActivity open() throws Exception {
        App.server();
        // execute() runs the call synchronously on the test thread, so the body is ready on the
        // next line.
        retrofit2.Response<com.mirotor.balochtransport.Data.model.response.auth.RegistrationResponse> answer =
                app.network.ApiClient.factory.createApiService().register("Hamid", "Khan", "h" + phone + "@mail.com", phone,
                        "5440011122233", "Male", "pass1234", "pass1234").execute();
        // The token is saved before the activity is built, so it is already in preferences when
        // the screen is created.
        AppHelper.instance.saveString(RuntimeEnvironment.getApplication(), "access_token", answer.body().getData().getAccess_token());
        return Robolectric.buildActivity(AccountVerificationActivity.class).setup().get();
    }

    @Test
    public void theCodeTheServerSentVerifiesAndOpensMain() throws Exception {
        AccountVerificationActivity screen = open();
        // Only the text is set and no button is clicked, so the screen acts on the typed code by
        // itself.
        screen.getBinding().otpInput.setText(App.otpFor(phone));
        App.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertEquals("true", AppHelper.instance.getStringPref(screen, "isLogin"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        AccountVerificationActivity screen = open();
        // Picks whichever of two fixed codes differs from the real one, so the wrong code can
        // never match by chance.
        String wrong = App.otpFor(phone).equals("0000") ? "1111" : "0000";
        screen.getBinding().otpInput.setText(wrong);
        App.await(() -> "The code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void resendIsOfferedAgainAfterItsMinute() throws Exception {
        AccountVerificationActivity screen = open();
        assertFalse(screen.getBinding().resendButton.isEnabled());
        // The main looper is advanced by 61 seconds of fake time, just past the minute, so the
        // countdown runs out without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.getBinding().resendButton.isEnabled());
        // The log size before the click marks where the new entry will appear; the first line
        // after it must be the code resent to this phone.
        int lines = App.server().log().size();
        screen.getBinding().resendButton.performClick();
        assertFalse(screen.getBinding().resendButton.isEnabled());
        App.await(() -> App.server().log().size() > lines);
        assertTrue(App.server().log().get(lines).startsWith("OTP for " + phone));
    }
}
