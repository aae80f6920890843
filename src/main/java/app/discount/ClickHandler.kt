/*
 * Acts as both the status-event handler (index 0) and the row click listener (indexes 1 to 4) for
 * ModelPickerDialog, reading and writing the dialog's selection state and PrefStore. A committed
 * tap stores the chosen type under selectedKey and then calls updateSelectionUi(true), which
 * redraws and schedules the auto close.
 */
package app.discount

import android.content.Intent
import android.view.View
import app.translate.PrefStore
import com.ai.language.open.translate.ui.discount.DiscountMainActivity

// 0：事件回调；1 GPT、2 DeepSeek、3 标准：选择；其他：关闭
class ClickHandler(
    private val owner: ModelPickerDialog,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> with(owner) {
                // Commits the last tapped type only when the flag was not 1 at setModelType time
                // but is 1 now. Otherwise, while the auto-close job runs, it only re-resolves
                // pendingType.
                if (!featureEnabled && PrefStore.getInt("zsgjwlti", 0) == 1) {
                    PrefStore.put(selectedType, selectedKey)
                    onSelected?.invoke(selectedType)
                    dismissAllowingStateLoss()
                } else if (job?.isActive == true) {
                    resolveDefaultType()
                }
            }
            else -> (p1 as View).handleClick()
        }
    }

    fun View.handleClick() {
        when (index) {
            1 -> {
                owner.selectedType = 1
                // Tapping the already stored type returns with no save or redraw, though
                // selectedType still changes.
                if (owner.pendingType == 1) return
                // Without the flag, nothing is saved here. DiscountMainActivity opens, and
                // selectedType waits for onResume or the event handler to commit it.
                if (PrefStore.getInt("zsgjwlti", 0) != 1) {
                    owner.context?.let {
                        val intentMain = Intent(owner.context, DiscountMainActivity::class.java).apply {
                            putExtra("likenncuvshbcsa", 6)
                        }
                        it.startActivity(intentMain)
                    }
                    return
                }
                PrefStore.put(1, owner.selectedKey)
            }
            2 -> {
                owner.selectedType = 2
                if (owner.pendingType == 2) return
                if (PrefStore.getInt("zsgjwlti", 0) != 1) {
                    owner.context?.let {
                        val intentMain = Intent(owner.context, DiscountMainActivity::class.java).apply {
                            putExtra("likenncuvshbcsa", 10)
                        }
                        it.startActivity(intentMain)
                    }
                    return
                }
                PrefStore.put(2, owner.selectedKey)
            }

            3 -> {
                owner.selectedType = 0
                if (owner.pendingType == 0) return
                PrefStore.put(0, owner.selectedKey)
            }
            else -> {
                owner.dismissAllowingStateLoss()
                return
            }
        }
        owner.updateSelectionUi(true)
    }
}
