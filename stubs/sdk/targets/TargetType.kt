// A stand-in for the CameraX use case DelegatingHolder's kind-4 config targets, not the real SDK.
package targets

class TargetType
