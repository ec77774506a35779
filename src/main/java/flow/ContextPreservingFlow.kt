/*
 * Wraps a preferences DataStore so each update freezes the preferences returned by the caller's
 * transform before the delegate stores them, while reads pass straight through to the delegate's
 * data flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class ContextPreservingFlow

internal constructor(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences =
        delegate.updateData {
            // The transform must return a MutablePreferences, as buildFlow does; any other
            // Preferences makes the cast below throw inside delegate.updateData.
            val result = transform(it)
            // the transformed value is a mutable one; freeze it before handing it back
            (result as MutablePreferences).freeze()
            result
        }

    override val data: Flow<Preferences> get() = delegate.data
}
