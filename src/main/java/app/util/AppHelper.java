/*
 * Gathers app-wide helpers: fixed lists for a nine-entry menu with two parallel icon lists,
 * integer tab constants, and, on the nested Companion singleton, preference storage, JSON user
 * loading, input checks, date parsing, device naming and a centered dialog builder. The outer
 * static getters return the private static fields, and the Companion getters call those getters,
 * so both paths see the same values. Every preference helper opens the same private file named
 * "app", so a value written by saveString is read back by getStringPref and getUser.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.mirotor.balochtransport.Data.model.response.auth.User;
import com.google.gson.Gson;

import res.AppDrawables;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public abstract class AppHelper {
    /**
     * instance, Companion and INSTANCE are three names for one Companion object, and its private
     * constructor keeps it the only one.
     */
    public static final Companion instance = new Companion();
    public static final Companion Companion = instance;
    public static final Companion INSTANCE = instance;

    private static final String GLOBAL_CHANNEL_ID = "global_channel";

    /**
     * menuItems, primaryIconIds and secondaryIconIds each hold nine entries, so all three share
     * the index range 0 to 8.
     */
    private static List menuItems = kotlin.collections.CollectionsKt.listOf(
            new String[]{
                    "Home",
                    "My Ticket",
                    "My Wallet",
                    "Refund/Change",
                    "My Profile",
                    "Promotions",
                    "Contact Us",
                    "Help",
                    "Logout"
            }
    );

    private static List paymentMethods = kotlin.collections.CollectionsKt.listOf(
            new String[]{"Easypaisa", "Jazzcash", "Credit/Debit Card"}
    );

    /**
     * Defaults to 0, the first position of those nine-entry lists.
     */
    private static int selectedIndex;
    /**
     * The tab constants hold 1 through 8 in order, all inside that 0 to 8 range.
     */
    private static int firstTab = 1;
    private static int secondTab = 2;
    private static int thirdTab = 3;
    private static int fourthTab = 4;
    private static int fifthTab = 5;
    private static int sixthTab = 6;
    private static int seventhTab = 7;
    private static int eighthTab = 8;

    private static List primaryIconIds = kotlin.collections.CollectionsKt.listOf(
            new Integer[]{
                    Integer.valueOf(AppDrawables.homeIcon),
                    Integer.valueOf(AppDrawables.ticketIcon),
                    Integer.valueOf(AppDrawables.walletIcon),
                    Integer.valueOf(AppDrawables.refundIcon),
                    Integer.valueOf(AppDrawables.profileIcon),
                    Integer.valueOf(AppDrawables.promotionsIcon),
                    Integer.valueOf(AppDrawables.contactIcon),
                    Integer.valueOf(AppDrawables.helpIcon),
                    Integer.valueOf(AppDrawables.logoutIcon)
            }
    );

    private static List secondaryIconIds = kotlin.collections.CollectionsKt.listOf(
            new Integer[]{
                    Integer.valueOf(AppDrawables.homeIconAlt),
                    Integer.valueOf(AppDrawables.ticketIconAlt),
                    Integer.valueOf(AppDrawables.walletIconAlt),
                    Integer.valueOf(AppDrawables.refundIconAlt),
                    Integer.valueOf(AppDrawables.profileIconAlt),
                    Integer.valueOf(AppDrawables.promotionsIconAlt),
                    Integer.valueOf(AppDrawables.contactIconAlt),
                    Integer.valueOf(AppDrawables.helpIconAlt),
                    Integer.valueOf(AppDrawables.logoutIconAlt)
            }
    );

    private static String dateTimePattern = "YYYY-MM-DD HH:MM:SS";

    public static final int getSixthTab() {
        return sixthTab;
    }

    public static final String getGlobalChannelId() {
        return GLOBAL_CHANNEL_ID;
    }

    public static final int getSeventhTab() {
        return seventhTab;
    }

    public static final int getSelectedIndex() {
        return selectedIndex;
    }

    public static final List getPrimaryIconIds() {
        return primaryIconIds;
    }

    public static final List getSecondaryIconIds() {
        return secondaryIconIds;
    }

    public static final int getEighthTab() {
        return eighthTab;
    }

    public static final int getFourthTab() {
        return fourthTab;
    }

    public static final int getFirstTab() {
        return firstTab;
    }

    public static final int getSecondTab() {
        return secondTab;
    }

    public static final int getFifthTab() {
        return fifthTab;
    }

    public static final int getThirdTab() {
        return thirdTab;
    }

    public static final List getMenuItems() {
        return menuItems;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Upper-cases the first letter at the start and after each whitespace character, and
         * copies everything else unchanged; for example, "big phone x" becomes "Big Phone X". A
         * non-letter after whitespace keeps the flag set, so "a 1st" becomes "A 1St". Null or
         * empty input is returned as is.
         */
        private final String capitalizeWords(String str) {
            if (TextUtils.isEmpty(str)) {
                return str;
            }

            StringBuilder result = new StringBuilder();
            boolean capitalize = true;
            for (char ch : str.toCharArray()) {
                if (capitalize && Character.isLetter(ch)) {
                    result.append(Character.toUpperCase(ch));
                    capitalize = false;
                } else {
                    if (Character.isWhitespace(ch)) {
                        capitalize = true;
                    }
                    result.append(ch);
                }
            }
            return result.toString();

        }

        /**
         * If the model already begins with the manufacturer, with case mattering, only the
         * capitalized model is returned. Otherwise the result is the capitalized manufacturer, a
         * space and the model unchanged. For example, manufacturer "maker" with model "maker one"
         * gives "Maker One", and with model "one" gives "Maker one".
         */
        public final String getDeviceName() {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            Intrinsics.checkNotNull(model);
            Intrinsics.checkNotNull(manufacturer);
            if (StringsKt.startsWith(model, manufacturer, false)) {
                return capitalizeWords(model);
            } else {
                return capitalizeWords(manufacturer) + " " + model;
            }
        }


        /**
         * Each Companion getter reaches the outer static field through its static getter, so
         * instance callers and static callers agree.
         */
        public final int getSixthTab() {
            return AppHelper.getSixthTab();
        }

        public final String getGlobalChannelId() {
            return AppHelper.getGlobalChannelId();
        }

        public final int getSeventhTab() {
            return AppHelper.getSeventhTab();
        }

        public final int getSelectedIndex() {
            return AppHelper.getSelectedIndex();
        }

        public final List getPrimaryIconIds() {
            return AppHelper.getPrimaryIconIds();
        }

        public final List getSecondaryIconIds() {
            return AppHelper.getSecondaryIconIds();
        }

        public final int getEighthTab() {
            return AppHelper.getEighthTab();
        }

        public final int getFourthTab() {
            return AppHelper.getFourthTab();
        }

        public final int getFirstTab() {
            return AppHelper.getFirstTab();
        }

        public final int getSecondTab() {
            return AppHelper.getSecondTab();
        }

        public final int getFifthTab() {
            return AppHelper.getFifthTab();
        }

        public final int getThirdTab() {
            return AppHelper.getThirdTab();
        }

        /**
         * A missing key yields an empty string, not null.
         */
        public final String getStringPref(Context context, String key) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "key");
            return getPrefs(context).getString(key, "");
        }

        /**
         * Makes a new SimpleDateFormat on each call, so no formatter instance is shared between
         * threads. It uses the default locale and time zone, and the result is midnight of the
         * parsed day.
         */
        public final Date parseDate(String dateString) {
            try {
                String date = dateString;

                // A null argument makes this check throw, and the catch below rethrows that same
                // exception.
                Intrinsics.checkNotNullParameter(date, "date");
                Date parse = new SimpleDateFormat("yyyy-MM-dd").parse(dateString);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
                return parse;
            } catch (Throwable thrown) {
                // An unparsable string reaches the caller as the original ParseException even
                // though parseDate has no throws clause. The throw keyword is here only because
                // sneakyThrow never returns normally.
                throw sneakyThrow(thrown);
            }
        }

        public final List getMenuItems() {
            return AppHelper.getMenuItems();
        }

        /**
         * A missing key returns null. Text that Gson cannot parse as JSON makes fromJson throw.
         */
        public final User getUser(Context context, String key) {
            User user;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "key");
            String string = AppHelper.instance.getPrefs(context).getString(key, null);
            if (string == null) {
                user = null;
            } else {
                Gson gson = new Gson();
                Object parsed = gson.fromJson(string, User.class);
                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                user = (User) parsed;
            }

            return user;
        }

        /**
         * Checks the length only. Exactly 13 characters returns true; empty, shorter or longer
         * input logs a message under tag CNIC and returns false. The characters themselves are not
         * examined.
         */
        public final boolean isValidCnic(String cnic) {

            Intrinsics.checkNotNullParameter(cnic, "CNIC");
            boolean valid = false;

            if (TextUtils.isEmpty(cnic)) {
                Log.e("CNIC", "Enter CNIC number");
            } else if (cnic.length() < 13) {
                Log.e("CNIC", "Invalid CNIC numbe");
            } else if (cnic.length() > 13) {
                Log.e("CNIC", "Invalid CNIC numbe");
            } else {
                valid = true;
            }

            return valid;
        }

        public final boolean isValidEmail(String email) {

            Intrinsics.checkNotNullParameter(email, "email");
            if (new Regex("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+").matches(email)) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Returns true in two cases: a number starting with "03" that is exactly 11 characters
         * long, or one starting with "0" but not "03" that is 10 or more characters long. Failing
         * paths log a reason under tag phone_no. For example, "03001234567" passes, "0300123456"
         * fails as too short, "0211234567" passes, and "021123" fails with the start-with-03
         * message.
         */
        public final boolean isValidPhoneNumber(String phoneNumber) {

            Intrinsics.checkNotNullParameter(phoneNumber, "number");
            boolean valid = false;

            if (TextUtils.isEmpty(phoneNumber)) {
                Log.e("phone_no", "Enter number");
            } else if (!StringsKt.startsWith(phoneNumber, "0", false)) {
                Log.e("phone_no", "Enter number which start with 0");
            } else if (StringsKt.startsWith(phoneNumber, "03", false) || phoneNumber.length() >= 10) {
                if (StringsKt.startsWith(phoneNumber, "03", false) && phoneNumber.length() < 11) {
                    Log.e("phone_no", "Enter full number");
                } else if (StringsKt.startsWith(phoneNumber, "03", false) && phoneNumber.length() > 11) {
                    Log.e("phone_no", "Enter correct number");
                } else {

                    if (phoneNumber.length() >= 10) {
                        valid = true;
                    } else {
                        Log.e("phone_no", "Invalid number");
                    }
                }
            } else {
                Log.e("phone_no", "Enter number which start with 03");
            }
            return valid;
        }

        /**
         * Builds the dialog without showing it: no title, the given layout, centered, 6/7 of the
         * screen width wide and as tall as its content. The transparent window background means
         * only the layout's own drawing shows.
         */
        public final Dialog createCenteredDialog(Context context, int layoutResId, boolean cancelable) {
            Intrinsics.checkNotNullParameter(context, "context");
            int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
            Dialog dialog = new Dialog(context, android.R.style.Theme_Dialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutResId);

            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);

            window.setGravity(Gravity.CENTER);

            // Multiplying before dividing keeps integer precision: a width of 1080 pixels gives
            // 6480 / 7 = 925.
            window.setLayout(widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * This private file named "app" is the one store that all the preference helpers here read
         * and write.
         */
        public final SharedPreferences getPrefs(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            return sharedPreferences;
        }

        /**
         * Returns a new editor on each call; its changes are kept only once the caller commits or
         * applies them.
         */
        public final SharedPreferences.Editor getPrefsEditor(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor edit = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
            Intrinsics.checkNotNullExpressionValue(edit, "edit(...)");
            return edit;
        }


        public final void saveString(Context context, String key, String value) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(key, "key");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following getStringPref sees the new value.
            getPrefsEditor(context).putString(key, value).apply();
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }
}
