// A stand-in for TradPlus's ad-detail page listener, not the real SDK.
package appdetail

interface DetailListener {
    fun onAction(action: String?)

    fun onClose()
}
