// A stand-in for Play Billing's Kotlin extensions (billing-ktx), not the real SDK: the suspend forms of
// the queries and the acknowledge the app makes, answered by the stand-in BillingClient. The query
// results are the app's own copies of billing-ktx's result classes (app.billing2.ProductDetailsResult /
// PurchasesResult).
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import app.billing2.ProductDetailsResult
import app.billing2.PurchasesResult
import kotlinx.coroutines.CompletableDeferred

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    queryProductDetailsAsync(params) { billingResult, list ->
        deferred.complete(ProductDetailsResult(billingResult, list))
    }
    return deferred.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    queryPurchasesAsync(params) { billingResult, list ->
        deferred.complete(PurchasesResult(billingResult, list))
    }
    return deferred.await()
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    acknowledgePurchase(params) { billingResult -> deferred.complete(billingResult) }
    return deferred.await()
}
