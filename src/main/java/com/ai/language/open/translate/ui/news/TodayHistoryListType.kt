/*
 * Declares a memberless marker annotation that remains readable through reflection at run time.
 */
package com.ai.language.open.translate.ui.news

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class TodayHistoryListType
