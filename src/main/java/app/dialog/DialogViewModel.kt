/*
 * An empty ViewModel that serves as the dialog's view-model type.
 */
package app.dialog

import androidx.lifecycle.ViewModel

class DialogViewModel : ViewModel() {

}
