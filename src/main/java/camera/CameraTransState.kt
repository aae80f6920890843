package camera

/** A merged state holder of the camera code; TestNotiActivity keeps one instance (kind 17). */
class CameraTransState(@JvmField val kind: Int, marker: Int)
