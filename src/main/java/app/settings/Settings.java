package app.settings;

import com.google.android.datatransport.runtime.time.Clock;

/** A clock the transport service reads: the wall clock or the monotonic one. */
public interface Settings extends Clock {
}
