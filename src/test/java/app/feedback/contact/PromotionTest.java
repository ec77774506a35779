/*
 * Opens the promotions tab in a Robolectric MainActivity and waits for the list adapter to be set.
 * It checks five rows and the second row's title, then taps that row. The shown fragment must be a
 * PromotionDetailFragment whose argument and description match the tapped promotion.
 */
package app.feedback.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirotor.balochtransport.Data.model.response.promotion.Data;
import com.mirotor.balochtransport.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import promotions.PromotionDetailFragment;
import res.ViewIds;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Test
    public void theServersPromotionsListAndOneOpensItsDetail() {
        MainActivity main = App.main("ali@mail.com");
        main.getBinding().navigationBinding.bottomNavigation.promotionTab.performClick();
        App.settle();
        RecyclerView list = main.findViewById(ViewIds.promotionList);
        // The promotions come from a request, so the adapter appears only after the answer.
        App.await(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand so its rows exist as children before
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals("Student card", ((TextView) list.getChildAt(1).findViewById(ViewIds.promotionTitle)).getText().toString());
        list.getChildAt(1).performClick();
        // settle lets the detail fragment's transaction finish before the container is read.
        App.settle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(ViewIds.mainContainer);
        assertTrue(shown instanceof PromotionDetailFragment);
        // The detail's argument must be the promotion that was tapped, matched here by title.
        assertEquals("Student card", ((Data) shown.requireArguments().getParcelable("promotion")).getTitle());
        assertEquals("Five percent off with a student card.",
                ((TextView) shown.requireView().findViewById(ViewIds.promotionDescription)).getText().toString());
    }
}
