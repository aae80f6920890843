/*
 * Waits 300 ms, then focuses the dialog's input field, ignoring any failure.
 */
package app.file.translate

import kotlinx.coroutines.delay

suspend fun focusInput(dialog: TextInputDialogFragment) {
    delay(300)
    runCatching { dialog.getBinding().inputField.requestFocus() }
}
