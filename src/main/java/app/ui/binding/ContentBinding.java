/*
 * Wraps the drawer panel's root as a LinearLayout and finds its ListView once; bind fails at once
 * if that id is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import res.ViewIds;

/**
 * The drawer's panel: the user's header and the list of menu rows.
 */
public final class ContentBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView listView;

    private ContentBinding(@NonNull View rootView) {
        // Throws ClassCastException if the root passed to bind is not a LinearLayout.
        this.rootView = (LinearLayout) rootView;
        this.listView = Views.require(rootView, ViewIds.listView);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        return new ContentBinding(rootView);
    }
}
