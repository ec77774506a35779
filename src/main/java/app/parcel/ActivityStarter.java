package app.parcel;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

/**
 * Deferred action that starts the held intent for a result through the lifecycle fragment.
 */
final class ActivityStarter extends ResultAction {
    final Intent intent;
    final LifecycleFragment host;

    ActivityStarter(Intent intent, LifecycleFragment host, int requestCode) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        if (intent != null) {
            // Does nothing when no intent is held; the result always comes back tagged with
            // request code 2.
            this.host.startActivityForResult(intent, 2);
        }
    }
}
