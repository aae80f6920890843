package app.translate

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/** Sets the binding's lifecycle owner (the same as binding.lifecycleOwner = owner). */
fun setLifecycleOwner(binding: ViewBinding, owner: LifecycleOwner?) {
    binding.lifecycleOwner = owner
}

/** The same, called on the binding (BaseFragment). */
@JvmName("setBindingLifecycleOwner")
fun ViewBinding.setLifecycleOwner(owner: LifecycleOwner?) = setLifecycleOwner(this, owner)
