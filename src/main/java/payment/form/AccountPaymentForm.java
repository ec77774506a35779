/*
 * Collects mobile-account payment details in a non-cancelable dialog and hands them to a
 * PaymentPresenter. Order data arrives through the constructor and travels in the fragment
 * arguments. onCreate reads it back and builds the presenter, and onViewCreated finds the views
 * and starts it. Through the PaymentView callbacks, bindData shapes the form for the gateway and
 * form of payment and wires the buttons. A valid submit disables the buttons, shows the loading
 * state and sends the order reference with the CNIC, email and account text. showError and
 * onPaymentSuccess restore the controls and close the dialog, the latter after opening the result
 * screen.
 */
package payment.form;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import app.util.AppHelper;
import app.util.Logger;
import app.util.ResponseHandler;
import payment.PaymentPresenter;
import payment.PaymentView;

import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.model.response.payment.Confirmation;
import com.mirotor.balochtransport.Data.model.response.payment.PaymentMethod;
import com.mirotor.balochtransport.Data.model.response.payment.TXN;
import com.mirotor.balochtransport.Data.model.response.reservation.Reservation;
import com.mirotor.balochtransport.Data.model.response.ticket.booking.Booking;
import com.mirotor.balochtransport.ui.payment.result.PaymentResultActivity;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import res.LayoutIds;
import res.AppStyles;
import res.ViewIds;
import kotlin.text.StringsKt;

public final class AccountPaymentForm extends DialogFragment implements PaymentView {
    /**
     * Created in onCreate and null before that, so getPresenter must not be used earlier.
     */
    public PaymentPresenter presenter;
    private ImageView backButton;
    /**
     * Used as the Toast and Intent context; onCreate replaces the constructor's value with the
     * activity the fragment is attached to.
     */
    private AppCompatActivity hostActivity;
    private CardView jazzCashCard;
    private EditText accountInput;
    private EditText cnicInput;
    private EditText emailInput;
    private TextView submitButton;
    private TextView titleView;
    private CardView easyPaisaCard;
    private LinearLayout formLayout;
    private SpinKitView progressView;
    private TextView statusView;
    private String orderRef;
    private PaymentMethod paymentMethod;
    private User user;
    private Reservation reservation;
    private Booking booking;
    private final String logTag = "PaymentMethod";

    public final PaymentPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(PaymentPresenter currentPresenter) {
        this.presenter = currentPresenter;
    }

    /**
     * All order and payment data comes in through the constructor, so a new instance is needed for
     * each order or method. It is also kept in the arguments, from which onCreate reads it, so a
     * dialog the system rebuilds after a restore has it again.
     */
    public AccountPaymentForm() {
    }

    /**
     * PaymentMethod goes into the arguments as Gson JSON text and the rest as Parcelables, so
     * onCreate gets back a rebuilt PaymentMethod object rather than this instance.
     */
    public AccountPaymentForm(AppCompatActivity context, String orderRef, PaymentMethod paymentMethod, User user, Reservation reservation, Booking booking) {
        this.hostActivity = context;
        this.orderRef = orderRef;
        this.paymentMethod = paymentMethod;
        this.user = user;
        this.reservation = reservation;
        this.booking = booking;
        Bundle arguments = new Bundle();
        arguments.putString("orderRef", orderRef);
        arguments.putString("paymentMethod", new Gson().toJson(paymentMethod));
        arguments.putParcelable("user", user);
        arguments.putParcelable("reservation", reservation);
        arguments.putParcelable("booking", booking);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // The cast throws a ClassCastException if the host is not an AppCompatActivity.
        this.hostActivity = (AppCompatActivity) requireActivity();
        this.orderRef = arguments.getString("orderRef");
        this.paymentMethod = new Gson().fromJson(arguments.getString("paymentMethod"), PaymentMethod.class);
        this.user = arguments.getParcelable("user");
        this.reservation = arguments.getParcelable("reservation");
        this.booking = arguments.getParcelable("booking");
        // The theme comes from the shared resource table.
        setStyle(STYLE_NO_TITLE, AppStyles.dialog);
        // With this off, the system back key and taps outside do not close the dialog; only the
        // back button and the result callbacks call dismiss.
        setCancelable(false);
        // Built here so it exists before onViewCreated calls start on it.
        setPresenter(new PaymentPresenter(requireContext(), this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.PAYMENT_METHOD_ACCOUNT, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.backButton = view.findViewById(ViewIds.accountPaymentBack);
        this.progressView = view.findViewById(ViewIds.accountPaymentProgress);
        this.titleView = view.findViewById(ViewIds.accountPaymentTitle);
        this.accountInput = view.findViewById(ViewIds.accountNumberInput);
        this.cnicInput = view.findViewById(ViewIds.cnicInput);
        this.emailInput = view.findViewById(ViewIds.emailInput);
        this.jazzCashCard = view.findViewById(ViewIds.jazzCashCard);
        this.easyPaisaCard = view.findViewById(ViewIds.easyPaisaCard);
        this.submitButton = view.findViewById(ViewIds.submitAccountPayment);
        this.statusView = view.findViewById(ViewIds.paymentStatusText);
        this.formLayout = view.findViewById(ViewIds.accountDetailsLayout);
        // Called only after every view field is assigned, so any callback that follows sees them
        // set.
        getPresenter().start();
    }

    @Override
    public void bindData() {
        String gateway = this.paymentMethod.getGateway();

        if (gateway != null) {
            // WALLET, any gateway not named here, and a null gateway all leave the cards and title
            // as the layout has them; the click listeners below are set in every case.
            switch (gateway) {
                case "WALLET":
                    break;

                case "JAZZCASH": {
                        CardView cardView = this.jazzCashCard;
                        if (cardView != null) {
                            cardView.setVisibility(View.VISIBLE);
                        }
                        CardView cardView2 = this.easyPaisaCard;
                        if (cardView2 != null) {
                            cardView2.setVisibility(View.GONE);
                        }
                        TextView textView = this.titleView;
                        if (textView != null) {
                            textView.setText("JazzCash Mobile Account");
                        }
                        String fop = this.paymentMethod.getFop();
                        // An exact match on JAZZ_OTC overrides the setup above: it retitles the
                        // form, hides the card, hints the account field as a mobile number and
                        // fills the CNIC field with a fixed value, which submit then sends as the
                        // CNIC.
                        if (Objects.equals(fop, "JAZZ_OTC")) {

                            TextView textView2 = this.titleView;
                            if (textView2 != null) {
                                textView2.setText("JazzCash Voucher Payment");
                            }
                            CardView cardView3 = this.jazzCashCard;
                            if (cardView3 != null) {
                                cardView3.setVisibility(View.GONE);
                            }
                            EditText editText = this.accountInput;
                            if (editText != null) {
                                editText.setHint("Mobile Number");
                            }
                            EditText editText2 = this.cnicInput;
                            if (editText2 != null) {
                                editText2.setText("323424");
                            }
                        }
                    }
                    break;

                case "EASYPAISA": {
                        CardView cardView4 = this.jazzCashCard;
                        if (cardView4 != null) {
                            cardView4.setVisibility(View.GONE);
                        }
                        CardView cardView5 = this.easyPaisaCard;
                        if (cardView5 != null) {
                            cardView5.setVisibility(View.VISIBLE);
                        }
                        TextView textView3 = this.titleView;
                        if (textView3 != null) {
                            textView3.setText("EasyPaisa Mobile Account");
                        }
                    }
                    break;
            }
        }
        TextView textView4 = this.submitButton;
        if (textView4 != null) {
            textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onSubmitClick(AccountPaymentForm.this, v);
                }
            });
        }
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    onBackClick(AccountPaymentForm.this, v);
                }
            });
        }

    }
    private static final void onSubmitClick(AccountPaymentForm form, View view) {
        boolean valid;
        String fop = form.paymentMethod.getFop();
        // Voucher payments only need a mobile number
        if (StringsKt.equals(fop, "JAZZ_OTC", false)) {
            valid = form.validateMobileNumber();
        } else {
            valid = form.validateAccountForm();
        }

        // Each validator has already shown its own toast when it returns false, so an invalid
        // submit does nothing more.
        if(valid) {
            ResponseHandler.hideKeyboard(view);

            // Both buttons are disabled before the request so further taps cannot send a second
            // one or close the dialog mid-request; showError and onPaymentSuccess enable them
            // again.
            View backButtonView = form.backButton;
            if (backButtonView != null) {
                backButtonView.setEnabled(false);
            }
            TextView textView = form.submitButton;
            if (textView != null) {
                textView.setEnabled(false);
            }
            form.showLoading();

            PaymentPresenter presenter= form.getPresenter();
            String orderRef = form.orderRef;
            EditText editText = form.cnicInput;
           // String.valueOf on a null text yields the four letters "null", so a missing field view
           // is sent as that text, not as a Java null.
           String cnic=String.valueOf(editText != null ? editText.getText() : null);
            EditText editText1 = form.emailInput;
            String email=String.valueOf(editText1 != null ? editText1.getText() : null);
            EditText editText2 = form.accountInput;

            String account = String.valueOf(editText2 != null ? editText2.getText() : null);
            // The argument order is order reference, CNIC, email, account; the wallet form calls
            // it the same way with the user's NIC and phone.
            presenter.submitUserDetails(orderRef, cnic, email, account);


        }
    }
    private static final void onBackClick(AccountPaymentForm form, View view) {
        form.dismiss();
    }

    /**
     * Runs its checks in order and stops at the first failure with a toast. The account must have
     * at least 11 characters; only the length is checked, not the digits. CNIC rules apply only
     * when the gateway is exactly JAZZCASH, and email rules only when it is exactly EASYPAISA.
     * Example: with gateway EASYPAISA, an 11-character account and an empty email, the account
     * checks pass, the CNIC checks are skipped and the empty-email check fails.
     */
    private final boolean validateAccountForm() {
        EditText editText = this.accountInput;
        CharSequence accountText = editText != null ? editText.getText() : null;
        if (accountText == null || accountText.length() == 0) {
            Toast.makeText(this.hostActivity, "Enter account number", Toast.LENGTH_LONG).show();
            return false;
        }
        EditText editText2 = this.accountInput;
        CharSequence accountText2 = editText2 != null ? editText2.getText() : null;
        int accountLength = accountText2 != null ? accountText2.length() : 0;
        if (accountLength < 11) {
            Toast.makeText(this.hostActivity, "Enter valid account number", Toast.LENGTH_LONG).show();
            return false;
        }
        // JazzCash needs the last 6 digits of the CNIC
        EditText editText3 = this.cnicInput;
        CharSequence cnicText = editText3 != null ? editText3.getText() : null;
        if ((cnicText == null || cnicText.length() == 0) && StringsKt.equals(this.paymentMethod.getGateway(), "JAZZCASH", false)) {
            Toast.makeText(this.hostActivity, "Enter last 6 digits cnic number", Toast.LENGTH_LONG).show();
            return false;
        }
        EditText editText4 = this.cnicInput;
        CharSequence cnicText2 = editText4 != null ? editText4.getText() : null;
        int cnicLength = cnicText2 != null ? cnicText2.length() : 0;
        // Fewer than 6 characters fails, with no upper limit: "12345" is rejected and "1234567"
        // passes.
        if (cnicLength < 6 && StringsKt.equals(this.paymentMethod.getGateway(), "JAZZCASH", false)) {
            Toast.makeText(this.hostActivity, "Enter last 6 digits cnic number", Toast.LENGTH_LONG).show();
            return false;
        }
        // EasyPaisa needs a valid email address
        EditText editText5 = this.emailInput;
        CharSequence emailText = editText5 != null ? editText5.getText() : null;
        if ((emailText == null || emailText.length() == 0) && StringsKt.equals(this.paymentMethod.getGateway(), "EASYPAISA", false)) {
            Toast.makeText(this.hostActivity, "Enter email address", Toast.LENGTH_LONG).show();
            return false;
        }
        EditText editText6 = this.emailInput;
        // Passes when the email is valid or the gateway is not EASYPAISA; for JAZZCASH the
        // right-hand test is true, so any email text, even empty, passes.
        if (AppHelper.Companion.isValidEmail(String.valueOf(editText6 != null ? editText6.getText() : null)) || !StringsKt.equals(this.paymentMethod.getGateway(), "EASYPAISA", false)) {
            return true;
        }
        Toast.makeText(this.hostActivity, "Enter valid email address", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Used for JAZZ_OTC, where the account field holds a mobile number that must have at least 11
     * characters; a 10-digit entry shows "Enter valid mobile number".
     */
    private final boolean validateMobileNumber() {
        EditText editText = this.accountInput;
        CharSequence mobileText = editText != null ? editText.getText() : null;
        if (mobileText == null || mobileText.length() == 0) {
            Toast.makeText(this.hostActivity, "Enter mobile number", Toast.LENGTH_LONG).show();
            return false;
        }
        EditText editText2 = this.accountInput;
        CharSequence mobileText2 = editText2 != null ? editText2.getText() : null;
        int mobileLength = mobileText2 != null ? mobileText2.length() : 0;
        if (mobileLength >= 11) {
            return true;
        }
        Toast.makeText(this.hostActivity, "Enter valid mobile number", Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Restores the controls and form and shows the message, then dismisses, so retrying means
     * opening the form again.
     */
    @Override
    public void showError(String message) {
        hideLoading();
        TextView textView = this.submitButton;
        if (textView != null) {
            textView.setEnabled(true);
        }
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setEnabled(true);
        }
        TextView textView2 = this.submitButton;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
        View statusTextView = this.statusView;
        if (statusTextView != null) {
            statusTextView.setVisibility(View.INVISIBLE);
        }
        View layout = this.formLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
        Toast.makeText(this.hostActivity, message, Toast.LENGTH_LONG).show();

        dismiss();
    }

    /**
     * Hides the spinner and re-enables the buttons, then opens the result activity from the host
     * with the confirmation under the key "confirmation", and closes the dialog afterwards.
     */
    @Override
    public void onPaymentSuccess(Confirmation confirmation) {
        hideLoading();
        TextView textView = this.submitButton;
        if (textView != null) {
            textView.setEnabled(true);
        }
        View backButtonView = this.backButton;
        if (backButtonView != null) {
            backButtonView.setEnabled(true);
        }
        Context context = this.hostActivity;
        Intent intent = new Intent(this.hostActivity, PaymentResultActivity.class);
        intent.putExtra("confirmation", confirmation);
        context.startActivity(intent);
        dismiss();
    }

    @Override
    public void onTransactionUpdate(TXN txn) {
    }

    @Override
    public void onListLoaded(List list) {
    }

    /**
     * INVISIBLE rather than GONE keeps the form's space, so the dialog keeps its size while the
     * spinner and status text show; bringToFront draws the spinner above its siblings.
     */
    public void showLoading() {
        SpinKitView spinKitView = this.progressView;
        spinKitView.setVisibility(View.VISIBLE);
        SpinKitView spinKitView2 = this.progressView;
        spinKitView2.bringToFront();
        View layout = this.formLayout;
        if (layout != null) {
            layout.setVisibility(View.INVISIBLE);
        }
        View submitButtonTextView = this.submitButton;
        if (submitButtonTextView != null) {
            submitButtonTextView.setVisibility(View.INVISIBLE);
        }
        View statusTextView = this.statusView;
        if (statusTextView != null) {
            statusTextView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        // Only the spinner change is guarded: an IllegalStateException there is logged, and the
        // form, submit button and status text are still restored.
        try {
            SpinKitView spinKitView = this.progressView;
            spinKitView.setVisibility(View.GONE);
        } catch (IllegalStateException illegalStateException) {
            Logger.Companion.logError(illegalStateException.getMessage(), illegalStateException);
        }
        View submitButtonTextView = this.submitButton;
        if (submitButtonTextView != null) {
            submitButtonTextView.setVisibility(View.VISIBLE);
        }
        View statusTextView = this.statusView;
        if (statusTextView != null) {
            statusTextView.setVisibility(View.INVISIBLE);
        }
        View layout = this.formLayout;
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatusChanged(String status) {
    }

}
