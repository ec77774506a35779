/*
 * Hosts the app's main screen: a navigation drawer and a bottom bar that both swap one fragment
 * into a shared container. MainActivity builds the binding in onCreate, loads the stored user and
 * wires the drawer, the menu list and the bottom tabs in setupViews. Drawer rows and bottom tabs
 * each pick a fragment and a string tag, show it through the presenter and call highlightTab so
 * both menus agree on the selection. onBackPressed and onActivityResult later read those same tags
 * back from the fragment manager, so the tag strings act as a shared contract across methods.
 */
package com.mirotor.balochtransport.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import base.BasePresenter;
import app.ticket.booking.MyBookingFragment;
import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.mirotor.balochtransport.Data.workmanager.UserProfileDataWorker;
import com.google.firebase.analytics.FirebaseAnalytics;
import res.AppColors;
import res.AppDrawables;
import res.AppStrings;
import res.LayoutIds;
import res.ViewIds;
import app.feedback.contact.ContactUsFragment;
import app.feedback.contact.PromotionFragment;
import app.ui.binding.DrawerBinding;
import help.HelpFragment;
import app.home.HomeFragment;
import ui.main.MainPresenter;
import ui.main.MainView;
import ui.main.NavigationAdapter;
import profile.ShowProfileFragment;
import app.util.AppHelper;
import app.util.Logger;
import app.wallet.MyWalletFragment;
import androidx.work.WorkInfo;

/**
 * Acts as the MainView for its presenter and as the click listener for both the drawer list and
 * the bottom-bar views, so each click is routed by comparing ids or positions.
 */
public final class MainActivity extends AppCompatActivity implements MainView, AdapterView.OnItemClickListener, View.OnClickListener {
    private String logTag;
    public DrawerBinding binding;
    private DrawerLayout drawerLayout;
    private NavigationAdapter menuAdapter;
    /**
     * Created in the constructor with this activity, so it exists before onCreate runs; it
     * performs fragment replacement and opens the login screen.
     */
    private final MainPresenter navigator;
    private TextView nameView;
    private TextView phoneView;
    private TextView emailView;
    /**
     * Read from storage under the key "user" in onCreate and again every time the drawer opens; it
     * stays null until a profile has been stored.
     */
    private User user;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * When true, tapping the home row in the drawer does nothing. Every assignment shown here sets
     * it to false, so the home row is normally active.
     */
    private boolean homeSelectionLocked;
    private int refreshIntervalMillis;

    public MainActivity() {
        this.logTag = "MainActivity";
        this.navigator = new MainPresenter(this);
        this.refreshIntervalMillis = 3600000;
    }

    /**
     * Puts the fragment into the main container under the given tag, with false as the last flag;
     * onBackPressed uses the same call with true. The tag must be one of the strings that
     * onBackPressed and onActivityResult compare against for those methods to recognise the
     * screen.
     */
    private final void showFragment(final Fragment fragment, final String tag) {
        BasePresenter basePresenter = this.navigator;
        FrameLayout mainContainer = this.getBinding().navigationBinding.mainContainer;
        basePresenter.replaceFragment(mainContainer, getSupportFragmentManager(), fragment, tag, null, false);
    }

    /**
     * Static helper that takes the activity explicitly so the delayed Runnable in
     * closeDrawerDelayed can call it; it reads the drawerLayout field, so that field must already
     * be set.
     */
    private static final void closeDrawer(final MainActivity activity) {
        // Only the drawer attached to the start edge is acted on.
        if (activity.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            activity.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Needs the binding, so it can run only after onCreate has called setBinding; otherwise
     * getBinding throws. It wires the drawer, the menu list and the five bottom tabs, then shows
     * the first screen.
     */
    @Override
    public void setupViews() {
        DrawerLayout drawerLayout = (DrawerLayout)this.findViewById(ViewIds.drawerLayout);
        this.drawerLayout = drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(final View drawerView, final float slideOffset) {
                }

                // Header text is rebuilt on each open, so profile changes saved elsewhere appear
                // without restarting the activity. The three TextViews are looked up later in
                // setupViews, which is fine because this runs only when the drawer actually opens.
                @Override
                public void onDrawerOpened(final View drawerView) {
                    // Reload the stored user so the header shows the latest profile
                    MainActivity.this.setUser(AppHelper.Companion.getUser(MainActivity.this, "user"));
                    TextView nameView = MainActivity.this.getNameView();
                    final User firstNameUser = MainActivity.this.getStoredUser();
                    String firstName = firstNameUser != null ? firstNameUser.getFirst_name() : null;
                    if (firstName == null) {
                        firstName = "";
                    }
                    final User lastNameUser = MainActivity.this.getStoredUser();
                    String lastName = lastNameUser != null ? lastNameUser.getLast_name() : null;
                    if (lastName == null) {
                        lastName = "";
                    }
                    // A missing name part becomes an empty string, so a user with only a first
                    // name shows that name plus a trailing space, and a null user shows a single
                    // space.
                    nameView.setText(firstName + " " + lastName);
                    TextView phoneView = MainActivity.this.getPhoneView();
                    final User phoneUser = MainActivity.this.getStoredUser();
                    String phone;
                    if (phoneUser == null || (phone = phoneUser.getPhone()) == null) {
                        phone = "";
                    }
                    phoneView.setText(phone);
                    TextView emailView = MainActivity.this.getEmailView();
                    final User emailUser = MainActivity.this.getStoredUser();
                    String email = "";
                    if (emailUser != null) {
                        final String userEmail = emailUser.getEmail();
                        if (userEmail != null) {
                            email = userEmail;
                        }
                    }
                    emailView.setText(email);
                }

                @Override
                public void onDrawerClosed(final View drawerView) {
                }

                @Override
                public void onDrawerStateChanged(final int newState) {
                }
            });
        }
        final MainActivity mainActivity = this;
        // No toolbar is passed, so the toggle is not attached to an action bar; syncState aligns
        // its indicator with the drawer's current open or closed state.
        final ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(mainActivity, this.drawerLayout, null, AppStrings.drawerOpenDescription, AppStrings.drawerCloseDescription);
        this.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // The adapter receives the menu labels and two parallel icon lists from AppHelper; the row
        // positions it exposes are the ones matched against AppHelper's tab indices in onItemClick
        // and highlightTab.
        this.menuAdapter = new NavigationAdapter(mainActivity, LayoutIds.navigationItem, AppHelper.Companion.getMenuItems(), AppHelper.Companion.getPrimaryIconIds(), AppHelper.Companion.getSecondaryIconIds());
        this.getBinding().contentBinding.listView.setAdapter(this.menuAdapter);
        this.getBinding().contentBinding.listView.setOnItemClickListener(this);
        this.nameView = (TextView)this.findViewById(ViewIds.nameView);
        this.phoneView = (TextView)this.findViewById(ViewIds.phoneView);
        this.emailView = (TextView)this.findViewById(ViewIds.emailView);
        this.getBinding().navigationBinding.topBar.menuButton.setOnClickListener(this);
        this.getBinding().navigationBinding.bottomNavigation.homeTab.setOnClickListener(this);
        this.getBinding().navigationBinding.bottomNavigation.bookingTab.setOnClickListener(this);
        this.getBinding().navigationBinding.bottomNavigation.walletTab.setOnClickListener(this);
        this.getBinding().navigationBinding.bottomNavigation.promotionTab.setOnClickListener(this);
        this.getBinding().navigationBinding.bottomNavigation.helpTab.setOnClickListener(this);
        // An intent carrying the "from_invoice" extra opens on the booking screen instead of home;
        // only the presence of the key is checked, not its value.
        if (!this.getIntent().hasExtra("from_invoice")) {
            this.showFragment(new HomeFragment(), "home");
        }
        else {
            this.showFragment(new MyBookingFragment(), "booking");
            // Passes the literal 1, so booking is highlighted only when AppHelper's first tab
            // index equals 1.
            this.highlightTab(1);
        }
    }

    /**
     * Resets all five bottom-bar icons and labels to inactive, then activates the one matching the
     * tab and moves the drawer selection to match. Drawer positions run 0 to 8, home being 0. An
     * unknown tab leaves every bottom item inactive and the drawer selection unchanged.
     */
    public final void highlightTab(final int tab) {
        this.getBinding().navigationBinding.bottomNavigation.homeIcon.setImageResource(AppDrawables.homeIconInactive);
        this.getBinding().navigationBinding.bottomNavigation.homeLabel.setTextColor(ContextCompat.getColor(this, AppColors.inactive));
        this.getBinding().navigationBinding.bottomNavigation.bookingIcon.setImageResource(AppDrawables.bookingIconInactive);
        this.getBinding().navigationBinding.bottomNavigation.bookingLabel.setTextColor(ContextCompat.getColor(this, AppColors.inactive));
        this.getBinding().navigationBinding.bottomNavigation.walletIcon.setImageResource(AppDrawables.walletIconInactive);
        this.getBinding().navigationBinding.bottomNavigation.walletLabel.setTextColor(ContextCompat.getColor(this, AppColors.inactive));
        this.getBinding().navigationBinding.bottomNavigation.promotionIcon.setImageResource(AppDrawables.promotionIconInactive);
        this.getBinding().navigationBinding.bottomNavigation.promotionLabel.setTextColor(ContextCompat.getColor(this, AppColors.inactive));
        this.getBinding().navigationBinding.bottomNavigation.helpIcon.setImageResource(AppDrawables.helpIconInactive);
        this.getBinding().navigationBinding.bottomNavigation.helpLabel.setTextColor(ContextCompat.getColor(this, AppColors.inactive));
        // Every branch that falls through to the final call sets both of these; the sixth and
        // seventh tab branches set their drawer positions directly and return early.
        NavigationAdapter navigationAdapter;
        int position;
        if (tab == AppHelper.Companion.getSelectedIndex()) {
            this.getBinding().navigationBinding.bottomNavigation.homeIcon.setImageResource(AppDrawables.homeIconActive);
            // Alpha is forced to fully opaque on the active icon, while the reset above changes
            // only images and colours, so the reset never touches any alpha set elsewhere.
            this.getBinding().navigationBinding.bottomNavigation.homeIcon.setAlpha(1.0f);
            this.getBinding().navigationBinding.bottomNavigation.homeLabel.setTextColor(ContextCompat.getColor(this, AppColors.active));
            navigationAdapter = this.menuAdapter;
            position = 0;
        }
        else if (tab == AppHelper.Companion.getFirstTab()) {
            this.getBinding().navigationBinding.bottomNavigation.bookingIcon.setImageResource(AppDrawables.bookingIconActive);
            this.getBinding().navigationBinding.bottomNavigation.bookingIcon.setAlpha(1.0f);
            this.getBinding().navigationBinding.bottomNavigation.bookingLabel.setTextColor(ContextCompat.getColor(this, AppColors.active));
            navigationAdapter = this.menuAdapter;
            position = 1;
        }
        else if (tab == AppHelper.Companion.getSecondTab()) {
            this.getBinding().navigationBinding.bottomNavigation.walletIcon.setImageResource(AppDrawables.walletIconActive);
            this.getBinding().navigationBinding.bottomNavigation.walletIcon.setAlpha(1.0f);
            this.getBinding().navigationBinding.bottomNavigation.walletLabel.setTextColor(ContextCompat.getColor(this, AppColors.active));
            navigationAdapter = this.menuAdapter;
            position = 2;
        }
        else if (tab == AppHelper.Companion.getThirdTab()) {
            // The third and fourth tabs have no bottom-bar item, so every bottom item stays
            // inactive and only the drawer selection moves.
            navigationAdapter = this.menuAdapter;
            position = 3;
        }
        else if (tab == AppHelper.Companion.getFourthTab()) {
            navigationAdapter = this.menuAdapter;
            position = 4;
        }
        else if (tab == AppHelper.Companion.getFifthTab()) {
            this.getBinding().navigationBinding.bottomNavigation.promotionIcon.setImageResource(AppDrawables.promotionIconActive);
            this.getBinding().navigationBinding.bottomNavigation.promotionIcon.setAlpha(1.0f);
            this.getBinding().navigationBinding.bottomNavigation.promotionLabel.setTextColor(ContextCompat.getColor(this, AppColors.active));
            navigationAdapter = this.menuAdapter;
            position = 5;
        }
        else {
            // The sixth tab selects drawer row 6 (contact us) and the seventh row 7 (help); only
            // the seventh lights an item in the bottom bar.
            if (tab != AppHelper.Companion.getSeventhTab()) {
                if (tab != AppHelper.Companion.getSixthTab()) {
                    return;
                }
                final NavigationAdapter menuAdapter = this.menuAdapter;
                menuAdapter.setSelectedPosition(6);
                return;
            }
            else {
                this.getBinding().navigationBinding.bottomNavigation.helpIcon.setImageResource(AppDrawables.helpIconActive);
                this.getBinding().navigationBinding.bottomNavigation.helpIcon.setAlpha(1.0f);
                this.getBinding().navigationBinding.bottomNavigation.helpLabel.setTextColor(ContextCompat.getColor(this, AppColors.active));
                final NavigationAdapter menuAdapter2 = this.menuAdapter;
                menuAdapter2.setSelectedPosition(7);
                return;
            }
        }
        navigationAdapter.setSelectedPosition(position);
    }

    /**
     * Throws IllegalStateException rather than returning null, so calling any view-wiring code
     * before onCreate's setBinding fails loudly.
     */
    public final DrawerBinding getBinding() {
        final DrawerBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        throw new IllegalStateException("binding has not been initialized");
    }

    public final TextView getEmailView() {
        return this.emailView;
    }

    public final TextView getPhoneView() {
        return this.phoneView;
    }

    public final User getStoredUser() {
        return this.user;
    }

    public final TextView getNameView() {
        return this.nameView;
    }

    /**
     * Posts the close 300 ms later through a Handler bound to the calling thread's looper; callers
     * continue immediately, so the new fragment is shown while the drawer is still open.
     */
    public final void closeDrawerDelayed() {
        final MainActivity activity = this;
        new Handler().postDelayed(() -> closeDrawer(activity), 300L);
    }

    public final void setBinding(final DrawerBinding binding) {
        this.binding = binding;
    }

    public final void setUser(final User user) {
        this.user = user;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards the result only to fragments tagged "home" or "change_fragment"; all others are
        // skipped. The list is fetched again on each pass, and an empty list skips the loop.
        final int size = getSupportFragmentManager().getFragments().size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                final Fragment fragment = getSupportFragmentManager().getFragments().get(i);
                final String tag = fragment.getTag();
                // contentEquals on the tag requires a non-null tag here, so every fragment in the
                // manager is expected to carry one.
                if (tag.contentEquals("home")) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
                else {
                    final String currentTag = fragment.getTag();
                    if (currentTag.contentEquals("change_fragment")) {
                        fragment.onActivityResult(requestCode, resultCode, intent);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Logger.Companion.logDebug("onBackPressed");
        this.closeDrawerDelayed();
        // Scans every attached fragment and ends with two facts: the tag of the last fragment not
        // starting with "com", and whether any such fragment is one of the six secondary screens.
        final int size = getSupportFragmentManager().getFragments().size();
        String tag = "";
        boolean returnHome = false;
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                final Fragment fragment = getSupportFragmentManager().getFragments().get(i);
                final String fragmentTag = fragment.getTag();
                // Tags starting with "com" are not navigation screens
                if (!fragmentTag.startsWith("com")) {
                    tag = fragment.getTag();
                    if (tag.contentEquals("showProfile") || tag.contentEquals("booking") || tag.contentEquals("wallet") || tag.contentEquals("promotions") || tag.contentEquals("contactus") || tag.contentEquals("help")) {
                        returnHome = true;
                    }
                }
            }
        }
        // A secondary screen takes priority over the last tag, so with "wallet" present back
        // always returns to home rather than popping.
        if (returnHome) {
            final NavigationAdapter menuAdapter = this.menuAdapter;
            menuAdapter.setSelectedPosition(0);
            // Drawer row 0 is selected directly as well, because highlightTab(0) moves the
            // selection only if 0 matches AppHelper's home index.
            this.highlightTab(0);
            // Unlike showFragment, this replacement passes true as the last flag.
            this.navigator.replaceFragment(this.getBinding().navigationBinding.mainContainer, getSupportFragmentManager(), new HomeFragment(), "home", null, true);
        }
        else if (tag.contentEquals("home")) {
            // On home the app is sent to the background instead of finishing the activity, so the
            // current state survives.
            this.moveTaskToBack(true);
        }
        else {
            // Reached when the last tag is neither home nor a secondary screen, including when no
            // fragments exist and tag stays empty.
            getSupportFragmentManager().popBackStack();
            Logger.Companion.logDebug("onBackPressed: popBackStack");
        }
    }

    @Override
    public void onClick(final View view) {
        // The menu button only toggles the drawer and returns before any highlighting; each bottom
        // tab clears the lock, schedules the drawer close, shows its fragment and then highlights
        // it.
        final int id = view.getId();
        if (id == ViewIds.menuButton) {
            if (this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            }
            else {
                this.drawerLayout.openDrawer(GravityCompat.START);
            }
            return;
        }
        int selectedTab;
        if (id == ViewIds.homeTab) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.showFragment(new HomeFragment(), "home");
            selectedTab = AppHelper.Companion.getSelectedIndex();
        }
        else if (id == ViewIds.bookingTab) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.showFragment(new MyBookingFragment(), "booking");
            selectedTab = AppHelper.Companion.getFirstTab();
        }
        else if (id == ViewIds.walletTab) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.showFragment(new MyWalletFragment(), "wallet");
            selectedTab = AppHelper.Companion.getSecondTab();
        }
        else if (id == ViewIds.promotionTab) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.showFragment(new PromotionFragment(), "promotions");
            selectedTab = AppHelper.Companion.getFifthTab();
        }
        else {
            // Any other view id is ignored without changing the selection.
            if (id != ViewIds.helpTab) {
                return;
            }
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.showFragment(new HelpFragment(), "help");
            // The help tab maps to the seventh tab index, which is the one highlightTab uses to
            // light the help item.
            selectedTab = AppHelper.Companion.getSeventhTab();
        }
        this.highlightTab(selectedTab);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The window resizes when the keyboard appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Order matters: the binding must be stored before getBinding is used, and setContentView
        // needs its root view.
        final DrawerBinding inflate = DrawerBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflate);
        this.setContentView(this.getBinding().getRoot());
        this.user = AppHelper.Companion.getUser(this, "user");
        if (this.user == null) {
            // If no user is stored yet, this watches the profile worker and re-reads storage once
            // its work reaches SUCCEEDED; any other state leaves user null. Observing with this
            // activity ties the observer to its lifecycle.
            final LiveData<WorkInfo> workInfoLiveData = UserProfileDataWorker.Companion.observeProfileWork(this);
            workInfoLiveData.observe(this, workStatus -> {
                if (workStatus != null && workStatus.getState() == WorkInfo.State.SUCCEEDED) {
                    setUser(AppHelper.Companion.getUser(this, "user"));
                }
            });
        }
        // Runs after the binding and user are ready, so presenter work that touches the views has
        // them available.
        this.navigator.start();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The adapter selection moves before any branch runs, so even an unmatched position or a
        // locked home tap changes the highlighted row.
        final NavigationAdapter menuAdapter = this.menuAdapter;
        menuAdapter.setSelectedPosition(position);
        Fragment fragment;
        String tag;
        int unlockAfterShow;
        // Positions are compared against AppHelper's indices in order, so the first index that
        // matches wins if two share a value.
        if (position == AppHelper.Companion.getSelectedIndex()) {
            if (this.homeSelectionLocked) {
                return;
            }
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getSelectedIndex());
            fragment = new HomeFragment();
            tag = "home";
            unlockAfterShow = 0;
        }
        else if (position == AppHelper.Companion.getFirstTab()) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getFirstTab());
            fragment = new MyBookingFragment();
            tag = "booking";
            unlockAfterShow = 0;
        }
        else if (position == AppHelper.Companion.getSecondTab()) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getSecondTab());
            fragment = new MyWalletFragment();
            tag = "wallet";
            unlockAfterShow = 0;
        }
        else if (position == AppHelper.Companion.getThirdTab()) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getThirdTab());
            // The third-tab row opens a new booking fragment under the same "booking" tag as the
            // first tab, while highlighting a different drawer row.
            fragment = new MyBookingFragment();
            tag = "booking";
            unlockAfterShow = 0;
        }
        else if (position == AppHelper.Companion.getFourthTab()) {
            this.homeSelectionLocked = false;
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getFourthTab());
            fragment = new ShowProfileFragment();
            tag = "showProfile";
            unlockAfterShow = 0;
        }
        else if (position == AppHelper.Companion.getFifthTab()) {
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getFifthTab());
            fragment = new PromotionFragment();
            tag = "promotions";
            // For the promotions, contact and help rows the lock is cleared only after the
            // fragment is shown, while the earlier rows clear it before.
            unlockAfterShow = 1;
        }
        else if (position == AppHelper.Companion.getSixthTab()) {
            this.closeDrawerDelayed();
            this.highlightTab(AppHelper.Companion.getSixthTab());
            fragment = new ContactUsFragment();
            tag = "contactus";
            unlockAfterShow = 1;
        }
        else {
            if (position == AppHelper.Companion.getSeventhTab()) {
                this.closeDrawerDelayed();
                this.highlightTab(AppHelper.Companion.getSeventhTab());
                fragment = new HelpFragment();
                tag = "help";
                unlockAfterShow = 1;
                // This branch shows the fragment and clears the lock itself, then returns without
                // reaching the shared call below.
                this.showFragment(fragment, tag);
                this.homeSelectionLocked = false;
                return;
            }
            // A position beyond the eighth tab does nothing apart from the adapter selection made
            // at the start.
            if (position != AppHelper.Companion.getEighthTab()) {
                return;
            }
            // Logout: clear the stored session and open the login screen
            this.closeDrawerDelayed();
            // Login state is stored as the string "false", and the user, setting and popup entries
            // are cleared, before the presenter opens the login screen; the drawer close still
            // runs 300 ms later.
            AppHelper.Companion.saveString(this, "isLogin", "false");
            AppHelper.Companion.saveString(this, "user", null);
            AppHelper.Companion.saveString(this, "setting", null);
            AppHelper.Companion.saveString(this, "popup", null);
            this.navigator.openLogin();
            return;
        }
        this.showFragment(fragment, tag);
        if (unlockAfterShow == 1) {
            this.homeSelectionLocked = false;
        }
    }
}
