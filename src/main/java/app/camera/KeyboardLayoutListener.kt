/*
 * Keeps the footer clear of the preview: on each global layout pass it compares header and preview
 * heights and, when the header exceeds the preview by less than threshold, pulls footerLayout up
 * with a negative top margin; otherwise it clears that margin. lastHeight skips repeat work while
 * the footer height stays the same.
 */
package app.camera

import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.ui.binding.CameraLayoutBinding
import com.ai.language.open.translate.ui.camera.CameraTransActivity

// 布局监听：预览区域高度不足时上移底部布局
class KeyboardLayoutListener(private val activity: CameraTransActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var lastHeight = -1
    private val threshold = com.bumptech.glide.c_2.k(120).toInt()

    override fun onGlobalLayout() {
        if (activity.isActivityDestroyed()) return
        val binding = activity.binding as CameraLayoutBinding
        val footerHeight = binding.footerLayout.height
        try {
            // After a shift lastHeight holds the footer height, so this
            // compares against that value.
            if (lastHeight == footerHeight) return
            val headerHeight = binding.headerLayout.height
            val previewHeight = binding.cameraPreview.height
            if (previewHeight == 0) return

            // Example with a threshold of 100: header 500 and preview 450 give delta 50, which is
            // below 100, so offset = 450 - 500 + 100 = 50 and the top margin becomes -50.
            val delta = headerHeight - previewHeight
            if (delta < threshold) {
                lastHeight = footerHeight
                val offset = previewHeight - headerHeight + threshold
                (binding.footerLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, -offset, 0, 0)
            } else {
                lastHeight = binding.footerLayout.height
                (binding.footerLayout.layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, 0, 0, 0)
            }
            binding.footerLayout.requestLayout()
        } catch (t: Throwable) {
            // 布局调整失败时忽略
        }
    }
}
