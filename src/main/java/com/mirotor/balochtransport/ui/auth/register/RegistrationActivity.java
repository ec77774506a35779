/*
 * Shows the sign-up form, checks its fields on the device, and hands valid input to
 * RegistrationPresenter, which answers through the RegistrationView callbacks onRegistrationResult
 * and showMessage. The binding is created in onCreate and read everywhere through getBinding, so
 * no view can be reached before setBinding runs. Each tap of the register button shows the loader
 * first, and the failed-validation path and both callbacks hide it again. The gender value is
 * filled only by the two radio listeners and sent with the other inputs.
 */
package com.mirotor.balochtransport.ui.auth.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.ui.binding.RegistrationFormBinding;
import app.util.AppHelper;
import app.util.Logger;

import com.mirotor.balochtransport.Data.model.response.auth.RegistrationResponse;
import com.mirotor.balochtransport.ui.auth.login.LoginActivity;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import res.AppDrawables;

import registration.RegistrationPresenter;
import registration.RegistrationView;

public final class RegistrationActivity extends androidx.appcompat.app.AppCompatActivity implements RegistrationView {

    private final String tag = "RegistrationActivity";
    private final RegistrationPresenter presenter;
    public RegistrationFormBinding binding;
    /**
     * Empty until a radio button is checked, then "Male" or "Female"; unchecking a button never
     * clears it.
     */
    private String gender = "";

    public RegistrationActivity() {

        // The activity passes itself for both constructor parameters; the presenter exists before
        // onCreate, but start() is called only after the binding is set.
        this.presenter = new RegistrationPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RegistrationFormBinding _binding = RegistrationFormBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(_binding, "inflate(...)");
        setBinding(_binding);
        setContentView(getBinding().getRootLayout());
        // Called last, after setContentView, so anything it triggers that goes through getBinding
        // finds the binding already set.
        this.presenter.start();

    }

    @Override
    public void initView() {
        this.presenter.setupToolbar(this, "Registration", false);
        this.hideProgress();
        // The loader is shown before validation, so a tap either goes on to the request or hides
        // the loader again at once when a check fails.
        this.getBinding().registerButton.setOnClickListener(v -> {
            this.showProgress();
            if (this.validateForm()) {
                // Arguments go in this order: first name, last name, email, phone, CNIC, gender,
                // password, confirmation; the raw text is passed with no trimming.
                this.presenter.register(
                        this.getBinding().firstNameInput.getText().toString(),
                        this.getBinding().lastNameInput.getText().toString(),
                        this.getBinding().emailInput.getText().toString(),
                        this.getBinding().phoneInput.getText().toString(),
                        this.getBinding().cnicInput.getText().toString(),
                        gender,
                        this.getBinding().passwordInput.getText().toString(),
                        this.getBinding().confirmPasswordInput.getText().toString()
                );

            } else {
                hideProgress();
                Logger.Companion.logDebug("Validation failed");
            }

        });

        // The two listeners act as a pair: checking one unchecks the other, and only a checked
        // event updates gender, so the unchecked call caused by setChecked(false) changes nothing.
        this.getBinding().maleRadio.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                this.getBinding().femaleRadio.setChecked(false);
                this.gender = "Male";
            }
        });

        this.getBinding().femaleRadio.setOnCheckedChangeListener((compoundButton, checked) -> {
            if (checked) {
                this.getBinding().maleRadio.setChecked(false);
                this.gender = "Female";
            }
        });

        this.getBinding().loginLabel.setOnClickListener(v -> {
            Intent viewCartIntent = new Intent(this, LoginActivity.class);
            // A new task cleared of the screens before it, so login is the only one left.
            viewCartIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(viewCartIntent);
        });

        this.getBinding().headerBinding.backButton.setOnClickListener(v -> onBackPressed());
    }

    /**
     * Never returns null: with no binding set it throws UninitializedPropertyAccessException, so
     * the final return is not reached.
     */
    public final RegistrationFormBinding getBinding() {
        RegistrationFormBinding formBinding = this.binding;
        if (formBinding != null) {
            return formBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(RegistrationFormBinding formBinding) {
        Intrinsics.checkNotNullParameter(formBinding, "<set-?>");
        this.binding = formBinding;
    }

    /**
     * Checks every field rather than stopping at the first failure, so all errors show at once.
     */
    public boolean validateForm() {
        boolean isValid = true;

        // Validate first name
        if (TextUtils.isEmpty(this.getBinding().firstNameInput.getText().toString())) {
            this.getBinding().firstNameInput.setError("Enter first name");
            isValid = false;
        }

        // Validate last name
        if (TextUtils.isEmpty(this.getBinding().lastNameInput.getText().toString())) {
            this.getBinding().lastNameInput.setError("Enter last name");
            isValid = false;
        }

        // Validate email
        if (TextUtils.isEmpty(this.getBinding().emailInput.getText().toString())) {
            this.getBinding().emailInput.setError("Enter email");
            isValid = false;
        } else if (!AppHelper.Companion.isValidEmail(this.getBinding().emailInput.getText().toString())) {
            this.getBinding().emailInput.setError("Enter valid email");
            isValid = false;
        }

        // Validate phone number
        if (TextUtils.isEmpty(this.getBinding().phoneInput.getText().toString())) {
            this.getBinding().phoneInput.setError("Enter phone no");
            isValid = false;
        } else if (!AppHelper.Companion.isValidPhoneNumber(this.getBinding().phoneInput.getText().toString())) {
            this.getBinding().phoneInput.setError("Enter valid phone no");
            isValid = false;
        }

        // Validate CNIC
        if (TextUtils.isEmpty(this.getBinding().cnicInput.getText().toString())) {
            this.getBinding().cnicInput.setError("Enter cnic");
            isValid = false;
        } else if (!AppHelper.Companion.isValidCnic(this.getBinding().cnicInput.getText().toString())) {
            this.getBinding().cnicInput.setError("Enter valid CNIC");
            isValid = false;
        }

        // Validate password
        if (TextUtils.isEmpty(this.getBinding().passwordInput.getText().toString())) {
            // Both password fields go to the presenter as typed; this method checks only that each
            // one is non-empty.
            this.getBinding().passwordInput.setError("Enter password");
            isValid = false;
        }

        // Validate second password field
        if (TextUtils.isEmpty(this.getBinding().confirmPasswordInput.getText().toString())) {
            this.getBinding().confirmPasswordInput.setError("Enter password");
            isValid = false;
        }

        // Validate gender selection

        if (!this.getBinding().maleRadio.isChecked() && !this.getBinding().femaleRadio.isChecked()) {
            Toast.makeText(this, "Select your gender", Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    public void showProgress() {
        // Glide loads the loader GIF into the footer image on every call, and then the overlay is
        // made visible.
        Glide.with(this).asGif().load(AppDrawables.loaderImage)
                .into(this.getBinding().footerBinding.loaderImage);
        this.getBinding().footerBinding.loaderLayout.setVisibility(View.VISIBLE);

    }

    public void hideProgress() {
        // An IllegalStateException raised here is logged and not passed on, so a callback that
        // hides the loader does not end the screen.
        try {
            this.getBinding().footerBinding.loaderLayout.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            Logger.Companion.logError(e.getMessage(), e);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast msg = Toast.makeText(this, message, Toast.LENGTH_LONG);
        msg.show();
        this.hideProgress();
    }

    @Override
    public void onRegistrationResult(RegistrationResponse value) {
        this.hideProgress();
        String msg;
        // There are four outcomes: a null response shows "Registration failed."; a status other
        // than exactly "success" shows the server's message; "success" with no data shows
        // "Registration failed"; "success" with data saves the token and moves on.
        if (value != null) {
            if (value.getStatus().contentEquals("success")) {
                if (value.getData() != null) {
                    Toast.makeText(this, value.getMessage(), Toast.LENGTH_SHORT).show();
                    // A missing token is stored under "access_token" as an empty string rather
                    // than skipped.
                    AppHelper.Companion.saveString(this, "access_token",
                            value.getData().getAccess_token() != null
                                    ? value.getData().getAccess_token()
                                    : "");
                    // Passes the phone number on to the next step.
                    this.presenter.onRegistrationSuccess(this.getBinding().phoneInput.getText().toString());
                    return;
                }
                msg = "Registration failed";
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                return;
            }
            msg = value.getMessage();
        } else {
            Logger.Companion.logDebug("Server Response Error. Return null response");
            msg = "Registration failed.";
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
