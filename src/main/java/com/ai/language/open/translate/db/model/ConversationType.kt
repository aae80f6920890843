/*
 * Declares a marker annotation with no members, readable at runtime through reflection.
 */
package com.ai.language.open.translate.db.model

@Retention(AnnotationRetention.RUNTIME)
annotation class ConversationType
