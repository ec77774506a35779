package lifecycle.support;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Brings a callback up to the activity helper's current lifecycle state.
 */
final class LifecycleHelperDispatch implements Runnable {
    final ActivityLifecycleHelper owner;
    final LifecycleCallback callback;
    final String key;

    LifecycleHelperDispatch(ActivityLifecycleHelper owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key =key;
    }

    // Replays on the callback every lifecycle step the owner has already reached.
    @Override
    public final void run() {
        // Each state level adds one call, always in this order. For example, state 2 calls
        // onCreate, then onStart, and state 5 calls all five.
        if(ActivityLifecycleHelper.getLifecycleState(this.owner) > 0) {
            Bundle bundle;
            LifecycleCallback lifecycleCallback = this.callback;
            // onCreate receives the saved bundle stored under key, or null when the helper has no
            // saved state.
            if (ActivityLifecycleHelper.getSavedState(this.owner) != null) {
                bundle = ActivityLifecycleHelper.getSavedState(this.owner).getBundle(this.key);
            } else {
                bundle = null;
            }
            lifecycleCallback.onCreate(bundle);
        }
        if(ActivityLifecycleHelper.getLifecycleState(this.owner) >= 2) {
            this.callback.onStart();
        }

        if( ActivityLifecycleHelper.getLifecycleState(this.owner) >= 3) {
            this.callback.onResume();
        }

        if( ActivityLifecycleHelper.getLifecycleState(this.owner) >= 4) {
            this.callback.onStop();
        }

        if( ActivityLifecycleHelper.getLifecycleState(this.owner) >= 5) {
            this.callback.onDestroy();
        }

    }
}
