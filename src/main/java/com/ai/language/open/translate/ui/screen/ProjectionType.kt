/*
 * Declares ProjectionType, a marker annotation kept at runtime for reflection.
 */
package com.ai.language.open.translate.ui.screen

@Retention(
    AnnotationRetention.RUNTIME
)
annotation class ProjectionType
