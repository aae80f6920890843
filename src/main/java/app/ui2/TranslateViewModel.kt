/*
 * Exposes result as LiveData and runs TranslateTextSuspend on the Main dispatcher, which lets it
 * set result.value directly rather than posting.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TranslateViewModel : ViewModel() {

    val result = MutableLiveData<Boolean>()

    fun translate(content: String) {
        viewModelScope.launch(Dispatchers.Main) {
            TranslateTextSuspend(this@TranslateViewModel, content).invoke()
        }
    }
}
