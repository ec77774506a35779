/*
 * Drives the forgot-password screen against the test server: an email is typed, the send card is
 * clicked, and the test waits for the loading overlay to be hidden. It then reads the toast, the
 * field error and whether the activity is finishing.
 */
package com.mirotor.balochtransport.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mirotor.balochtransport.ui.auth.forgotPassword.ForgotPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.App;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    private final ForgotPasswordActivity screen;

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly built
     * screen.
     */
    public ForgotPasswordTest() {
        App.server();
        screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
    }

    private void send(String email) {
        screen.getBinding().editText.setText(email);
        screen.getBinding().cardView.performClick();
        // The wait ends once the overlay is GONE, which the assertions that follow expect after
        // success, after a refusal and after local validation alike.
        App.await(() -> screen.getBinding().footerBinding.loadingContainer.getVisibility() == View.GONE);
    }

    @Test
    public void aKnownEmailGetsItsLinkAndTheScreenCloses() {
        send("sana@mail.com");
        assertEquals("We have e-mailed your password reset link.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The server's log shows that a reset was actually requested for this address, not only
        // reported on screen.
        assertTrue(App.server().log().contains("Password reset link for sana@mail.com"));
    }

    @Test
    public void refusalsAreShownAndTheScreenStays() {
        send("nobody@mail.com");
        assertEquals("We can't find a user with that e-mail address.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The empty and malformed addresses reuse the same screen, so each error replaces the
        // previous one on the field.
        send("");
        assertEquals("Enter email", screen.getBinding().editText.getError().toString());
        send("sana@mail");
        assertEquals("Enter valid email", screen.getBinding().editText.getError().toString());
        assertFalse(screen.isFinishing());
    }
}
