package app.file.translate

import app.ui.binding.CardItemBinding
import app.view.onClick
import com.ai.language.open.translate.ui.file.FileTransActivity

/**
 * Index selects which binding invoke returns.
 */
class FileTransLazyProvider(
  val activity: FileTransActivity,
  val index: Int,
) : Function0<Any> {
  override fun invoke(): Any {
    return when (index) {
      0 -> {
        activity.mainBinding.layoutPick
      }

      1 -> {
        activity.mainBinding.layoutProcess
      }

      2 -> {
        // Inflates a new card on every call; its close button maps to click action 0.
        CardItemBinding.inflate(activity.layoutInflater).apply {
          ivClose.onClick(FileTransClickListener(activity, 0))
        }
      }

      3 -> {
        activity.mainBinding.layoutResult
      }

      4 -> {
        activity.mainBinding.layoutFail
      }

      else -> {
        // Fallback returns Unit, not a binding, after clicking the failure view.
        activity.failBinding.value.textView.performClick()
        Unit
      }
    }
  }
}
