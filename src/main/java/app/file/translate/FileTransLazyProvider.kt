/*
 * Builds views on demand for the file-translation screen, choosing by index. Indexes 0, 1, 3 and 4
 * return panels from the activity's main binding. Index 2 inflates a card whose icon runs click
 * action 0. Any other index clicks panel one's text view and returns Unit.
 */
package app.file.translate

import app.ui.binding.CardItemBinding
import app.ui.onClick
import com.ai.language.open.translate.ui.file.FileTransActivity

class FileTransLazyProvider<T>(
  val activity: FileTransActivity,
  val index: Int,
) : Function0<T> {
  /**
   * The result is cast to T without a check. A caller whose T does not match what its index
   * returns gets a ClassCastException where it uses the value, not here.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): T {
    return (when (index) {
      0 -> {
        activity.getMainBinding().panelOne
      }

      1 -> {
        activity.getMainBinding().panelTwo
      }

      2 -> {
        CardItemBinding.inflate(activity.layoutInflater).apply {
          iconImage.onClick(FileTransClickListener(activity, 0))
        }
      }

      3 -> {
        activity.getMainBinding().panelThree
      }

      4 -> {
        activity.getMainBinding().panelFour
      }

      else -> {
        activity.getMainBinding().panelOne.textView.performClick()
        Unit
      }
    }) as T
  }
}
