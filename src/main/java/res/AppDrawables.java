/*
 * Names the drawable resources the code uses, often with several aliases for one image. For
 * example, FULL_REFUND, full_refund_bg and fullRefundBackground all hold R.drawable.full_refund.
 * Such aliases are the same int, compare equal, and change together when the resource changes.
 */
package res;

import com.mirotor.balochtransport.R;

/** Resource ids (AppDrawables) that the code names; several names of one thing point at one resource. */
public final class AppDrawables {
    /**
     * Active icons are the _alt drawables and inactive icons the plain ones. For example,
     * bookingIconActive is ticket_icon_alt while bookingIconInactive is ticket_icon.
     */
    public static final int bookingIconActive = R.drawable.ticket_icon_alt;
    public static final int bookingIconInactive = R.drawable.ticket_icon;
    /**
     * CHANGED and changedBackground are one id.
     */
    public static final int CHANGED = R.drawable.changed;
    public static final int changedBackground = R.drawable.changed;
    public static final int contactIcon = R.drawable.contact_icon;
    public static final int contactIconAlt = R.drawable.contact_icon_alt;
    public static final int creditBackground = R.drawable.credit_background;
    public static final int debitBackground = R.drawable.debit_background;
    public static final int femaleSeat = R.drawable.seat_female;
    /**
     * The three full refund names share one id, and so do the three half refund names below.
     */
    public static final int FULL_REFUND = R.drawable.full_refund;
    public static final int full_refund_bg = R.drawable.full_refund;
    public static final int fullRefundBackground = R.drawable.full_refund;
    public static final int HALF_REFUND = R.drawable.half_refund;
    public static final int half_refund_bg = R.drawable.half_refund;
    public static final int halfRefundBackground = R.drawable.half_refund;
    public static final int helpIcon = R.drawable.help_icon;
    public static final int helpIconActive = R.drawable.help_icon_alt;
    public static final int helpIconAlt = R.drawable.help_icon_alt;
    public static final int helpIconInactive = R.drawable.help_icon;
    public static final int homeIcon = R.drawable.home_icon;
    public static final int homeIconActive = R.drawable.home_icon_alt;
    public static final int homeIconAlt = R.drawable.home_icon_alt;
    public static final int homeIconInactive = R.drawable.home_icon;
    /**
     * Seven names, from loader to loadingGif, all resolve to the single loading drawable.
     */
    public static final int loader = R.drawable.loading;
    public static final int loaderGif = R.drawable.loading;
    public static final int loaderImage = R.drawable.loading;
    public static final int loading = R.drawable.loading;
    public static final int LOADING_PLACEHOLDER = R.drawable.loading;
    public static final int loadingAnimation = R.drawable.loading;
    public static final int loadingGif = R.drawable.loading;
    public static final int logoutIcon = R.drawable.logout_icon;
    public static final int logoutIconAlt = R.drawable.logout_icon_alt;
    public static final int maleSeat = R.drawable.seat_male;
    /**
     * PAID, paid_bg and paidBackground are one id, and so are UNPAID, unpaid_bg and
     * unpaidBackground; redeem_bg has only its own name.
     */
    public static final int PAID = R.drawable.paid;
    public static final int paid_bg = R.drawable.paid;
    public static final int paidBackground = R.drawable.paid;
    public static final int profileIcon = R.drawable.profile_icon;
    public static final int profileIconAlt = R.drawable.profile_icon_alt;
    public static final int promotionIconActive = R.drawable.promotions_icon_alt;
    public static final int promotionIconInactive = R.drawable.promotions_icon;
    public static final int promotionsIcon = R.drawable.promotions_icon;
    public static final int promotionsIconAlt = R.drawable.promotions_icon_alt;
    public static final int redeem_bg = R.drawable.redeem;
    public static final int refundIcon = R.drawable.refund_icon;
    public static final int refundIconAlt = R.drawable.refund_icon_alt;
    /**
     * SEAT_FEMALE, SEAT_MALE and SEAT_SELECTED repeat femaleSeat, maleSeat and selectedSeat. Only
     * SEAT_EMPTY has a single name.
     */
    public static final int SEAT_EMPTY = R.drawable.seat_empty;
    public static final int SEAT_FEMALE = R.drawable.seat_female;
    public static final int SEAT_MALE = R.drawable.seat_male;
    public static final int SEAT_SELECTED = R.drawable.seat_selected;
    /**
     * The selected and unselected tab backgrounds each have one name.
     */
    public static final int SELECTED_TAB = R.drawable.tab_selected;
    public static final int selectedSeat = R.drawable.seat_selected;
    /**
     * ticketIcon and ticketIconAlt repeat bookingIconInactive and bookingIconActive.
     */
    public static final int ticketIcon = R.drawable.ticket_icon;
    public static final int ticketIconAlt = R.drawable.ticket_icon_alt;
    public static final int UNPAID = R.drawable.unpaid;
    public static final int unpaid_bg = R.drawable.unpaid;
    public static final int unpaidBackground = R.drawable.unpaid;
    public static final int UNSELECTED_TAB = R.drawable.tab_unselected;
    public static final int walletIcon = R.drawable.wallet_icon;
    public static final int walletIconActive = R.drawable.wallet_icon_alt;
    public static final int walletIconAlt = R.drawable.wallet_icon_alt;
    public static final int walletIconInactive = R.drawable.wallet_icon;

    /**
     * The private constructor keeps this constants holder from being created from outside.
     */
    private AppDrawables() {
    }
}
