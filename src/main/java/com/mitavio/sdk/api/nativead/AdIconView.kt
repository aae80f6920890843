/*
 * Supplies an empty RelativeLayout to hold a native ad icon, created in code or inflated from XML.
 */
package com.mitavio.sdk.api.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Native Ad Icon View
 */
class AdIconView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
}
