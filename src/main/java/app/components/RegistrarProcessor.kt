package app.components

import com.google.firebase.components.ComponentRegistrar

/** Hands out the components a registrar declares. */
interface RegistrarProcessor {
    fun getComponents(registrar: ComponentRegistrar): List<Any?>
}
