/*
 * Forwards to a file-backed store, but wraps each update transform in `EditLambda` so that the
 * returned preferences are frozen. `data` is passed straight through from the delegate.
 */
package prefs

import store.FileBackedStore
import store.Store
import stream.DataStream

class PreferencesDataStoreWrapper(delegate: FileBackedStore<Preferences>) : Store<Preferences> {
    val delegate: Store<Preferences> = delegate

    override suspend fun update(transform: suspend (Preferences) -> Preferences): Preferences =
        delegate.update(EditLambda(transform))

    override val data: DataStream<Preferences>
        get() = delegate.data
}
