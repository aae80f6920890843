/*
 * Runtime-retained marker with no members, placed on sessionType and guideStep.
 */
package com.ai.language.open.translate.ui.conversation

@Retention(AnnotationRetention.RUNTIME)
internal annotation class ChatMateType
