/*
 * Binds a list row of one icon and one text view under a RelativeLayout root. inflate builds the
 * row from LayoutIds.listItem inside a required parent and passes the root to bind. bind finds the
 * icon, then the text, and throws naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView textView;

    private ListItemBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageView iconView, @NonNull final TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.textView = textView;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull final View rootView) {
        int id;
        // If iconView is missing, the text view is never looked up, so the message names
        // ViewIds.iconView even when both views are absent.
        missingId0: {
            id = ViewIds.iconView;
            final ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId0;
            }
            id = ViewIds.textView;
            final TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ListItemBinding((RelativeLayout) rootView, iconView, textView);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so inflate returns the row itself, not the parent. The parent
        // still supplies layout params, and attaching happens below only when asked.
        final View root = inflater.inflate(LayoutIds.listItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
