/*
 * Drives the wallet tab of the main screen against the test server for fresh users. One test tops
 * up many times and checks the balance, the first history row and paging as the view scrolls.
 * Another binds a TransactionAdapter row directly under a fixed default time zone. The last
 * follows a top-up from the amount sheet through the payment methods and the account form until
 * the paid amount shows in the balance.
 */
package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mirotor.balochtransport.Data.model.response.transaction.Data;
import com.mirotor.balochtransport.ui.main.MainActivity;
import com.mirotor.balochtransport.ui.payment.methods.PaymentMethodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.TimeZone;

import res.ViewIds;
import support.App;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Switches the main screen to the wallet tab and lets pending work finish before its views are
     * read.
     */
    private static MainActivity wallet(MainActivity main) {
        main.getBinding().navigationBinding.bottomNavigation.walletTab.performClick();
        App.settle();
        return main;
    }

    private static RecyclerView history(MainActivity main) {
        return main.findViewById(ViewIds.detailRecyclerList);
    }

    @Test
    public void theBalanceAndTheHistoryShowPageByPageAsTheListScrolls() {
        String email = App.newUser();
        // Top-ups of 100, 200 … 2100 add up to 100 × 231 = 23100.
        for (int i = 1; i <= 21; i++) {
            App.topUp(String.valueOf(i * 100));
        }
        MainActivity main = wallet(App.main(email));
        assertEquals("23100PKR", ((TextView) main.findViewById(ViewIds.detailTitleText)).getText().toString());
        RecyclerView list = history(main);
        // Only the first page of ten transactions arrives at first.
        App.await(() -> list.getAdapter().getItemCount() == 10);

        // Uses the laid-out holder when there is one; otherwise creates a holder so that row is
        // never null.
        View row = list.findViewHolderForAdapterPosition(0) != null ? list.findViewHolderForAdapterPosition(0).itemView
                : list.getAdapter().createViewHolder(list, 0).itemView;
        // Binding position 0 by hand makes sure the row shows the first item whatever its state
        // after layout.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), 0);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), ((TextView) row.findViewById(ViewIds.transactionDate)).getText().toString());
        assertEquals("credit", ((TextView) row.findViewById(ViewIds.transactionType)).getText().toString());
        assertTrue(((TextView) row.findViewById(ViewIds.transactionType)).getBackground() instanceof BitmapDrawable);
        // The newest top-up, 2100, comes first, with the balance after it, 23100.
        assertTrue(((TextView) row.findViewById(ViewIds.transactionAmount)).getText().toString().contains("2100"));
        assertTrue(((TextView) row.findViewById(ViewIds.transactionBalance)).getText().toString().contains("23100"));

        NestedScrollView scroll = main.findViewById(ViewIds.detailScrollContainer);
        // The three scrolls run while holding the server object's lock.
        synchronized (App.server()) {
            App.scrollToEnd(scroll);
            // Stepping back one pixel and jumping far down makes the end of the list be reached a
            // second time.
            scroll.scrollTo(0, scroll.getScrollY() - 1);
            scroll.scrollTo(0, 100_000);
        }
        App.await(() -> list.getAdapter().getItemCount() == 20);
        App.settle();
        // Checked again after settling, so the repeated end-of-scroll does not load a page twice.
        assertEquals(20, list.getAdapter().getItemCount());
        App.scrollToEnd(scroll);
        // The third page holds the one remaining transaction, 21 in all.
        App.await(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aUtcTimeFromTheServerShowsInThePhonesZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is process-wide, so it is saved first and put back in finally for the
        // other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"));
        try {
            Data item = new Gson().fromJson("{\"created_at\":\"2026-12-13T10:15:00.000Z\",\"amount\":\"500\",\"txn_type\":\"credit\"}", Data.class);
            TransactionAdapter adapter = new TransactionAdapter(RuntimeEnvironment.getApplication(), Collections.singletonList(item));
            TransactionAdapter.ViewHolder row = adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
            adapter.bindItem(row, 0);
            // The server time is UTC; Asia/Karachi is five hours ahead, so 10:15 shows as 15:15 on
            // the same day.
            assertEquals("2026/12/13", row.getDateView().getText().toString());
            assertEquals("15:15:00", row.getTimeView().getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aTopUpInRangeOpensTheMethodsAndAPaidOneReachesTheBalance() {
        String email = App.newUser();
        MainActivity main = wallet(App.main(email));
        // Opens the add-balance sheet, which is then found again by its tag after the activity is
        // rebuilt.
        main.findViewById(ViewIds.cardView).performClick();
        App.settle();
        main = App.recreate(main);
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("addbalance_fragment");
        EditText amount = sheet.getView().findViewById(ViewIds.amountInput);
        View submit = sheet.getView().findViewById(ViewIds.submitButton);
        // 49 and 20001 lie just outside the allowed 50 to 20000, so both give the same toast.
        for (String wrong : new String[]{"49", "20001"}) {
            amount.setText(wrong);
            submit.performClick();
            assertEquals("Enter a valid Amount. Amount should between 50 To 20000", ShadowToast.getTextOfLatestToast());
        }
        amount.setText("500");
        submit.performClick();
        // A valid amount starts the payment methods screen with a wallet credit of 500.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("WALLET_CREDIT", intent.getStringExtra("txn_type"));
        assertEquals("500", intent.getStringExtra("amount"));

        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class, intent).setup().get();
        RecyclerView list = methods.findViewById(ViewIds.paymentMethodList);
        App.await(() -> list.getAdapter() != null);
        // The payment methods list shows four entries.
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        App.settle();
        // The server marks the last transaction as paid before the form is sent, so the submit
        // sees it paid.
        App.server().markPaid(App.server().lastTransactionToken());
        View form = ((DialogFragment) methods.getSupportFragmentManager().findFragmentByTag("account_form")).getView();
        ((EditText) form.findViewById(ViewIds.accountNumberInput)).setText("03001234567");
        ((EditText) form.findViewById(ViewIds.cnicInput)).setText("345671");
        form.findViewById(ViewIds.submitAccountPayment).performClick();
        // Sending the form leads to a started activity, which is the sign the payment step
        // finished.
        App.await(() -> shadowOf(methods).peekNextStartedActivity() != null);

        // A new main screen reloads the wallet, which now holds the 500 and one history entry.
        MainActivity again = wallet(App.main(email));
        assertEquals("500PKR", ((TextView) again.findViewById(ViewIds.detailTitleText)).getText().toString());
        App.await(() -> history(again).getAdapter().getItemCount() == 1);
    }
}
