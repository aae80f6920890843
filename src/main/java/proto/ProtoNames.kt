package proto

// The metadata protobuf messages of annotations (kotlin-reflect's ProtoBuf).

typealias AnnotationProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation
typealias ValueProto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value
typealias ValueKind = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type
