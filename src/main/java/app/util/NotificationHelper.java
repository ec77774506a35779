/*
 * Wraps the NotificationChannel constructor, which requires Android API level 26 or higher.
 */
package app.util;

import android.app.NotificationChannel;

public abstract class NotificationHelper {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
