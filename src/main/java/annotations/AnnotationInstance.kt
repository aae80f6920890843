package annotations

/** An annotation with its arguments (kotlin-reflect's AnnotationDescriptorImpl). */
typealias AnnotationInstance = kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl
