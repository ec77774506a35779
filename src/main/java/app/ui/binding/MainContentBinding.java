/*
 * Binds the main screen content under a RelativeLayout root: an icon-and-label section and a
 * toolbar header, each bound through its own binding class, plus a frame layout. bind finds each
 * section's root view and hands it to that section's bind. It throws naming the first missing ID,
 * whether the gap is at this level or inside a section.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class MainContentBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IconLabelListBinding mainSection;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ToolbarHeaderBinding headerSection;

    private MainContentBinding(@NonNull final RelativeLayout rootView,
            @NonNull final IconLabelListBinding mainSection,
            @NonNull final FrameLayout contentFrame,
            @NonNull final ToolbarHeaderBinding headerSection) {
        this.rootView = rootView;
        this.mainSection = mainSection;
        this.contentFrame = contentFrame;
        this.headerSection = headerSection;
    }

    @NonNull
    public static MainContentBinding bind(@NonNull final View rootView) {
        int id;
        missingId0: {
            id = ViewIds.mainSection;
            final View mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId0;
            }
            // Runs before the frame lookup, so a missing view inside the section, or a section
            // root that is not a LinearLayout, fails here first.
            final IconLabelListBinding mainSection = IconLabelListBinding.bind(mainView);
            id = ViewIds.contentFrame;
            final FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId0;
            }
            id = ViewIds.headerSection;
            final View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                // The header is bound only after its root is found. A failure inside
                // ToolbarHeaderBinding.bind propagates straight out of this method.
                final ToolbarHeaderBinding headerSection = ToolbarHeaderBinding.bind(headerView);
                return new MainContentBinding((RelativeLayout) rootView, mainSection, contentFrame, headerSection);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
