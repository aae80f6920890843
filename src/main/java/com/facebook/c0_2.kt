package com.facebook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** The ViewModel lookup that callers name c0_2: v(cls) is the owner's ViewModel of that class. */
class c0_2(owner: ViewModelStoreOwner) {
    private val provider = ViewModelProvider(owner)

    fun <T : ViewModel> v(modelClass: Class<T>): T = provider.get(modelClass)
}
