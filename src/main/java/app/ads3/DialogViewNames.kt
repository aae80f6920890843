package app.ads3

import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.ItemInfoBinding
import app.ui.binding.TextPairBinding

// The views of the two dialogs here under the names the dialogs use for them (the bindings keep
// their views in the layouts' id order).

/** The quit dialog (AdPromptDialog): its stay button. */
internal val TextPairBinding.btnCancel: TextView get() = titleText

/** The quit dialog: its leave button. */
internal val TextPairBinding.btnConfirm: TextView get() = subtitleText

/** The quit dialog: the area of its native ad. */
internal val TextPairBinding.rlAd: RelativeLayout get() = detailLayout

/** The no-network dialog (LoadingDialog): its close icon. */
internal val ItemInfoBinding.ivClose: AppCompatImageView get() = iconOne

/** The no-network dialog: its retry button. */
internal val ItemInfoBinding.btnTry: AppCompatTextView get() = actionText

/** The no-network dialog: the text beside the no-network picture. */
internal val ItemInfoBinding.timeText: AppCompatTextView get() = nameText
