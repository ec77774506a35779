/*
 * Gives typed access to a layout holding a card, an image and a Spinner, plus nested header and
 * footer bindings. inflate builds the view tree and passes the root to bind. bind looks up five
 * required children in a fixed order (header, footer, card, image, spinner) and throws a
 * NullPointerException naming the first missing one. Only then is the private constructor called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class SpinnerCardBinding {
    /**
     * Private and read through getRootLayout; bind casts the root to RelativeLayout only in its
     * last step, so a wrong root type fails with ClassCastException after all lookups pass.
     */
    private final RelativeLayout rootLayout;
    public final HeaderBarBinding headerBinding;
    public final FooterBinding footerBinding;
    public final CardView cardView;
    public final ImageView imageView;
    public final Spinner spinner;

    private SpinnerCardBinding(RelativeLayout rootLayout, HeaderBarBinding headerBinding, FooterBinding footerBinding, CardView cardView, ImageView imageView, Spinner spinner) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.cardView = cardView;
        this.imageView = imageView;
        this.spinner = spinner;
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    public static SpinnerCardBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so no layout parameters come from a parent and the root is not
        // attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static SpinnerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; addView below attaches, and throws if
        // parent is null while attachToParent is true.
        View root = inflater.inflate(LayoutIds.spinnerCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is found with ViewBindings.findChildViewById over the root's descendants and
     * tested for null before the next lookup. A view of the wrong type fails at its cast with
     * ClassCastException instead.
     */
    public static SpinnerCardBinding bind(View rootView) {
        int viewId = ViewIds.headerBar;
        View findChildViewById = ViewBindings.findChildViewById(rootView, viewId);
        if (findChildViewById != null) {
            HeaderBarBinding headerBinding = HeaderBarBinding.bind(findChildViewById);
            int viewId2 = ViewIds.footerBar;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, viewId2);
            if (findChildViewById2 != null) {
                FooterBinding footerBinding = FooterBinding.bind(findChildViewById2);
                int viewId3 = ViewIds.spinnerCardView;
                CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, viewId3);
                if (cardView != null) {
                    int viewId4 = ViewIds.spinnerCardImage;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId4);
                    if (imageView != null) {
                        int viewId5 = ViewIds.spinnerCardSpinner;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(rootView, viewId5);
                        if (spinner != null) {
                            return new SpinnerCardBinding((RelativeLayout) rootView, headerBinding, footerBinding, cardView, imageView, spinner);
                        }
                        // Worked case: header, footer, card and image are found but no spinner.
                        // The fifth check fails, so the message ends with the resource name from
                        // viewId5.
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId5)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId3)));
            }
            // Header found but footer missing: the header binding built above is discarded.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId2)));
        }
        // Outermost failure: with no header view, nothing else is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
