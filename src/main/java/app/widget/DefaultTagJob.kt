/*
 * Sends the argument as a keyed event, using the AppHelper class name as the key when no tag was
 * given.
 */
package app.widget

import app.translate.AppHelper
import app.translate.KeyedJobRegistry

class DefaultTagJob(
    val tag: String? = null,
    val argument: Any? = null
) {

    suspend fun run() {

        val tag = this.tag ?: AppHelper::class.java.name
        KeyedJobRegistry.sendKeyedEvent(tag, argument)

    }
}
