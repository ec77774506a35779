/*
 * Gives the color resources names for code to use. Each constant is only an id from the generated
 * R class, so turning it into a color needs a Context, as with ContextCompat.getColor.
 */
package res;

import com.mirotor.balochtransport.R;

/** Resource ids (AppColors) that the code names; several names of one thing point at one resource. */
public final class AppColors {
    /**
     * Each value is the R.color id with exactly the same name, so renaming a color resource means
     * renaming it here as well.
     */
    public static final int active = R.color.active;
    public static final int activeTextColor = R.color.activeTextColor;
    public static final int background = R.color.background;
    public static final int ERROR = R.color.ERROR;
    public static final int inactive = R.color.inactive;
    public static final int inActiveTextColor = R.color.inActiveTextColor;
    public static final int loaderBackground = R.color.loaderBackground;
    public static final int navText = R.color.navText;
    public static final int navTextSelected = R.color.navTextSelected;
    public static final int PRIMARY = R.color.PRIMARY;
    public static final int selected = R.color.selected;
    public static final int toolbarBackground = R.color.toolbarBackground;
    public static final int toolbarColor = R.color.toolbarColor;
    public static final int unpaidText = R.color.unpaidText;
    public static final int unselected = R.color.unselected;
    public static final int white = R.color.white;

    /**
     * The private constructor keeps this constants holder from being created from outside.
     */
    private AppColors() {
    }
}
