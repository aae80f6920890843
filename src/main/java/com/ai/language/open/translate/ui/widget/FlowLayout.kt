package com.ai.language.open.translate.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * Lays its children out in rows that wrap at the end edge (tags, chips). The row layout is
 * material's FlowLayout.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.internal.FlowLayout(context, attrs)
