/*
 * Gives typed access to the views of the list screen layout, with its header and footer wrapped in
 * their own bindings. Either inflate overload builds the view tree and passes the root to bind.
 * bind looks up fourteen required children by id in a fixed order and throws on the first one it
 * cannot find. Only after all fourteen are found does bind call the private constructor, which
 * resolves one more text view itself. Fields are final and set once, so a binding never changes
 * which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;

import res.LayoutIds;
import res.ViewIds;

public final class ListScreenBinding {
    /**
     * Private and read through getRootLayout. bind casts the root to RelativeLayout only in its
     * final step, so a root of another type passes every lookup and then fails with
     * ClassCastException.
     */
    private final RelativeLayout rootLayout;
    public final ImageView logoImage;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView titleLabel;
    public final TextView subtitleLabel;
    public final ImageView iconImage;
    /**
     * Built by HeaderBarBinding.bind from the included header view, so it gives access to that
     * layout's own children rather than being a plain view; footerBinding works the same way with
     * the footer.
     */
    public final HeaderBarBinding headerBinding;
    public final FooterBinding footerBinding;
    public final CardView cardView;
    public final RelativeLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyLayout;
    public final ScrollView scrollView;
    public final SpinKitView loadingSpinner;

    /** The running total of the chosen seats, in the bar at the bottom. */
    public final TextView activitySeatPrice;

    /**
     * Arguments are positional and several share a type, including four ImageViews and two
     * TextViews. Swapping two of the same type, here or in bind's call, still compiles and wires
     * the wrong views.
     */
    private ListScreenBinding(RelativeLayout rootLayout, ImageView logoImage, ImageView avatarImage, ImageView badgeImage, TextView titleLabel, TextView subtitleLabel, ImageView iconImage, HeaderBarBinding headerBinding, FooterBinding footerBinding, CardView cardView, RelativeLayout contentLayout, RecyclerView recyclerView, LinearLayout emptyLayout, ScrollView scrollView, SpinKitView loadingSpinner) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.iconImage = iconImage;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.scrollView = scrollView;
        this.loadingSpinner = loadingSpinner;
        // Unlike the other fields, this view is not handed in by bind but fetched here from the
        // root through Views.require. Its lookup therefore runs only after bind has found all
        // fourteen other views.
        this.activitySeatPrice = Views.require(rootLayout, ViewIds.activitySeatPrice);
    }

    public RelativeLayout getRootLayout() {
        return this.rootLayout;
    }

    /**
     * With no parent the inflater has nothing to derive layout parameters from, and nothing is
     * attached, so the caller must add the returned root to a container itself.
     */
    public static ListScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; parent only supplies layout parameters. The
        // addView below does the attaching, so attachToParent true with a null parent throws
        // there.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is fetched with ViewBindings.findChildViewById, which searches the root's
     * descendants, and is tested for null before the next lookup, so the nesting grows one level
     * per required view. A view found under the right id but of the wrong type fails at its cast
     * with ClassCastException instead of reaching a throw below.
     */
    public static ListScreenBinding bind(View rootView) {
        int viewId = ViewIds.listLogoImage;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (logoImage != null) {
            int viewId2 = ViewIds.listAvatarImage;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId2);
            if (avatarImage != null) {
                int viewId3 = ViewIds.listBadgeImage;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId3);
                if (badgeImage != null) {
                    int viewId4 = ViewIds.listTitleLabel;
                    TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId4);
                    if (titleLabel != null) {
                        int viewId5 = ViewIds.listSubtitleLabel;
                        TextView subtitleLabel = (TextView) ViewBindings.findChildViewById(rootView, viewId5);
                        if (subtitleLabel != null) {
                            int viewId6 = ViewIds.listIconImage;
                            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, viewId6);
                            if (iconImage != null) {
                                int viewId7 = ViewIds.headerBar;
                                // The header is fetched as a plain View and handed to
                                // HeaderBarBinding.bind, which binds that included layout's
                                // children. Any exception it throws ends this method too.
                                View findChildViewById = ViewBindings.findChildViewById(rootView, viewId7);
                                if (findChildViewById != null) {
                                    HeaderBarBinding headerBinding = HeaderBarBinding.bind(findChildViewById);
                                    int viewId8 = ViewIds.footerBar;
                                    // The footer is checked after the header is already bound, so
                                    // a missing footer discards the header binding made above when
                                    // the exception below is thrown.
                                    View findChildViewById2 = ViewBindings.findChildViewById(rootView, viewId8);
                                    if (findChildViewById2 != null) {
                                        FooterBinding footerBinding = FooterBinding.bind(findChildViewById2);
                                        int viewId9 = ViewIds.listCardView;
                                        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, viewId9);
                                        if (cardView != null) {
                                            int viewId10 = ViewIds.listContentLayout;
                                            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId10);
                                            if (contentLayout != null) {
                                                int viewId11 = ViewIds.listRecyclerView;
                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId11);
                                                if (recyclerView != null) {
                                                    int viewId12 = ViewIds.listEmptyLayout;
                                                    LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId12);
                                                    if (emptyLayout != null) {
                                                        int viewId13 = ViewIds.listScrollView;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, viewId13);
                                                        if (scrollView != null) {
                                                            int viewId14 = ViewIds.listLoadingSpinner;
                                                            SpinKitView loadingSpinner = (SpinKitView) ViewBindings.findChildViewById(rootView, viewId14);
                                                            if (loadingSpinner != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null views; the root is cast here, as the last
                                                                // step.
                                                                return new ListScreenBinding((RelativeLayout) rootView, logoImage, avatarImage, badgeImage, titleLabel, subtitleLabel, iconImage, headerBinding, footerBinding, cardView, contentLayout, recyclerView, emptyLayout, scrollView, loadingSpinner);
                                                            }
                                                            // Each throw closes one check and names that check's
                                                            // id, so the message always names the first missing
                                                            // view in lookup order. This one fires only when the
                                                            // thirteen earlier views exist and the loading
                                                            // spinner does not.
                                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId14)));
                                                        }
                                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId13)));
                                                    }
                                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId12)));
                                                }
                                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId11)));
                                            }
                                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId10)));
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId9)));
                                    }
                                    // Thrown when the six image and text views and the header are
                                    // present but the footer is not.
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId8)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId7)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId6)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId5)));
                    }
                    // Worked case: logo, avatar and badge are found but the title label is
                    // missing. The fourth check fails and control lands here, so the message ends
                    // with the resource name from viewId4, even if later views are missing too.
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId2)));
        }
        // Outermost failure: when the logo image is absent no other lookup runs, so this message
        // hides any other missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
    }
}
