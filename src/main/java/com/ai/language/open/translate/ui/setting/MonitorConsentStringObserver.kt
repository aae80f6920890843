/*
 * Unregisters a shared-preferences listener when the observed lifecycle is destroyed; creation
 * does nothing, so the caller must register the listener itself.
 */
package com.ai.language.open.translate.ui.setting

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MonitorConsentStringObserver(
    private val preferences: SharedPreferences, private val listener: SharedPreferences.OnSharedPreferenceChangeListener,
) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = Unit
    override fun onDestroy(owner: LifecycleOwner) = preferences.unregisterOnSharedPreferenceChangeListener(listener)
}
