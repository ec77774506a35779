package lifecycle.support;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * Brings a callback up to the owner's current lifecycle state.
 */
final class LifecycleFragmentDispatch implements Runnable {
    final ContentBinding owner;
    final LifecycleCallback callback;
    final String key;

    LifecycleFragmentDispatch(ContentBinding owner, LifecycleCallback callback, String key) {
        this.owner = owner;
        this.callback = callback;
        this.key = key;
    }

    // Replays on the callback every lifecycle step the owner has already reached.
    @Override
    public final void run() {
        // Each state level adds one call, always in this order. For example, state 3 calls
        // onCreate, then onStart, then onResume, and state 0 calls nothing.
        if (ContentBinding.getLifecycleState(this.owner) > 0) {
            Bundle bundle;
            LifecycleCallback lifecycleCallback = this.callback;
            // onCreate receives the saved bundle stored under key, or null when the owner has no
            // saved state.
            if (ContentBinding.getSavedState(this.owner) != null) {
                bundle = ContentBinding.getSavedState(this.owner).getBundle(this.key);
            } else {
                bundle = null;
            }
            lifecycleCallback.onCreate(bundle);
        }
        if (ContentBinding.getLifecycleState(this.owner) >= 2) {
            this.callback.onStart();
        }
        if (ContentBinding.getLifecycleState(this.owner) >= 3) {
            this.callback.onResume();
        }
        if (ContentBinding.getLifecycleState(this.owner) >= 4) {
            this.callback.onStop();
        }
        if (ContentBinding.getLifecycleState(this.owner) >= 5) {
            this.callback.onDestroy();
        }
    }
}
