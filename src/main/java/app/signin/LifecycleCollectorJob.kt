package app.signin

import androidx.lifecycle.LifecycleOwner
import app.translate.BooleanHolder
import app.translate.KeyedJobRegistry

/**
 * Subscribes [block] to [BooleanHolder] events, keyed by that class name,
 * for the lifecycle of this owner.
 */
suspend fun LifecycleOwner.lifecycleCollectorJob(block: (BooleanHolder) -> Unit) {
    // Keyed by class name, so renaming BooleanHolder changes which entries block receives.
    KeyedJobRegistry.collectOnLifecycle(lifecycle, BooleanHolder::class.java.name, block)
}
