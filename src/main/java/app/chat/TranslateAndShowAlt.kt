/*
 * Works the same way as translateAndShow, but uses the target language and its LiveData.
 */
package app.chat

suspend fun translateAndShowAlt(vm: TranslateViewModel, id: Int) {
    val lang = vm.getTargetLang()
    val res = vm.getStringForLang(lang, id) ?: vm.translateResString(vm.getTargetLang(), id)
    vm.getTargetLiveData().postValue(res)
}
