package viewcompat

import android.content.ClipData
import android.view.ContentInfo
import android.view.View
import androidx.core.view.WindowInsetsCompat

/** A platform ContentInfo seen through androidx.core's ContentInfoCompat accessors. */
interface ContentInfoWrapper {
    fun getWrapped(): ContentInfo

    fun getClip(): ClipData

    fun getFlags(): Int

    fun getSource(): Int
}

/** androidx.core's WindowInsetsCompat. */
typealias WindowInsetsWrapper = WindowInsetsCompat

/** Called with a view's window insets; returns the insets to pass on. */
interface InsetsListener {
    fun onApplyInsets(view: View?, insets: WindowInsetsWrapper?): WindowInsetsWrapper?
}
