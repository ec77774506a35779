/*
 * Shows the login form, checks an email-or-phone identifier and a password, and hands both to the
 * presenter. The reply comes back to onLoginSuccess, which branches on status and message. A full
 * success stores the access token and a login flag, uploads the device's Firebase messaging token
 * and opens the main screen. An unverified-account reply stores only the token, uploads the
 * messaging token and starts verification. An access-denied reply shows a contact dialog with a
 * dial button. onCreate sets the binding before the presenter starts, and every view method reads
 * it through getBinding.
 */
package com.mirotor.balochtransport.ui.auth.login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.ui.binding.FormBinding;

import com.mirotor.balochtransport.Data.model.response.auth.LoginResponse;
import com.mirotor.balochtransport.ui.auth.forgotPassword.ForgotPasswordActivity;
import com.mirotor.balochtransport.ui.auth.register.RegistrationActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.auth.login.LoginPresenter;
import app.auth.login.LoginView;

import res.AppDrawables;
import res.AppStrings;
import res.LayoutIds;
import res.ViewIds;

import app.util.AppHelper;
import app.util.Logger;

public final class LoginActivity extends AppCompatActivity implements LoginView {
    private final String TAG;
    private final LoginPresenter presenter;
    /**
     * Set in onCreate; getBinding throws until then, so view methods may not run earlier.
     */
    public FormBinding binding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the task holding this screen is moved to the background
        // as a whole.
        this.moveTaskToBack(true);
    }

    private static final void onLoginClicked(LoginActivity activity, View view) {
        // The loader appears before validation and is hidden again if validation fails, so it
        // stays up only while a login request is out.
        activity.showProgress();
        if (activity.validateInput()) {
            activity.presenter.login(activity.getBinding().editText1.getText().toString(), activity.getBinding().editText2.getText().toString());
        } else {
            activity.hideProgress();
            Logger.instance.logDebug("Validation failed");
        }
    }

    private static final void onForgotPasswordClicked(LoginActivity activity, View view) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }

    private static final void onRegisterClicked(LoginActivity activity, View view) {
        Intent intent = new Intent(activity, RegistrationActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Logs a warning when the messaging token can't be fetched and otherwise uploads it;
     * checkNotNull throws if a successful task still yields a null token.
     */
    private static final void onFcmTokenReceivedLogin(LoginActivity activity, Task task) {
        if (!task.isSuccessful()) {
            Log.w(activity.TAG, "Fetching FCM registration token failed", task.getException());
        } else {
            String token = (String)task.getResult();
            LoginPresenter loginPresenter = activity.presenter;
            Intrinsics.checkNotNull(token);
            loginPresenter.uploadFcmToken(token);
        }
    }

    /**
     * Same steps as onFcmTokenReceivedLogin, registered on the account-verification path instead
     * of the full login path.
     */
    private static final void onFcmTokenReceivedRetry(LoginActivity activity, Task task) {
        if (!task.isSuccessful()) {
            Log.w(activity.TAG, "Fetching FCM registration token failed", task.getException());
        } else {
            String token = (String)task.getResult();
            LoginPresenter loginPresenter = activity.presenter;
            Intrinsics.checkNotNull(token);
            loginPresenter.uploadFcmToken(token);
        }
    }

    private static final void onCallClicked(LoginActivity activity, View view) {
        // ACTION_DIAL opens the dialer with the contact number filled in; the user still has to
        // place the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + activity.getString(AppStrings.contactNumber)));
        activity.startActivity(callIntent);
    }

    public boolean validateInput() {
        boolean isValid = true;
        TextView field;
        String error;
        // Example: "a@b" goes to the email check; "abc" has no "@" and isn't all digits, so it
        // fails with "Enter email or phone"; "12345" goes on to the phone-number check.
        if (TextUtils.isEmpty(this.getBinding().editText1.getText().toString())) {
            field = this.getBinding().editText1;
            error = "Enter email or phone";
            field.setError(error);
            isValid = false;
        } else if (StringsKt.contains(this.getBinding().editText1.getText().toString(), "@", false)) {
            if (!AppHelper.instance.isValidEmail(this.getBinding().editText1.getText().toString())) {
                field = this.getBinding().editText1;
                error = "Enter valid email";
                field.setError(error);
                isValid = false;
            }
        } else if (!TextUtils.isDigitsOnly(this.getBinding().editText1.getText())) {
            field = this.getBinding().editText1;
            error = "Enter email or phone";
            field.setError(error);
            isValid = false;
        } else if (!AppHelper.instance.isValidPhoneNumber(this.getBinding().editText1.getText().toString())) {
            field = this.getBinding().editText1;
            error = "Enter valid phone no";
            field.setError(error);
            isValid = false;
        }

        // The password is checked whatever happened above, so both fields can show errors from one
        // tap.
        field = this.getBinding().editText2;
        error = "Enter password";
        if (TextUtils.isEmpty(this.getBinding().editText2.getText().toString())) {
            field.setError(error);
            isValid = false;
        }

        return isValid;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        this.hideProgress();
    }

    @Override
    public void initViews() {
        // The hidden views keep their layout space.
        this.getBinding().innerBinding.logoView.setVisibility(View.INVISIBLE);
        this.getBinding().innerBinding.subtitleView.setVisibility(View.INVISIBLE);
        this.getBinding().innerBinding.hintView.setVisibility(View.INVISIBLE);
        this.getBinding().innerBinding.loginLabel.setVisibility(View.VISIBLE);
        this.getBinding().innerBinding.loginLabel.setText("Login");
        this.hideProgress();
        // Only login, forgot-password and register are wired here; the call button belongs to the
        // contact dialog and is wired when that dialog opens.
        this.getBinding().cardView.setOnClickListener((view) -> onLoginClicked(this, view));
        this.getBinding().textView2.setOnClickListener((view) -> onForgotPasswordClicked(this, view));
        this.getBinding().textView4.setOnClickListener((view) -> onRegisterClicked(this, view));
    }

    public void hideProgress() {
        try {
            this.getBinding().footerBinding.loadingContainer.setVisibility(View.GONE);
        } catch (IllegalStateException e) {
            Logger.instance.logError(e.getMessage(), e);
        }


    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Hidden before branching, so every outcome below, including a null response, leaves the
        // loader off.
        this.hideProgress();
        if (response != null) {
            boolean isSuccess = response.getStatus().contentEquals("success");
            if (isSuccess) {
                // A success without data falls through to the generic invalid-credentials toast at
                // the end.
                if (response.getData() != null) {
                    Toast.makeText(this, "Login successfully", Toast.LENGTH_SHORT).show();
                    AppHelper.Companion helper = AppHelper.instance;
                    String access_token = response.getData().getAccess_token();
                    // A missing token is stored as an empty string rather than skipped.
                    if (access_token == null) {
                        access_token = "";
                    }

                    helper.saveString(this, "access_token", access_token);
                    // The login flag is written only here, not on the verification path below.
                    helper.saveString(this, "isLogin", "true");

                    // The token fetch is asynchronous: openMainScreen runs at once, and the
                    // listener uploads the token whenever the fetch completes.
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onFcmTokenReceivedLogin(this, task));

                    this.presenter.openMainScreen();
                    return;
                }
            } else {
                // Lower-cased for this check only, so "Your account" in any case matches; the
                // access-denied check below uses the original message and is case-sensitive.
                String message = response.getMessage().toLowerCase();

                if (StringsKt.startsWith(message, "your account", false)) {
                    // Without data, this reply also falls through to the invalid-credentials
                    // toast.
                    if (response.getData() != null) {
                        Toast.makeText(this, response.getMessage(), Toast.LENGTH_SHORT).show();
                        AppHelper.Companion helper = AppHelper.instance;
                        String access_token = response.getData().getAccess_token();
                        if (access_token == null) {
                            access_token = "";
                        }
                        helper.saveString(this, "access_token", access_token);

                        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onFcmTokenReceivedRetry(this, task));

                        this.presenter.startAccountVerification();
                        return;
                    }
                } else if (StringsKt.startsWith(response.getMessage(), "Access denied", false)) {
                    // Returns before the generic toast, so an access-denied reply shows only the
                    // dialog.
                    this.showContactDialog();
                    return;
                }
            }

            // Reached by a success or "your account" reply without data, and by any other failed
            // reply; for example, a status of "error" with the message "Wrong password" ends here.
            Toast.makeText(this, "Invalid email/phone or password", Toast.LENGTH_SHORT).show();
        } else {
            Logger.instance.logDebug("response body null");
        }

    }

    public final FormBinding getBinding() {
        FormBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            // This call always throws, so the null return after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(FormBinding binding) {
        this.binding = binding;
    }

    public final void showContactDialog() {
        // The call button is found inside the dialog's own layout, not in the activity's binding.
        Dialog dialog = AppHelper.instance.createCenteredDialog(this, LayoutIds.contactDialog, false);
        CardView callButton = (CardView)dialog.findViewById(ViewIds.callButton);
        callButton.setOnClickListener((view) -> onCallClicked(this, view));
        dialog.show();
    }

    public void showProgress() {
        Glide.with(this).asGif().load(AppDrawables.loadingGif).into(this.getBinding().footerBinding.loadingImage);
        this.getBinding().footerBinding.loadingContainer.setVisibility(View.VISIBLE);
    }

    public LoginActivity() {
        this.TAG = LoginActivity.class.getSimpleName();
        // Created in the constructor, so it exists before onCreate starts it.
        this.presenter = new LoginPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FormBinding inflated = FormBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        // Runs after setContentView, because every view method here reads the binding through
        // getBinding.
        this.presenter.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
