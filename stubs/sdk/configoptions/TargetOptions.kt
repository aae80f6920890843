// A stand-in for CameraX's target-config option keys, not the real SDK.
package configoptions

object TargetOptions {
    const val targetClassKey = "camerax.core.target.class"
    const val targetNameKey = "camerax.core.target.name"
}
