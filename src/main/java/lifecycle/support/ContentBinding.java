package lifecycle.support;

import android.os.Bundle;

/** The lifecycle host that LifecycleFragmentDispatch reads; the same state as ActivityLifecycleHelper. */
public final class ContentBinding extends ActivityLifecycleHelper {
    /**
     * Adds nothing to ActivityLifecycleHelper; the state is passed straight up.
     */
    public ContentBinding(int lifecycleState, Bundle savedState) {
        super(lifecycleState, savedState);
    }
}
