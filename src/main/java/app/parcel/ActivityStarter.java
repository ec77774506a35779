package app.parcel;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Deferred action that starts the held intent for a result through the lifecycle fragment.
 */
final class ActivityStarter extends ResultAction {
    final Intent intent;
    final LifecycleFragment host;
    final int requestCode;

    ActivityStarter(Intent intent, LifecycleFragment host, int requestCode) {
        this.intent = intent;
        this.host = host;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        if (intent != null) {
            // Does nothing when no intent is held; the result comes back tagged with the
            // request code given to the constructor.
            this.host.startActivityForResult(intent, this.requestCode);
        }
    }
}
