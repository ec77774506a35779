package app.parcel;

import android.content.DialogInterface;

/**
 * A dialog button's action: tapping the button runs it and closes the dialog.
 */
abstract class ResultAction implements DialogInterface.OnClickListener {
    public abstract void run();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The action runs before the dialog closes.
        run();
        dialog.dismiss();
    }
}
