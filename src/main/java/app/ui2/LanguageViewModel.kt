/*
 * Holds the language list as LiveData and the code of the language treated as selected, seeded
 * from LanguageManager's selected Android locale; loadLanguages fills result on the IO dispatcher
 * through LoadLanguagesSuspend.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.language.LanguageBean
import app.language2.LanguageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageViewModel : ViewModel() {

    val result = MutableLiveData<List<LanguageBean>>()

    var sourceLanguage : String = LanguageManager.getSelectedAndroidLocale()

    fun resetSourceLanguage(){
        sourceLanguage = LanguageManager.getSelectedAndroidLocale()
    }

    fun loadLanguages() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadLanguagesSuspend(this@LanguageViewModel).invoke()
        }
    }
}
