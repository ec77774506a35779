/*
 * Wraps an included header. bind takes the header's own root, not the screen's, and finds the back
 * button, logo, subtitle, hint and login label under it, failing on the first id that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;

/**
 * The header included at the top of the forms and screens; its toolbar views are also found by id.
 */
public final class HeaderBarBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final TextView loginLabel;

    private HeaderBarBinding(@NonNull View rootView) {
        // The header's root must be a LinearLayout, or the cast throws.
        this.rootView = (LinearLayout) rootView;
        // Lookups run in field order, so the error names the first absent id.
        this.backButton = Views.require(rootView, ViewIds.toolbarBack);
        this.logoView = Views.require(rootView, ViewIds.logoView);
        this.subtitleView = Views.require(rootView, ViewIds.subtitleView);
        this.hintView = Views.require(rootView, ViewIds.hintView);
        this.loginLabel = Views.require(rootView, ViewIds.loginLabel);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBarBinding bind(@NonNull View rootView) {
        return new HeaderBarBinding(rootView);
    }
}
