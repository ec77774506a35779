/*
 * Names the layout resources used for inflation. Unlike the other id tables, no two constants here
 * share a layout. Each camelCase or upper-case name maps to its snake_case resource name.
 */
package res;

import com.mirotor.balochtransport.R;

/** Resource ids (LayoutIds) that the code names; several names of one thing point at one resource. */
public final class LayoutIds {
    /**
     * Names split into snake_case resource names. For example, addBalanceDialog maps to
     * add_balance_dialog, PAYMENT_METHOD_ACCOUNT to payment_method_account and webView to
     * web_view.
     */
    public static final int accountVerification = R.layout.account_verification;
    public static final int addBalanceDialog = R.layout.add_balance_dialog;
    public static final int booked_seat_item = R.layout.booked_seat_item;
    public static final int BOOKING_CHANGE = R.layout.booking_change;
    public static final int busItem = R.layout.bus_item;
    public static final int cardEdit = R.layout.card_edit;
    public static final int cityItem = R.layout.city_item;
    public static final int citySearch = R.layout.city_search;
    public static final int contactDialog = R.layout.contact_dialog;
    /**
     * detail, detailForm and detailPage are three separate layouts.
     */
    public static final int detail = R.layout.detail;
    public static final int detailForm = R.layout.detail_form;
    public static final int detailPage = R.layout.detail_page;
    public static final int dialogAccountBlocked = R.layout.dialog_account_blocked;
    public static final int dialogPopup = R.layout.dialog_popup;
    public static final int drawer = R.layout.drawer;
    public static final int form = R.layout.form;
    public static final int fragmentBookingRefund = R.layout.fragment_booking_refund;
    public static final int fragmentHelp = R.layout.fragment_help;
    public static final int fragmentHome = R.layout.fragment_home;
    public static final int fragmentPromotion = R.layout.fragment_promotion;
    public static final int itemBooking = R.layout.item_booking;
    public static final int label = R.layout.label;
    public static final int listing = R.layout.listing;
    public static final int listItem = R.layout.list_item;
    public static final int listScreen = R.layout.list_screen;
    public static final int navigationItem = R.layout.navigation_item;
    public static final int PAYMENT_METHOD_ACCOUNT = R.layout.payment_method_account;
    public static final int paymentMethodItem = R.layout.payment_method_item;
    public static final int paymentMethods = R.layout.payment_methods;
    public static final int paymentResult = R.layout.payment_result;
    public static final int profile = R.layout.profile;
    /**
     * promotionDetail is inflated by the promotion detail screen and promotionItem by each
     * promotion list row.
     */
    public static final int promotionDetail = R.layout.promotion_detail;
    public static final int promotionItem = R.layout.promotion_item;
    public static final int radioForm = R.layout.radio_form;
    /**
     * recycler and recyclerPage are separate layouts too.
     */
    public static final int recycler = R.layout.recycler;
    public static final int recyclerPage = R.layout.recycler_page;
    public static final int registrationForm = R.layout.registration_form;
    public static final int reviewItem = R.layout.review_item;
    /**
     * SEAT_DIALOG and seats_dialog are two different layouts, seat_dialog and seats_dialog.
     */
    public static final int SEAT_DIALOG = R.layout.seat_dialog;
    public static final int SEAT_ITEM = R.layout.seat_item;
    public static final int seats_dialog = R.layout.seats_dialog;
    public static final int spinnerCard = R.layout.spinner_card;
    public static final int transactionItem = R.layout.transaction_item;
    public static final int updateProfile = R.layout.update_profile;
    public static final int WALLET_PROVIDER_FORM = R.layout.wallet_provider_form;
    public static final int webView = R.layout.web_view;

    /**
     * The private constructor keeps this constants holder from being created from outside.
     */
    private LayoutIds() {
    }
}
