/*
 * Extends PopupWindow with two source-retained annotation types for vertical and horizontal
 * positions; the class itself adds no behaviour.
 */
package com.ai.language.open.translate.ui.base

import android.content.Context
import android.widget.PopupWindow

class RelativePopupWindow(context: Context?) : PopupWindow(context) {
    @Retention(AnnotationRetention.SOURCE)
    annotation class VerticalPosition

    @Retention(AnnotationRetention.SOURCE)
    annotation class HorizontalPosition

}
