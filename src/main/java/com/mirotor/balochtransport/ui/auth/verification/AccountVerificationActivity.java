/*
 * Runs the one-time-code screen. A completed code entry shows the loader and goes to
 * AccountVerificationPresenter.verifyOtp, and the answer comes back through onVerificationResult
 * or showMessage, which both hide the loader. A shared 60-second CountDownTimer, created in
 * initView, shows the seconds left and keeps the resend button disabled until it finishes; each
 * resend disables the button again and restarts the same timer. onDestroy cancels the timer, so
 * initView must have run before the screen is destroyed, because getTimer throws when no timer is
 * set.
 */
package com.mirotor.balochtransport.ui.auth.verification;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.ui.binding.AccountVerificationBinding;
import app.util.AppHelper;
import app.util.Logger;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import res.AppColors;
import res.AppDrawables;

import app.auth.verification.AccountVerificationPresenter;
import app.auth.verification.AccountVerificationView;

public final class AccountVerificationActivity extends androidx.appcompat.app.AppCompatActivity implements AccountVerificationView {

    private final String tag = "VerificationActivity";
    private final AccountVerificationPresenter presenter;
    public AccountVerificationBinding binding;
    public CountDownTimer timer;

    public AccountVerificationActivity() {

        this.presenter = new AccountVerificationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountVerificationBinding _binding = AccountVerificationBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(_binding, "inflate(...)");
        setBinding(_binding);
        setContentView(getBinding().getRootLayout());
        // The presenter reads the launching intent once the binding is set, so anything it
        // triggers can use getBinding.
        this.presenter.handleIntent(getIntent());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // The countdown stops with the screen, so it no longer ticks into views that are gone.
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.getTimer().cancel();
    }

    @Override
    public void initView() {
        this.hideProgress();
        this.presenter.setupToolbar(this, "Account Verification", false);
        // Resend starts disabled, and only the timer's onFinish enables it.
        this.getBinding().resendButton.setEnabled(false);
        this.getBinding().otpInput.setOtpCompletionListener(otp -> {
            this.showProgress();
            this.presenter.verifyOtp(otp);
            Logger.Companion.logDebug("Entered code");

        });

        // 60 000 ms in total with a tick every 1 000 ms, so about sixty ticks come before
        // onFinish.
        this.setTimer(new CountDownTimer(60000L, 1000L) {
            @Override
            public void onFinish() {
                // Clears the countdown label and switches resend to the active colour.
                AccountVerificationActivity.this.getBinding().timerText.setText("");
                AccountVerificationActivity.this.getBinding().resendButton.setEnabled(true);
                AccountVerificationActivity.this.getBinding().resendButton
                        .setTextColor(ContextCompat.getColor(
                                AccountVerificationActivity.this.getApplicationContext(),
                                AppColors.activeTextColor));
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: with 45 300 ms left, 45 300 % 60 000 = 45 300, then 45 300 / 1 000 =
                // 45, so the label shows 45; integer division drops the part-second.
                long millis = millisUntilFinished % (60 * 1000L);
                long seconds = millis / 1000L;
                AccountVerificationActivity.this.getBinding().timerText.setText(String.valueOf(seconds));
            }
        });
        this.getTimer().start();
        this.getBinding().resendButton.setOnClickListener(v -> {
            this.presenter.resendOtp();
            this.getBinding().resendButton.setEnabled(false);
            this.getBinding().resendButton
                    .setTextColor(ContextCompat.getColor(getApplicationContext(),
                            AppColors.inActiveTextColor));
            // Restarting the same timer gives another 60 seconds before resend is enabled again.
            this.getTimer().start();

        });

        this.getBinding().headerBinding.backButton.setOnClickListener(v -> this.onBackPressed());

    }

    public final AccountVerificationBinding getBinding() {
        AccountVerificationBinding accountVerificationBinding = this.binding;
        if (accountVerificationBinding != null) {
            return accountVerificationBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Throws until setTimer has run, and setTimer is called only in initView.
     */
    public final CountDownTimer getTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            return countDownTimer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("timer");
        return null;
    }

    public final void setBinding(AccountVerificationBinding accountVerificationBinding) {
        Intrinsics.checkNotNullParameter(accountVerificationBinding, "<set-?>");
        this.binding = accountVerificationBinding;
    }

    public final void setTimer(CountDownTimer countDownTimer) {
        Intrinsics.checkNotNullParameter(countDownTimer, "<set-?>");
        this.timer = countDownTimer;
    }

    public void showProgress() {
        Glide.with(this).asGif().load(AppDrawables.loaderImage)
                .into(this.getBinding().loader.loaderImage);
        this.getBinding().loader.loaderLayout.setVisibility(View.VISIBLE);

    }

    public void hideProgress() {
        try {
            this.getBinding().loader.loaderLayout.setVisibility(View.GONE);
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
    public void onVerificationResult(String status, String message) {
        this.hideProgress();
        // Only an exact "success" status stores "isLogin" as "true" and goes on to the main
        // screen; any other status only shows the server message.
        if (status.contentEquals("success")) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            AppHelper.Companion.saveString(this, "isLogin", "true");
            this.presenter.navigateToMain();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }


}
