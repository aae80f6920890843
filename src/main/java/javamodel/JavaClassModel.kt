package javamodel

/** A Java class as kotlin-reflect models it. */
typealias JavaClassModel = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
