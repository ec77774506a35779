package res;

import com.mirotor.balochtransport.R;

/** Resource ids (AppStyles) that the code names; several names of one thing point at one resource. */
public final class AppStyles {
    public static final int datePicker = R.style.DatePicker;
    /**
     * dialog, DIALOG and dialogTheme are one style, so changing R.style.Dialog restyles all three.
     */
    public static final int dialog = R.style.Dialog;
    public static final int DIALOG = R.style.Dialog;
    public static final int dialogTheme = R.style.Dialog;

    private AppStyles() {
    }
}
