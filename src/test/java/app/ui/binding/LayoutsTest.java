/*
 * Inflates the app's layouts in a context themed with the app theme and checks that each holds the
 * views its code looks up. One test inflates every generated binding class, each of which throws
 * if a required view is missing. The other passes each layout with a list of view ids and expected
 * classes to has(), which finds every id in the inflated root and checks its class, failing with
 * the view's resource name.
 */
package app.ui.binding;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.mirotor.balochtransport.R;
import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import databinding.ItemBookingBinding;
import databinding.ProfileBinding;
import res.LayoutIds;
import res.ViewIds;

/** Every layout holds the views its binding or its screen looks up, of the classes they cast to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * The theme wrapper lets attributes from AppTheme resolve; inflating widgets that read theme
     * attributes with no theme can throw.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * The parent only supplies layout parameters for inflation with attachToRoot false; nothing is
     * ever added to it.
     */
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void bindingsBindTheirLayouts() {
        // Each generated binding finds all its required views on inflate and throws if one is
        // missing, so these calls alone are the check.
        CardEditBinding.inflate(inflater);
        DetailBinding.inflate(inflater);
        // Layouts used as list items or form rows take the parent form, so their root layout
        // parameters are read against a FrameLayout.
        DetailFormBinding.inflate(inflater, parent, false);
        DetailPageBinding.inflate(inflater);
        DrawerBinding.inflate(inflater);
        FormBinding.inflate(inflater);
        RegistrationFormBinding.inflate(inflater);
        LabelBinding.inflate(inflater, parent, false);
        ListItemBinding.inflate(inflater, parent, false);
        ListScreenBinding.inflate(inflater);
        RadioFormBinding.inflate(inflater);
        RecyclerBinding.inflate(inflater);
        RecyclerPageBinding.inflate(inflater);
        ReviewItemBinding.inflate(inflater);
        SpinnerCardBinding.inflate(inflater);
        WebViewBinding.inflate(inflater);
        AccountVerificationBinding.inflate(inflater);
        ListingBinding.inflate(inflater);
        ProfileBinding.inflate(inflater);
        ItemBookingBinding.inflate(inflater, parent, false);
    }

    /**
     * idsAndTypes alternates a view id and the class that view must be, so an odd count would
     * throw ArrayIndexOutOfBoundsException on the last id.
     */
    private void has(int layout, Object... idsAndTypes) {
        // Each call inflates a fresh copy of the layout, so the checks are independent of earlier
        // calls.
        View root = inflater.inflate(layout, parent, false);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            // findViewById searches the whole tree and returns null when no view has the id.
            View view = root.findViewById((Integer) idsAndTypes[i]);
            String name = context.getResources().getResourceName((Integer) idsAndTypes[i]);
            // isInstance(null) is false, so a missing view fails as surely as one of the wrong
            // class; the resource name tells which id failed.
            assertTrue(name, ((Class<?>) idsAndTypes[i + 1]).isInstance(view));
        }
    }

    @Test
    public void screensFindTheirViews() {
        // The drawer layout is only checked to exist, since every view is a View.
        has(LayoutIds.drawer, ViewIds.drawerLayout, View.class, ViewIds.nameView, TextView.class, ViewIds.phoneView, TextView.class,
                ViewIds.emailView, TextView.class, ViewIds.bottomNavigation, LinearLayout.class, ViewIds.mainFrame, FrameLayout.class);
        has(LayoutIds.navigationItem, ViewIds.navIcon, ImageView.class, ViewIds.navTitle, TextView.class, ViewIds.navLayout, LinearLayout.class,
                ViewIds.navSubtitle, TextView.class);
        has(LayoutIds.fragmentHome, ViewIds.imageSlider, SliderView.class, ViewIds.homeDateTv, TextView.class, ViewIds.searchCv, CardView.class,
                ViewIds.calendarIcon, ImageView.class, ViewIds.fromTextView, TextView.class, ViewIds.toTextView, TextView.class, ViewIds.datell, LinearLayout.class);
        // Both ids must be CardViews, so either one can be cast to CardView by the code that uses
        // it.
        has(LayoutIds.dialogAccountBlocked, ViewIds.callSupportCv, CardView.class, ViewIds.callSupportButton, CardView.class);
        has(LayoutIds.contactDialog, ViewIds.callButton, CardView.class);
        has(LayoutIds.fragmentPromotion, ViewIds.promotionList, RecyclerView.class, ViewIds.loadingOverlay, RelativeLayout.class, ViewIds.loadingImage, ImageView.class);
        // The change dialog layout must contain every id that BookingTest's change flow clicks or
        // checks for visibility.
        has(LayoutIds.BOOKING_CHANGE, ViewIds.LOADING_IMAGE, ImageView.class, ViewIds.FROM_CONTAINER, TextView.class, ViewIds.TO_CONTAINER, TextView.class,
                ViewIds.ORIGIN_LAYOUT, LinearLayout.class, ViewIds.FROM_VIEW, TextView.class, ViewIds.TO_VIEW, TextView.class, ViewIds.DATE_VIEW, TextView.class,
                ViewIds.SEARCH_BUTTON, TextView.class, ViewIds.CLOSE_BUTTON, ImageView.class, ViewIds.POLICY_IMAGE, ImageView.class);
        // The refund dialog's ids here match the ones the refund tests find through its fragment
        // view.
        has(LayoutIds.fragmentBookingRefund, ViewIds.partialRefundButton, TextView.class, ViewIds.fullRefundButton, TextView.class,
                ViewIds.recyclerView, RecyclerView.class, ViewIds.policyImage, ImageView.class, ViewIds.loaderImage, ImageView.class,
                ViewIds.backgroundLayout, RelativeLayout.class, ViewIds.backButton, ImageView.class);
        // backButton is checked in this layout as well as in the refund layout above, each time as
        // an ImageView.
        has(LayoutIds.addBalanceDialog, ViewIds.backButton, ImageView.class, ViewIds.addBalanceIcon, ImageView.class, ViewIds.amountInput, EditText.class,
                ViewIds.submitButton, TextView.class);
        has(LayoutIds.transactionItem, ViewIds.transactionDate, TextView.class, ViewIds.transactionTime, TextView.class, ViewIds.transactionAmount, TextView.class,
                ViewIds.transactionType, TextView.class, ViewIds.transactionInvoice, TextView.class, ViewIds.transactionDescription, TextView.class,
                ViewIds.transactionBalance, TextView.class);
        has(LayoutIds.SEAT_ITEM, ViewIds.SEAT_NUMBER, TextView.class, ViewIds.SEAT_ICON, ImageView.class, ViewIds.SEAT_CONTAINER, RelativeLayout.class);
        // Each of the two seat choices has its marker, button, icon and label, plus the seat and
        // price texts.
        has(LayoutIds.SEAT_DIALOG, ViewIds.FEMALE_MARKER, RelativeLayout.class, ViewIds.MALE_MARKER, RelativeLayout.class, ViewIds.FEMALE_BUTTON, RelativeLayout.class,
                ViewIds.MALE_BUTTON, RelativeLayout.class, ViewIds.FEMALE_ICON, ImageView.class, ViewIds.MALE_ICON, ImageView.class, ViewIds.FEMALE_LABEL, TextView.class,
                ViewIds.MALE_LABEL, TextView.class, ViewIds.SEAT_TEXT, TextView.class, ViewIds.SEAT_NUMBER_LABEL, TextView.class,
                ViewIds.FEMALE_PRICE_LABEL, TextView.class, ViewIds.SELECTED_PRICE_LABEL, TextView.class);
        has(LayoutIds.seats_dialog, ViewIds.seatsRecyclerView, RecyclerView.class, ViewIds.closeButton, TextView.class);
        has(LayoutIds.booked_seat_item, ViewIds.bookedSeatNumber, TextView.class, ViewIds.bookedSeatFare, TextView.class, ViewIds.bookedSeatStatus, TextView.class,
                ViewIds.bookedSeatGender, TextView.class, ViewIds.seatRefundCharges, TextView.class, ViewIds.seatRefundAmount, TextView.class);
        // The progress indicators come from the SpinKit library, so a plain ProgressBar in their
        // place fails the check.
        has(LayoutIds.PAYMENT_METHOD_ACCOUNT, ViewIds.accountPaymentBack, ImageView.class, ViewIds.accountPaymentProgress, SpinKitView.class,
                ViewIds.accountPaymentTitle, TextView.class, ViewIds.accountNumberInput, EditText.class, ViewIds.cnicInput, EditText.class,
                ViewIds.emailInput, EditText.class, ViewIds.jazzCashCard, CardView.class, ViewIds.easyPaisaCard, CardView.class,
                ViewIds.submitAccountPayment, TextView.class, ViewIds.paymentStatusText, TextView.class, ViewIds.accountDetailsLayout, LinearLayout.class);
        has(LayoutIds.WALLET_PROVIDER_FORM, ViewIds.walletTicketLayout, LinearLayout.class, ViewIds.walletBackButton, ImageView.class,
                ViewIds.walletProgress, SpinKitView.class, ViewIds.walletTitleText, TextView.class, ViewIds.walletInvoiceText, TextView.class,
                ViewIds.walletDepartureText, TextView.class, ViewIds.walletRouteText, TextView.class, ViewIds.walletPriceText, TextView.class,
                ViewIds.walletPayButton, TextView.class);
        // The seat map views are looked up in the list screen layout, where SeatMappingActivity
        // must find them.
        has(LayoutIds.listScreen, ViewIds.seatNextButton, CardView.class, ViewIds.seatRecyclerView, RecyclerView.class,
                ViewIds.seatMappingLayout, RelativeLayout.class, ViewIds.seatLoadingView, SpinKitView.class, ViewIds.toolbarDrawer, ImageView.class,
                ViewIds.toolbarSearch, ImageView.class, ViewIds.toolbarLayout, RelativeLayout.class);
        has(LayoutIds.detail, ViewIds.toolbarTitle, TextView.class, ViewIds.toolbarBack, ImageView.class, ViewIds.toolbarProgress, ImageView.class,
                ViewIds.toolbarMenu, ImageView.class, ViewIds.toolbar, RelativeLayout.class);
        has(LayoutIds.spinnerCard, ViewIds.toolbarHelp, ImageView.class, ViewIds.toolbarFilter, ImageView.class);
        // The subscription setting must be a CheckBox so the profile code can read its checked
        // state.
        has(LayoutIds.profile, ViewIds.subscription, CheckBox.class);
    }
}
