/*
 * Receives a creation bundle and integer state changes.
 */
package lifecycle.support;

import android.os.Bundle;

public interface ConnectionClient {
    void onCreate(Bundle bundle);
    void onStateChanged(int i);
}
