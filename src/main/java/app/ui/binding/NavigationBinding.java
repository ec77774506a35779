/*
 * Binds the main screen's shell from a root the caller already has. The top bar and bottom bar are
 * each found as one view, then wrapped in a nested holder that looks up its own children, while
 * the tab container is kept as a FrameLayout. Every lookup goes through Views.require, so a layout
 * change that drops any one of these ids throws during bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ViewIds;

/**
 * The main screen's content: its top bar, the container the tab screens go in, and the bottom bar.
 */
public final class NavigationBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TopBar topBar;
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final BottomBar bottomNavigation;

    private NavigationBinding(@NonNull View rootView) {
        this.rootView = (RelativeLayout) rootView;
        // The top bar's view is found here and passed in; TopBar then searches only inside it for
        // the menu button.
        this.topBar = new TopBar(Views.require(rootView, ViewIds.topBar));
        this.mainContainer = Views.require(rootView, ViewIds.mainContainer);
        // The bottom bar's view must be a LinearLayout, since BottomBar's constructor takes that
        // type and require's result is inferred from it.
        this.bottomNavigation = new BottomBar(Views.require(rootView, ViewIds.bottomNavigation));
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {
        return new NavigationBinding(rootView);
    }

    /** The bar above the content, with the button that opens the drawer. */
    public static final class TopBar {
        @NonNull
        public final ImageView menuButton;

        /**
         * Package-private, so only NavigationBinding builds one.
         */
        TopBar(@NonNull View rootView) {
            menuButton = Views.require(rootView, ViewIds.menuButton);
        }
    }

    /** The five tabs below the content, each an icon over a label. */
    public static final class BottomBar {
        /**
         * Each field is set from Views.require, which throws rather than return null, so none is
         * null once the constructor ends.
         */
        public final LinearLayout homeTab;
        public final LinearLayout bookingTab;
        public final LinearLayout walletTab;
        public final LinearLayout promotionTab;
        public final LinearLayout helpTab;
        public final ImageView homeIcon;
        public final ImageView bookingIcon;
        public final ImageView walletIcon;
        public final ImageView promotionIcon;
        public final ImageView helpIcon;
        public final TextView homeLabel;
        public final TextView bookingLabel;
        public final TextView walletLabel;
        public final TextView promotionLabel;
        public final TextView helpLabel;

        /**
         * The tabs, icons and labels are searched for inside the bar only, each kind in the order
         * home, booking, wallet, promotion, help.
         */
        BottomBar(@NonNull LinearLayout rootView) {
            homeTab = Views.require(rootView, ViewIds.homeTab);
            bookingTab = Views.require(rootView, ViewIds.bookingTab);
            walletTab = Views.require(rootView, ViewIds.walletTab);
            promotionTab = Views.require(rootView, ViewIds.promotionTab);
            helpTab = Views.require(rootView, ViewIds.helpTab);
            homeIcon = Views.require(rootView, ViewIds.homeIcon);
            bookingIcon = Views.require(rootView, ViewIds.bookingIcon);
            walletIcon = Views.require(rootView, ViewIds.walletIcon);
            promotionIcon = Views.require(rootView, ViewIds.promotionIcon);
            helpIcon = Views.require(rootView, ViewIds.helpIcon);
            homeLabel = Views.require(rootView, ViewIds.homeLabel);
            bookingLabel = Views.require(rootView, ViewIds.bookingLabel);
            walletLabel = Views.require(rootView, ViewIds.walletLabel);
            promotionLabel = Views.require(rootView, ViewIds.promotionLabel);
            helpLabel = Views.require(rootView, ViewIds.helpLabel);
        }
    }
}
