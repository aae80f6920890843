/*
 * Shows the restored message with the selected SKU's actual price, or dismisses the dialog when
 * that price is null.
 */
package app.billing

internal fun SubscriptionDialog.readInput() {
    val price = selectedSku!!.actualPriceDisplay
    if (price != null) {
        showRestoredMessage(price)
    } else {
        dismiss()
    }
}
