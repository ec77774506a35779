package lifecycle.support;

import android.os.Bundle;

/**
 * A host of lifecycle callbacks: how far its lifecycle has gone (0 none, 1 created, 2 started,
 * 3 resumed, 4 stopped, 5 destroyed) and the state it was created from.
 */
public class ActivityLifecycleHelper {
    private final int lifecycleState;
    private final Bundle savedState;

    public ActivityLifecycleHelper(int lifecycleState, Bundle savedState) {
        this.lifecycleState = lifecycleState;
        this.savedState = savedState;
    }

    /**
     * Static accessors with package access, so only lifecycle.support code reads the state.
     */
    static int getLifecycleState(ActivityLifecycleHelper owner) {
        return owner.lifecycleState;
    }

    static Bundle getSavedState(ActivityLifecycleHelper owner) {
        return owner.savedState;
    }
}
