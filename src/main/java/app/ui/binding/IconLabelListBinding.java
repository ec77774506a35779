/*
 * Collects the views of an icon-and-label section under a LinearLayout root: three rows, five icon
 * and label pairs, and two footer containers. There is no inflate method, so the only entry is
 * bind on a view that already exists; MainContentBinding calls it on the view it finds under
 * ViewIds.mainSection. bind resolves the children in a fixed order and creates the instance only
 * once the last one, footerPanel, is found. Any gap throws before a partial binding exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconLabelListBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout topRow;

    @NonNull
    public final LinearLayout middleRow;

    @NonNull
    public final LinearLayout bottomRow;

    /**
     * Icons and labels come in numbered pairs, one to five. bind looks up each icon just before
     * its label, so the pairs are checked in the order iconOne, labelOne, iconTwo and so on.
     */
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final LinearLayout footerPanel;

    /**
     * Takes fifteen views after the root, in the same order bind finds them. Many neighbouring
     * parameters share a type, so a swapped argument in the call from bind would still compile and
     * bind the wrong view.
     */
    private IconLabelListBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout topRow, @NonNull final LinearLayout middleRow,
            @NonNull final LinearLayout bottomRow, @NonNull final ImageView iconOne,
            @NonNull final TextView labelOne, @NonNull final ImageView iconTwo,
            @NonNull final TextView labelTwo, @NonNull final ImageView iconThree,
            @NonNull final TextView labelThree, @NonNull final ImageView iconFour,
            @NonNull final TextView labelFour, @NonNull final ImageView iconFive,
            @NonNull final TextView labelFive, @NonNull final LinearLayout footerRow,
            @NonNull final LinearLayout footerPanel) {
        this.rootView = rootView;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
        this.iconOne = iconOne;
        this.labelOne = labelOne;
        this.iconTwo = iconTwo;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.labelThree = labelThree;
        this.iconFour = iconFour;
        this.labelFour = labelFour;
        this.iconFive = iconFive;
        this.labelFive = labelFive;
        this.footerRow = footerRow;
        this.footerPanel = footerPanel;
    }

    @NonNull
    public static IconLabelListBinding bind(@NonNull final View rootView) {
        // Assigned before each lookup, so at the throw it holds the ID of the view that came back
        // null.
        int id;
        // Breaking out of this block skips all remaining lookups. With labelThree and footerRow
        // both missing, only labelThree is reported.
        missingId0: {
            id = ViewIds.topRow;
            // ViewBindings.findChildViewById is called with the root and an ID, and a null result
            // is treated as a missing view. A view of the wrong type throws ClassCastException here
            // instead of the missing-view error.
            final LinearLayout topRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topRow == null) {
                break missingId0;
            }
            id = ViewIds.middleRow;
            final LinearLayout middleRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (middleRow == null) {
                break missingId0;
            }
            id = ViewIds.bottomRow;
            final LinearLayout bottomRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomRow == null) {
                break missingId0;
            }
            id = ViewIds.iconOne;
            final ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId0;
            }
            id = ViewIds.labelOne;
            final TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId0;
            }
            id = ViewIds.iconTwo;
            final ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId0;
            }
            id = ViewIds.labelTwo;
            final TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId0;
            }
            id = ViewIds.iconThree;
            final ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId0;
            }
            id = ViewIds.labelThree;
            final TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId0;
            }
            id = ViewIds.iconFour;
            final ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId0;
            }
            id = ViewIds.labelFour;
            final TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId0;
            }
            id = ViewIds.iconFive;
            final ImageView iconFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconFive == null) {
                break missingId0;
            }
            id = ViewIds.labelFive;
            final TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId0;
            }
            id = ViewIds.footerRow;
            final LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId0;
            }
            id = ViewIds.footerPanel;
            final LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerPanel != null) {
                // Reached only when every earlier check passed and footerPanel is non-null. The
                // root cast to LinearLayout is the last step that can fail, and it fails with
                // ClassCastException rather than the missing-view error.
                return new IconLabelListBinding((LinearLayout) rootView, topRow, middleRow, bottomRow, iconOne, labelOne, iconTwo, labelTwo, iconThree, labelThree, iconFour, labelFour, iconFive, labelFive, footerRow, footerPanel);
            }
        }
        // The name comes from the root's resources. An ID those resources do not know makes
        // getResourceName throw Resources.NotFoundException instead of producing the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the missing-view signal, and MainContentBinding.bind lets it
        // propagate unchanged out of its own bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
