package res;

import com.mirotor.balochtransport.R;

/** Drawable ids that the code names. */
public final class AppDrawables {
    public static final int homeIcon = R.drawable.home_icon;
    public static final int homeIconAlt = R.drawable.home_icon_alt;
    public static final int ticketIcon = R.drawable.ticket_icon;
    public static final int ticketIconAlt = R.drawable.ticket_icon_alt;
    public static final int walletIcon = R.drawable.wallet_icon;
    public static final int walletIconAlt = R.drawable.wallet_icon_alt;
    public static final int refundIcon = R.drawable.refund_icon;
    public static final int refundIconAlt = R.drawable.refund_icon_alt;
    public static final int profileIcon = R.drawable.profile_icon;
    public static final int profileIconAlt = R.drawable.profile_icon_alt;
    public static final int promotionsIcon = R.drawable.promotions_icon;
    public static final int promotionsIconAlt = R.drawable.promotions_icon_alt;
    public static final int contactIcon = R.drawable.contact_icon;
    public static final int contactIconAlt = R.drawable.contact_icon_alt;
    public static final int helpIcon = R.drawable.help_icon;
    public static final int helpIconAlt = R.drawable.help_icon_alt;
    public static final int logoutIcon = R.drawable.logout_icon;
    public static final int logoutIconAlt = R.drawable.logout_icon_alt;

    private AppDrawables() {
    }
}
