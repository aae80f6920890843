package qf

/** Gives a list of names (WebViewCompatStub's l: the features a WebView provider supports). */
interface e_2 {
    fun l(): Array<String>
}
