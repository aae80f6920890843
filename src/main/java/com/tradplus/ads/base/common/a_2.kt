package com.tradplus.ads.base.common

import com.google.android.gms.tasks.OnSuccessListener

/**
 * The app's merged Task listener; kind tells what it does with target. Kind 1: target is a
 * function of the task's result, called on success (text recognition's result handler).
 */
class a_2(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }
}
