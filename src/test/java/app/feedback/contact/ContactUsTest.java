/*
 * Drives the contact form inside a Robolectric MainActivity, with requests answered through the
 * App test helper. Choosing the complaint option highlights it, and sending posts a COMPLAIN with
 * the text, then returns to the home screen. Empty and blank text get error answers, and the send
 * button stays usable afterwards. open clicks the contact row and returns the form's binding.
 */
package app.feedback.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;

import com.mirotor.balochtransport.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.binding.RadioFormBinding;
import res.AppColors;
import res.ViewIds;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class ContactUsTest {

    private static RadioFormBinding open(MainActivity main) {
        ListView rows = main.getBinding().contentBinding.listView;
        // Position 6 of the main list is the contact entry. settle then lets the fragment
        // transaction run.
        rows.performItemClick(null, 6, 6);
        App.settle();
        // The form fragment is found by its "contactus" tag.
        return ((ContactUsFragment) main.getSupportFragmentManager().findFragmentByTag("contactus")).getBinding();
    }

    private static boolean highlighted(MainActivity main, RadioButton option) {
        // An option counts as highlighted when its text color equals the resolved selected color.
        return option.getCurrentTextColor() == ContextCompat.getColor(main, AppColors.selected);
    }

    @Test
    public void aComplaintIsSentAndTheServersAnswerShown() {
        MainActivity main = App.main("ali@mail.com");
        RadioFormBinding form = open(main);
        form.complainOption.setChecked(true);
        assertTrue(highlighted(main, form.complainOption));
        assertFalse(highlighted(main, form.suggestionOption));
        form.inputField.setText("The bus was late.");
        form.submitButton.performClick();
        // The reply arrives asynchronously, so the test waits for the toast instead of checking at
        // once.
        App.await(() -> "Thank you, we have your complain.".equals(ShadowToast.getTextOfLatestToast()));
        // One logged request must hold both the COMPLAIN type and the typed text.
        assertTrue(App.server().log().stream().anyMatch(line -> line.contains("\"type\":\"COMPLAIN\"") && line.contains("The bus was late.")));
        App.settle();
        assertEquals("home", main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer).getTag());
    }

    @Test
    public void anEmptyCommentIsRefusedAndSendWorksAgainAfterAnError() {
        MainActivity main = App.main("ali@mail.com");
        RadioFormBinding form = open(main);
        form.submitButton.performClick();
        // An empty field gets both a toast and an error on the input.
        assertEquals("Failed, enter any text", ShadowToast.getTextOfLatestToast());
        assertEquals("Enter text", form.inputField.getError().toString());
        // Three spaces get a different answer, awaited as a later toast, and the send button is
        // still enabled afterwards.
        form.inputField.setText("   ");
        form.submitButton.performClick();
        App.await(() -> "The comment field is required.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.submitButton.isEnabled());
    }
}
