/*
 * Checks AppHelper's input validators on values just inside and just outside each rule, and its
 * string preference storage. The session test reads an access token and a user saved as JSON under
 * fixed keys, expecting an empty string and null before anything is saved.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mirotor.balochtransport.Data.model.response.auth.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppHelperTest {
    /**
     * AppHelper's helpers are reached through one shared companion instance.
     */
    private final AppHelper.Companion helper = AppHelper.instance;

    @Test
    public void emailNeedsADomainWithADot() {
        assertTrue(helper.isValidEmail("ali.khan_1@mail.com"));
        assertTrue(helper.isValidEmail("ali@Post.my-mail2.com.pk"));
        // The domain must contain a dot, and a space in place of the at sign also fails.
        assertFalse(helper.isValidEmail("ali@mailcom"));
        assertFalse(helper.isValidEmail("ali mail.com"));
    }

    @Test
    public void phoneStartsWithZeroAndMobileNumbersHaveElevenDigits() {
        // A mobile number starting 03 must have exactly 11 digits; 10 and 12 are rejected.
        assertTrue(helper.isValidPhoneNumber("03001234567"));
        assertFalse(helper.isValidPhoneNumber("0300123456"));
        assertFalse(helper.isValidPhoneNumber("030012345678"));
        // A number starting 042 passes with 10 digits and fails with 9.
        assertTrue(helper.isValidPhoneNumber("0421234567"));
        assertFalse(helper.isValidPhoneNumber("042123456"));
        // Without the leading zero even 10 digits fail, and an empty string is rejected.
        assertFalse(helper.isValidPhoneNumber("3001234567"));
        assertFalse(helper.isValidPhoneNumber(""));
    }

    @Test
    public void cnicIsExactlyThirteenCharacters() {
        // 13 characters pass; 12 and 14 both fail.
        assertTrue(helper.isValidCnic("3520212345671"));
        assertFalse(helper.isValidCnic("352021234567"));
        assertFalse(helper.isValidCnic("35202123456712"));
    }

    @Test
    public void sessionAndUserAreStoredInPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test a fresh application, so nothing is stored yet and the token
        // read returns an empty string.
        assertEquals("", helper.getStringPref(context, "access_token"));
        assertNull(helper.getUser(context, "user"));

        helper.saveString(context, "access_token", "t1");
        // The user is saved as a JSON string and read back by getUser, so only the fields given
        // here are checked.
        helper.saveString(context, "user", "{\"id\":4,\"first_name\":\"Ali\",\"phone\":\"03001234567\",\"subscription\":1}");

        assertEquals("t1", helper.getStringPref(context, "access_token"));
        User user = helper.getUser(context, "user");
        assertEquals("Ali", user.getFirst_name());
        assertEquals("03001234567", user.getPhone());
        assertEquals(1, user.getSubscription());
    }
}
