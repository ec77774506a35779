/*
 * Shows an account-recovery form that takes one email and asks the presenter to send a password
 * reset. onCreate inflates the binding and then starts the presenter, and initViews hides the
 * loader, sets the toolbar and wires the submit and back buttons. A submit validates the email,
 * shows the loader and sends the request, and each result or error callback hides the loader again
 * before showing a toast. The screen closes only when the reply status is "success".
 */
package com.mirotor.balochtransport.ui.auth.forgotPassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.CardEditBinding;

import com.mirotor.balochtransport.Data.model.ResponseError;
import com.mirotor.balochtransport.Data.model.response.auth.ForgotPasswordResponse;
import com.bumptech.glide.Glide;

import forgotPassword.ForgotPasswordPresenter;
import forgotPassword.ForgotPasswordView;

import kotlin.jvm.internal.Intrinsics;

import res.AppDrawables;

import app.util.AppHelper;
import app.util.Logger;

public final class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordView {

    private final String TAG;
    /**
     * Created in the constructor, so it exists before onCreate; it answers through the
     * ForgotPasswordView methods this class implements.
     */
    private final ForgotPasswordPresenter presenter;
    /**
     * Set in onCreate; until then getBinding throws, so no method that touches views may run
     * earlier.
     */
    public CardEditBinding binding;

    @Override
    public void showError(String message) {
        this.hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initViews() {
        this.hideProgress();
        this.presenter.configureToolbar(this, "Account Recovery", false);
        this.getBinding().cardView.setOnClickListener((view) -> onSubmitClicked(this, view));
        this.getBinding().innerBinding.backButton.setOnClickListener((view) -> onBackClicked(this, view));
    }

    @Override
    public void onError(ResponseError error) {
        showError(error.getMessage());
    }

    @Override
    public void onForgotPasswordResult(ForgotPasswordResponse response) {
        this.hideProgress();
        if (response != null) {
            // Only the exact status "success" closes the screen; any other status still shows the
            // server message and leaves the form open for another try.
            boolean isSuccess = response.getStatus().contentEquals("success");
            Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
            if (isSuccess) {
                this.onBackPressed();
            }
        } else {
            // A null response only logs; the loader was already hidden above, so the form is
            // usable again.
            Logger.instance.logDebug("response body null");
        }
    }

    public void hideProgress() {
        try {
            this.getBinding().footerBinding.loadingContainer.setVisibility(View.GONE);
        }catch (IllegalStateException e){
            Logger.instance.logError(e.getLocalizedMessage(), e);
        }

    }


    public final CardEditBinding getBinding() {
        CardEditBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            // This call always throws, so the null return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(CardEditBinding binding) {
        this.binding = binding;
    }

    public void showProgress() {
        Glide.with(this).asGif().load(AppDrawables.loadingGif).into(this.getBinding().footerBinding.loadingImage);
        this.getBinding().footerBinding.loadingContainer.setVisibility(View.VISIBLE);
    }

    public boolean validateEmail() {
        TextView emailField = this.getBinding().editText;
        boolean isValid;
        String error;
        // Example: an empty field fails with "Enter email", text the helper rejects fails with
        // "Enter valid email", and only passing text returns true with no error set.
        if (TextUtils.isEmpty(this.getBinding().editText.getText().toString())) {
            isValid = false;
            error = "Enter email";
        } else if (!AppHelper.instance.isValidEmail(this.getBinding().editText.getText().toString())) {
            isValid = false;
            error = "Enter valid email";
        } else {
            isValid = true;
            error = "";
        }
        if (!isValid) {
            emailField.setError(error);
        }

        return isValid;
    }

    private static final void onSubmitClicked(ForgotPasswordActivity activity, View view) {
        // Invalid input returns here before the loader appears, so no request is sent and the
        // field error stays in view.
        if (activity.validateEmail()) {
            activity.showProgress();
            activity.presenter.requestPasswordReset(activity.getBinding().editText.getText().toString());
        }

    }

    private static final void onBackClicked(ForgotPasswordActivity activity, View view) {
        activity.onBackPressed();
    }

    public ForgotPasswordActivity() {
        this.TAG = ForgotPasswordActivity.class.getSimpleName();
        this.presenter = new ForgotPasswordPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardEditBinding inflated = CardEditBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        // Runs after the binding is set, because every view method here reads it through
        // getBinding.
        this.presenter.start();
    }
}
