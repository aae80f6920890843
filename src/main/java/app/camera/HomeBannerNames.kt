package app.camera

import android.view.View
import android.widget.RelativeLayout
import app.ui.binding.ConstraintViewBinding

// Home's (MainActivity's) banner views under the names AdCallback's kind 10 reads: the banner
// container and the line above it.

val ConstraintViewBinding.iconFive: RelativeLayout
    get() = rlBanner

val ConstraintViewBinding.dividerView: View
    get() = vBannerLine
