/*
 * Names the string resources the code uses. CALL_CENTER_NUMBER, contactNumber, supportPhone and
 * supportPhoneNumber all hold R.string.supportPhone, so they read the same text.
 */
package res;

import com.mirotor.balochtransport.R;

/** Resource ids (AppStrings) that the code names; several names of one thing point at one resource. */
public final class AppStrings {
    /**
     * The other names each map to the string resource of the same name.
     */
    public static final int appName = R.string.appName;
    public static final int CALL_CENTER_NUMBER = R.string.supportPhone;
    public static final int complainText = R.string.complainText;
    public static final int contactNumber = R.string.supportPhone;
    public static final int drawerCloseDescription = R.string.drawerCloseDescription;
    public static final int drawerOpenDescription = R.string.drawerOpenDescription;
    public static final int failureMessage = R.string.failureMessage;
    public static final int feedbackText = R.string.feedbackText;
    public static final int successMessage = R.string.successMessage;
    public static final int suggestionText = R.string.suggestionText;
    public static final int supportPhone = R.string.supportPhone;
    public static final int supportPhoneNumber = R.string.supportPhone;

    /**
     * The private constructor keeps this constants holder from being created from outside.
     */
    private AppStrings() {
    }
}
