/*
 * Binds the verification layout at inflation. The constructor looks up each required view through
 * Views.require, so a layout missing one fails right then with the id's name, not later with a
 * null. The header and footer includes are wrapped in their own bindings, which look up their
 * children inside those includes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import otp.OtpView;
import res.LayoutIds;
import res.ViewIds;

/**
 * The account verification screen: the code field, the resend button with its countdown, the
 * header and the loading overlay.
 */
public final class AccountVerificationBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final HeaderBarBinding headerBinding;
    @NonNull
    public final OtpView otpInput;
    @NonNull
    public final TextView resendButton;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final FooterBinding loader;

    private AccountVerificationBinding(@NonNull View rootView) {
        // The cast assumes the layout's root is a RelativeLayout; any other root throws
        // ClassCastException.
        this.rootView = (RelativeLayout) rootView;
        this.headerBinding = HeaderBarBinding.bind(Views.require(rootView, ViewIds.headerBar));
        this.otpInput = Views.require(rootView, ViewIds.otpInput);
        this.resendButton = Views.require(rootView, ViewIds.resendButton);
        this.timerText = Views.require(rootView, ViewIds.timerText);
        this.loader = FooterBinding.bind(Views.require(rootView, ViewIds.footer));
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static AccountVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the root's layout params take effect
        // only once the caller adds the view.
        return new AccountVerificationBinding(inflater.inflate(LayoutIds.accountVerification, null, false));
    }
}
