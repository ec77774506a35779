/*
 * A dialog that takes a wallet top-up amount, checks that it lies between 50 and 20000, and passes
 * it to the presenter's payment-method flow together with the user and a WALLET_CREDIT transaction
 * type. onCreate reads the host activity and the user from the arguments, sets the no-title style
 * and builds a WalletPresenter with this fragment as its view. onCreateView inflates the layout
 * and wires the back button, and onViewCreated then binds the icon, the amount field and the
 * submit button. Of the WalletView callbacks, only showError does anything.
 */
package app.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import res.LayoutIds;
import res.AppStyles;
import res.ViewIds;
import app.util.Logger;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.model.response.transaction.TransactionResponse;

import kotlin.jvm.internal.Intrinsics;

public final class AddBalanceFragment extends DialogFragment implements WalletView {
    private AppCompatActivity activity;
    private EditText amountField;
    private ImageView iconView;
    private final String tag = "AddBalanceFragment";
    private TextView submitButton;
    /**
     * Set in onCreate; reading it through getPresenter before then throws.
     */
    public WalletPresenter presenter;
    private User user;

    /**
     * The user is also kept in the arguments, from which onCreate reads it, so a dialog the system
     * rebuilds after a restore has it again.
     */
    public AddBalanceFragment() {
        super();
    }

    /**
     * Used when the caller has the user at hand; the default constructor relies on arguments
     * already being present when onCreate runs.
     */
    public AddBalanceFragment(AppCompatActivity activity, User user) {
        super();
        this.activity = activity;
        this.user = user;
        Bundle arguments = new Bundle();
        arguments.putParcelable("user", user);
        setArguments(arguments);
    }

    private static final void onBackClick(AddBalanceFragment fragment, View it) {
        fragment.dismiss();
    }

    /**
     * Needs bindViews to have run, because amountField is read here; onViewCreated wires the
     * button only after binding the field.
     */
    private static final void onSubmitClick(AddBalanceFragment fragment, View it) {
        if (TextUtils.isEmpty(fragment.amountField.getText().toString())) {
            Toast.makeText(fragment.activity, "Enter amount", Toast.LENGTH_SHORT).show();
        } else {
            long amount = Long.parseLong(fragment.amountField.getText().toString());
            // Both bounds are inclusive: 50 and 20000 pass, while 49 and 20001 show the toast.
            if (amount >= 50 && amount <= 20000) {
                WalletPresenter presenter = fragment.getPresenter();
                FragmentActivity hostActivity = fragment.requireActivity();
                Bundle bundle = new Bundle();
                bundle.putParcelable("user", fragment.user);
                // The raw text is sent, not the parsed number, so "0100" passes the check as 100
                // but reaches the presenter as "0100".
                bundle.putString("amount", fragment.amountField.getText().toString());
                bundle.putString("txn_type", "WALLET_CREDIT");
                presenter.openPaymentMethods(hostActivity, bundle);
            } else {
                Toast.makeText(fragment.activity, "Enter a valid Amount. Amount should between 50 To 20000", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTransactionsLoaded(TransactionResponse res) {
    }

    /**
     * When the field is unset, the Intrinsics call throws UninitializedPropertyAccessException, so
     * the return null after it is never reached.
     */
    public final WalletPresenter getPresenter() {
        WalletPresenter walletPresenter = this.presenter;
        if (walletPresenter != null) {
            return walletPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        return null;
    }

    /**
     * Hides the icon. Only IllegalStateException is caught and logged.
     */
    public void hideIcon() {
        try {
            this.iconView.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            Logger.instance.logError(e.getMessage(), e);
            Logger.instance.logError(e.getMessage(), e);
        }
    }

    public final void setPresenter(WalletPresenter walletPresenter) {
        this.presenter = walletPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) requireActivity();
        // requireArguments throws IllegalStateException if no arguments were set, so a fragment
        // made with the default constructor needs a "user" argument added first.
        this.user = requireArguments().getParcelable("user");
        // This is called in onCreate so that the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, AppStyles.dialogTheme);
        // Each onCreate makes a fresh presenter, so a recreated dialog never reuses the old one.
        setPresenter(new WalletPresenter(requireContext(), this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(LayoutIds.addBalanceDialog, container, false);
        view.findViewById(ViewIds.backButton).setOnClickListener(clickedView -> {
            onBackClick(AddBalanceFragment.this, clickedView);
        });
        return view;
    }


    @Override
    public void showError(String message) {
        // A null message is ignored: no toast is shown and the icon stays visible.
        if (message != null) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
            hideIcon();
        }
    }

    @Override
    public void onError(ResponseError error) {
    }

    public void bindViews(View view) {
        this.iconView = view.findViewById(ViewIds.addBalanceIcon);
        this.amountField = view.findViewById(ViewIds.amountInput);
        this.submitButton = view.findViewById(ViewIds.submitButton);
        this.submitButton.setOnClickListener(clickedView -> {
            onSubmitClick(AddBalanceFragment.this, clickedView);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        bindViews(view);
    }

    @Override
    public void showBalance(String walletBalance) {
    }
}
