package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

/**
 * The required-view lookup of the bindings written since: a missing id fails with its name.
 */
public final class Views {
    private Views() {
    }

    @NonNull
    public static <T extends View> T require(@NonNull View rootView, int id) {
        // findChildViewById searches below rootView, so null means this layout has no view with
        // that id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The failure names the id's resource, so a layout that lacks the view fails at
            // binding time with a readable message.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
