package flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun buildFlow(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit) =
    store.updateData {
        // transform returns nothing and acts on the object from toMutablePreferences(); that same
        // object goes back to store.updateData.
        val mutable = it.toMutablePreferences()
        transform(mutable)
        mutable
    }
