/*
 * Binds an existing detail form view tree into one object that holds typed references to its
 * LinearLayout root and thirteen child views, so callers read fields instead of repeating lookups.
 * inflate builds the tree from LayoutIds.detailForm, adds it to the parent if asked, and passes
 * the root to bind. bind looks up each child by ID in a fixed order and calls the private
 * constructor only after every lookup succeeds. All fields are final and set once, so a binding
 * never switches to other views after it is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailFormBinding {
    /**
     * Kept private and returned by getRootView. bind fills it by casting the view it was given, so
     * it is that same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final LinearLayout contentRow;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView valueOne;

    @NonNull
    public final TextView valueTwo;

    @NonNull
    public final TextView valueThree;

    @NonNull
    public final TextView valueFour;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView captionOne;

    @NonNull
    public final TextView captionTwo;

    @NonNull
    public final TextView captionThree;

    @NonNull
    public final LinearLayout footerLayout;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every
     * argument for null.
     */
    private DetailFormBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView titleText, @NonNull final TextView subtitleText,
            @NonNull final LinearLayout contentRow, @NonNull final Button actionButton,
            @NonNull final TextView valueOne, @NonNull final TextView valueTwo,
            @NonNull final TextView valueThree, @NonNull final TextView valueFour,
            @NonNull final ImageView badgeIcon, @NonNull final TextView captionOne,
            @NonNull final TextView captionTwo, @NonNull final TextView captionThree,
            @NonNull final LinearLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentRow = contentRow;
        this.actionButton = actionButton;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.badgeIcon = badgeIcon;
        this.captionOne = captionOne;
        this.captionTwo = captionTwo;
        this.captionThree = captionThree;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DetailFormBinding bind(@NonNull final View rootView) {
        // Set before each lookup, so after a break it still holds the ID that came back null, and
        // the error message reports that ID. For example, if valueTwo is absent, id equals
        // ViewIds.valueTwo when control leaves the block.
        int id;
        // Any null lookup breaks out to the throw below and skips the remaining lookups. Only the
        // first missing view in this order is reported, even when several are absent.
        missingId0: {
            id = ViewIds.titleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId0;
            }
            id = ViewIds.subtitleText;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId0;
            }
            id = ViewIds.contentRow;
            final LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId0;
            }
            id = ViewIds.actionButton;
            final Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId0;
            }
            id = ViewIds.valueOne;
            final TextView valueOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId0;
            }
            id = ViewIds.valueTwo;
            final TextView valueTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId0;
            }
            id = ViewIds.valueThree;
            final TextView valueThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueThree == null) {
                break missingId0;
            }
            id = ViewIds.valueFour;
            final TextView valueFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueFour == null) {
                break missingId0;
            }
            id = ViewIds.badgeIcon;
            final ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (badgeIcon == null) {
                break missingId0;
            }
            id = ViewIds.captionOne;
            final TextView captionOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionOne == null) {
                break missingId0;
            }
            id = ViewIds.captionTwo;
            final TextView captionTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionTwo == null) {
                break missingId0;
            }
            id = ViewIds.captionThree;
            final TextView captionThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (captionThree == null) {
                break missingId0;
            }
            id = ViewIds.footerLayout;
            final LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (footerLayout != null) {
                // The root is cast only after all children are found. A root that is not a
                // LinearLayout fails here with ClassCastException, not with the missing-view
                // error.
                return new DetailFormBinding((LinearLayout) rootView, titleText, subtitleText, contentRow, actionButton, valueOne, valueTwo, valueThree, valueFour, badgeIcon, captionOne, captionTwo, captionThree, footerLayout);
            }
        }
        // getResourceName returns the name in package:type/entry form. It throws
        // Resources.NotFoundException if the ID is not in these resources.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailFormBinding inflate(@NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent, final boolean attachToParent) {
        // The real parent lets LayoutInflater build layout params for the root. attachToRoot stays
        // false because with true inflate would return the parent instead of the inflated view
        // that bind needs.
        final View root = inflater.inflate(LayoutIds.detailForm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws only after the root has already
        // been added to parent.
        return bind(root);
    }
}
