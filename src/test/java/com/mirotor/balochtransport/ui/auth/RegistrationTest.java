/*
 * Fills the registration form through the activity's binding and submits it to the test server. It
 * then checks where the screen goes, the stored token and the code the server issued for the
 * phone. It also checks the messages for a taken email and for fields the screen rejects by
 * itself.
 */
package com.mirotor.balochtransport.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirotor.balochtransport.ui.auth.register.RegistrationActivity;
import com.mirotor.balochtransport.ui.auth.verification.AccountVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.RegistrationFormBinding;
import app.util.AppHelper;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private final RegistrationActivity screen;
    private final RegistrationFormBinding form;

    public RegistrationTest() {
        App.server();
        screen = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        form = screen.getBinding();
    }

    /**
     * Every field except email and phone is set to a fixed valid value, so each test varies only
     * those two; the wait ends once the loader is not VISIBLE, which also holds if it never
     * appeared.
     */
    private void fill(String email, String phone) {
        form.firstNameInput.setText("Bibi");
        form.lastNameInput.setText("Gul");
        form.emailInput.setText(email);
        form.phoneInput.setText(phone);
        form.cnicInput.setText("5440098765432");
        form.femaleRadio.setChecked(true);
        form.passwordInput.setText("pass1234");
        form.confirmPasswordInput.setText("pass1234");
        form.registerButton.performClick();
        App.await(() -> form.footerBinding.loaderLayout.getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void aNewAccountStoresItsTokenAndGoesOnToVerification() {
        // A phone from App.newPhone() and an email built from it make the account new on each run,
        // so it is not refused as already taken.
        String phone = App.newPhone();
        fill("bibi" + phone + "@mail.com", phone);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppHelper.instance.getStringPref(screen, "access_token").isEmpty());
        // The server has issued a four-character code for this phone.
        assertEquals(4, App.otpFor(phone).length());
    }

    @Test
    public void aTakenEmailIsRefusedWithTheServersMessage() {
        // The email is one already on the server while the phone is new, so the refusal can only
        // come from the email.
        fill("ali@mail.com", App.newPhone());
        assertEquals("The email has already been taken.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theFormIsCheckedBeforeSending() {
        // Names, gender and passwords are left empty and the other three fields are malformed, so
        // one click shows both kinds of check: errors on text fields and a toast for the unchosen
        // gender.
        form.emailInput.setText("no-at-sign");
        form.phoneInput.setText("12345");
        form.cnicInput.setText("123");
        form.registerButton.performClick();
        assertEquals("Enter first name", form.firstNameInput.getError().toString());
        assertEquals("Enter valid email", form.emailInput.getError().toString());
        assertEquals("Enter valid phone no", form.phoneInput.getError().toString());
        assertEquals("Enter valid CNIC", form.cnicInput.getError().toString());
        assertEquals("Select your gender", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
