package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The scroll container around the rating dialog's input; it scrolls its one child as a
 * ScrollView does.
 */
class InterceptScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)
