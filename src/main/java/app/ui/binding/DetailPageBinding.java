/*
 * Turns the detail page view tree into typed references under a RelativeLayout root: a nested
 * ImageContainerBinding for the header, a card, a scroll container, a recycler list and nine text
 * views. Both inflate overloads build the tree from LayoutIds.detailPage and pass its root to
 * bind. bind resolves each child in a fixed order and builds the object only after the last lookup
 * succeeds. The header is bound as soon as its view is found, so a failure inside that nested
 * binding surfaces before the later children are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class DetailPageBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a view but a binding over the subtree whose root has ID ViewIds.imageContainer. Its own
     * fields reach the image inside.
     */
    @NonNull
    public final ImageContainerBinding headerSection;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final TextView detailOne;

    @NonNull
    public final TextView detailTwo;

    @NonNull
    public final TextView detailThree;

    @NonNull
    public final TextView detailFour;

    @NonNull
    public final TextView detailFive;

    @NonNull
    public final TextView detailSix;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final TextView footerOne;

    @NonNull
    public final TextView footerTwo;

    private DetailPageBinding(@NonNull final RelativeLayout rootView,
            @NonNull final ImageContainerBinding headerSection,
            @NonNull final CardView cardView, @NonNull final TextView titleText,
            @NonNull final NestedScrollView scrollContainer,
            @NonNull final TextView detailOne, @NonNull final TextView detailTwo,
            @NonNull final TextView detailThree, @NonNull final TextView detailFour,
            @NonNull final TextView detailFive, @NonNull final TextView detailSix,
            @NonNull final RecyclerView recyclerList, @NonNull final TextView footerOne,
            @NonNull final TextView footerTwo) {
        this.rootView = rootView;
        this.headerSection = headerSection;
        this.cardView = cardView;
        this.titleText = titleText;
        this.scrollContainer = scrollContainer;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailSix = detailSix;
        this.recyclerList = recyclerList;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static DetailPageBinding bind(@NonNull final View rootView) {
        // Tracks the ID being resolved, so after a break the message names the first view that was
        // missing.
        int id;
        missingId0: {
            id = ViewIds.imageContainer;
            final View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId0;
            }
            // Binding the header here means a header without its inner image throws from
            // ImageContainerBinding.bind. That error names the inner ID rather than
            // ViewIds.imageContainer, and no later lookup on this page runs.
            final ImageContainerBinding binding = ImageContainerBinding.bind(headerView);
            id = ViewIds.cardView;
            final CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId0;
            }
            // Looked up under ViewIds.detailTitleText, so the field name and the resource name
            // differ. The same holds for the scroll container and the recycler list below.
            id = ViewIds.detailTitleText;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId0;
            }
            id = ViewIds.detailScrollContainer;
            final NestedScrollView scrollContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId0;
            }
            id = ViewIds.detailOne;
            final TextView detailOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailOne == null) {
                break missingId0;
            }
            id = ViewIds.detailTwo;
            final TextView detailTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailTwo == null) {
                break missingId0;
            }
            id = ViewIds.detailThree;
            final TextView detailThree = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailThree == null) {
                break missingId0;
            }
            id = ViewIds.detailFour;
            final TextView detailFour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailFour == null) {
                break missingId0;
            }
            id = ViewIds.detailFive;
            final TextView detailFive = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailFive == null) {
                break missingId0;
            }
            id = ViewIds.detailSix;
            final TextView detailSix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailSix == null) {
                break missingId0;
            }
            id = ViewIds.detailRecyclerList;
            final RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId0;
            }
            id = ViewIds.footerOne;
            final TextView footerOne = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerOne == null) {
                break missingId0;
            }
            id = ViewIds.footerTwo;
            final TextView footerTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTwo != null) {
                // The root cast happens last. A root other than a RelativeLayout throws
                // ClassCastException even when every child was found.
                return new DetailPageBinding((RelativeLayout) rootView, binding, cardView, titleText, scrollContainer, detailOne, detailTwo, detailThree, detailFour, detailFive, detailSix, recyclerList, footerOne, footerTwo);
            }
        }
        // Example: with detailFour absent, control breaks with id equal to ViewIds.detailFour, and
        // the message ends with that ID's package:type/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull final LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DetailPageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false because with true LayoutInflater returns the parent rather
        // than the inflated view, and bind needs the inflated view as its root. Attaching is done
        // by hand below.
        final View root = inflater.inflate(LayoutIds.detailPage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
