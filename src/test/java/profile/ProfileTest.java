/*
 * Drives the profile screens of the main activity against the test server. The open helper clicks
 * row 4 of the main list and returns the binding of the fragment tagged "showProfile". One test
 * registers a new user, checks the registered details, edits the city and expects the change on
 * screen and in the stored user. The other stores a token the server rejects and expects the
 * loading view hidden and the login screen started.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mirotor.balochtransport.ui.auth.login.LoginActivity;
import com.mirotor.balochtransport.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.AppHelper;
import databinding.ProfileBinding;
import res.ViewIds;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private static ProfileBinding open(MainActivity main) {
        ListView rows = main.getBinding().contentBinding.listView;
        // Clicks row 4 with no row view given; the id passed is also 4.
        rows.performItemClick(null, 4, 4);
        App.settle();
        return ((ShowProfileFragment) main.getSupportFragmentManager().findFragmentByTag("showProfile")).getBinding();
    }

    @Test
    public void theProfileShowsAndAnUpdateIsShownOnIt() {
        String email = App.newUser();
        MainActivity main = App.main(email);
        ProfileBinding profile = open(main);
        // "New User" is the first and last name that App.newUser registers.
        App.await(() -> profile.name.getText().toString().equals("New User"));
        assertEquals(email, profile.email.getText().toString());
        assertEquals("5440012345600", profile.nic.getText().toString());
        // The loading view is gone once the profile has loaded.
        assertEquals(View.GONE, profile.loading.container.getVisibility());

        profile.editButton.performClick();
        App.settle();
        View edit = main.getSupportFragmentManager().findFragmentByTag("updateProfile").requireView();
        // The edit form is filled in from the loaded profile.
        assertEquals("New", ((EditText) edit.findViewById(ViewIds.editFirstName)).getText().toString());
        ((EditText) edit.findViewById(ViewIds.editCity)).setText("Turbat");
        edit.findViewById(ViewIds.saveProfile).performClick();
        App.await(() -> "Your profile is updated.".equals(ShadowToast.getTextOfLatestToast()));
        App.settle();
        // The showProfile fragment is looked up again after saving instead of reusing the earlier
        // binding.
        ProfileBinding shown = ((ShowProfileFragment) main.getSupportFragmentManager().findFragmentByTag("showProfile")).getBinding();
        App.await(() -> shown.city.getText().toString().equals("Turbat"));
        // The user saved in preferences must carry the new city too.
        assertEquals("Turbat", AppHelper.instance.getUser(main, "user").getCity());
    }

    @Test
    public void anErrorTakesTheSpinnerDown() {
        MainActivity main = App.main("ali@mail.com");
        // Replaces the stored token after sign-in, so the profile request fails.
        AppHelper.instance.saveString(main, "access_token", "expired");
        ProfileBinding profile = open(main);
        App.await(() -> profile.loading.container.getVisibility() == View.GONE);
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().equals(LoginActivity.class.getName()));
    }
}
