/*
 * Posts the source-language string for id, falling back to translateResString when the lookup
 * returns null.
 */
package app.chat

suspend fun translateAndShow(vm: TranslateViewModel, id: Int) {
    val lang = vm.getSourceLang()
    val res = vm.getStringForLang(lang, id) ?: vm.translateResString(vm.getSourceLang(), id)
    vm.getSourceLiveData().postValue(res)
}
