/*
 * Turns the label layout into an object holding its root and its one text view. inflate builds the
 * view tree and passes the root to bind, which casts it, finds the text view by id and throws if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class LabelBinding {
    private final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;
    public final TextView label;

    private LabelBinding(RelativeLayout rootLayout, RelativeLayout contentLayout, TextView label) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.label = label;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static LabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use parent only to build layout parameters. The addView
        // below does the attaching, and it throws if parent is null while attachToParent is true.
        View root = inflater.inflate(LayoutIds.label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LabelBinding bind(View rootView) {
        // The cast runs before the lookup, so a root of another type fails with ClassCastException
        // even when the label exists.
        RelativeLayout rootLayout = (RelativeLayout) rootView;
        int viewId = ViewIds.labelText;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (label != null) {
            // The root is passed for both layout arguments, so rootLayout and contentLayout always
            // hold the same view.
            return new LabelBinding(rootLayout, rootLayout, label);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
