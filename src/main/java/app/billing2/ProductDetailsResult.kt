/*
 * Pairs a billing response with the product details it returned, which may be null.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: MutableList<ProductDetails>?)
