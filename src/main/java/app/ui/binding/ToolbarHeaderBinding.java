/*
 * Binds an app bar header under a Material AppBarLayout root: two icons, a banner image, a title
 * bar layout and a title text. There is no inflate method; MainContentBinding calls bind on the
 * view it finds under ViewIds.headerSection. Lookups run in a fixed order, and the instance is
 * created only after the title text is found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarHeaderBinding {
    @NonNull
    private final AppBarLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView bannerImage;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final TextView titleText;

    private ToolbarHeaderBinding(@NonNull final AppBarLayout rootView,
            @NonNull final ImageView backIcon, @NonNull final ImageView shareIcon,
            @NonNull final ImageView bannerImage, @NonNull final RelativeLayout titleBar,
            @NonNull final TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.bannerImage = bannerImage;
        this.titleBar = titleBar;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolbarHeaderBinding bind(@NonNull final View rootView) {
        // Holds the ID in progress. If shareIcon is missing, the lookups stop there and the
        // message names ViewIds.shareIcon, even when later views are also absent.
        int id;
        missingId0: {
            id = ViewIds.backIcon;
            final ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId0;
            }
            id = ViewIds.shareIcon;
            final ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareIcon == null) {
                break missingId0;
            }
            id = ViewIds.bannerImage;
            final ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId0;
            }
            id = ViewIds.titleBar;
            final RelativeLayout titleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId0;
            }
            // The title comes from ViewIds.toolbarTitleText, which is a different ID from the one
            // used for the titleText fields in the other bindings.
            id = ViewIds.toolbarTitleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The AppBarLayout cast comes after all lookups, so any other root type throws
                // ClassCastException instead of the missing-view message.
                return new ToolbarHeaderBinding((AppBarLayout) rootView, backIcon, shareIcon, bannerImage, titleBar, titleText);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
