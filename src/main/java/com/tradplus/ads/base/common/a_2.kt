package com.tradplus.ads.base.common

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import app.translate.TranslationManager

/**
 * The app's merged Task listener; kind tells what it does with target. Kind 1: target is a
 * function of the task's result, called on success (text recognition's result handler). Kind 0:
 * a translation model (target, its language) has been deleted, so the list of models on the
 * device is read again.
 */
class a_2(private val target: Any?, private val kind: Int) : OnSuccessListener<Any?>, OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        if (kind == 0) TranslationManager.loadAvailableModels()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Unit)(result)
    }
}
