/*
 * Serves as a property delegate that builds one Preferences DataStore per DataStoreProperty
 * instance on the first read, with a Context as the receiver. A TaskDispatcher of kind 0 supplies
 * the store file and reads this delegate's name.
 */
package app.core.runtime

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.reflect.KProperty

class DataStoreProperty(
    val name: String,
    val serializer: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) {
    private val lock = Any()

    @Volatile
    private var cachedStore: DataStore<Preferences>? = null

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any, property: KProperty<*>): DataStore<Preferences> {
        // A receiver that is not a Context fails here with a ClassCastException.
        val context = thisRef as Context
        // The volatile read skips the lock once the store is set, and the second check inside the
        // lock stops two threads from creating two stores.
        return cachedStore ?: synchronized(lock) {
            cachedStore ?: PreferenceDataStoreFactory.create(
                corruptionHandler = serializer,
                migrations = produceMigrations(context.applicationContext),
                scope = scope,
                produceFile = TaskDispatcher(
                    0,
                    context.applicationContext,
                    this
                ) as () -> File
            ).also { store -> cachedStore = store }
        }
    }
}
