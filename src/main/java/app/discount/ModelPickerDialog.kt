/*
 * Lets the user pick one of three model types and stores the pick as an int in PrefStore, under a
 * key chosen by setModelType. If setModelType is never called, the default key is used and the
 * flag snapshot stays false. setUpListeners wires ClickHandler to the rows and to the status
 * event. updateSelectionUi reads the stored value back through resolveDefaultType and marks it;
 * after a tap, DelayedDismissCoroutine reports the value and closes the dialog.
 */
package app.discount

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseVbDialogFragment
import app.dialog.DialogViewModel
import app.ui.onViewClicked
import app.language.ModelType
import app.ui.binding.StatusCardBinding
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults.isDsChooseEnabled
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModelPickerDialog : BaseVbDialogFragment<StatusCardBinding, DialogViewModel>() {

    // 0 标准，1 GPT，2 DeepSeek
    var selectedType = 0
    /**
     * pendingType is what the stored value resolves to, and it drives the icons and the reported
     * result. selectedType is the last tapped row, committed later once the flag turns on.
     */
    var pendingType = 0
    var selectedKey = "diHbkWtwgD"
    var onSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getBindingClass(): Class<StatusCardBinding> = StatusCardBinding::class.java

    /**
     * When isDsChooseEnabled is true, the row clicked as index 2 and its parts are hidden. This
     * matches resolveDefaultType, which then turns a stored 2 into 0.
     */
    override fun setUpViews() {
        if (isDsChooseEnabled()) {
            binding!!.dividerTwo.visibility = View.GONE
            binding!!.iconOne.visibility = View.GONE
            binding!!.iconTwo.visibility = View.GONE
            binding!!.labelText.visibility = View.GONE
            binding!!.valueText.visibility = View.GONE
            binding!!.dividerFour.visibility = View.GONE
        }
        updateSelectionUi(false)
    }

    /**
     * Resets the icons, re-resolves pendingType and shows the single icon for it. With autoClose,
     * the started job is kept in job so the event handler can see that a close is pending.
     */
    fun updateSelectionUi(autoClose: Boolean) {
        val views = binding!!
        views.iconThree.visibility = View.GONE
        views.iconTwo.visibility = View.GONE
        views.iconFour.visibility = View.VISIBLE
        resolveDefaultType()
        when (pendingType) {
            1 -> {
                views.iconThree.visibility = View.VISIBLE
                views.iconTwo.visibility = View.GONE
                views.iconFour.visibility = View.GONE
            }
            2 -> {
                views.iconThree.visibility = View.GONE
                views.iconTwo.visibility = View.VISIBLE
                views.iconFour.visibility = View.GONE
            }
            0 -> {
                views.iconThree.visibility = View.GONE
                views.iconTwo.visibility = View.GONE
                views.iconFour.visibility = View.VISIBLE
            }
        }
        if (autoClose) {
            job = lifecycleScope.launch(block = DelayedDismissCoroutine(this))
        }
    }

    /**
     * Starts at 0 and returns early if the key is missing. A stored 1 gives 1. A stored 2 gives 2,
     * unless isDsChooseEnabled is true; then it gives 0 and writes 0 back. Any other value, such
     * as 7, leaves 0.
     */
    fun resolveDefaultType() {
        pendingType = 0
        with(PrefStore) {
            if (!containsKey(selectedKey)) return
            when (getInt(selectedKey, 0)) {
                1 -> {
                    pendingType = 1
                }
                2 -> {
                    // DeepSeek 不可选时退回标准
                    if (isDsChooseEnabled()) {
                        pendingType = 0
                        put(0, selectedKey)
                    } else pendingType = 2
                }
                0 -> {
                    pendingType = 0
                }
            }
        }
    }

    override fun getViewModelClass(): Class<DialogViewModel> = DialogViewModel::class.java

    override fun setUpListeners() {
        lifecycleScope.launch(block = LifecycleWaitCoroutine(this))
        val views = binding!!
        views.dividerOne.onViewClicked(ClickHandler(this, 1))
        views.dividerTwo.onViewClicked(ClickHandler(this, 2))
        views.dividerThree.onViewClicked(ClickHandler(this, 3))
        views.root.onViewClicked(ClickHandler(this, 4))
    }

    var featureEnabled: Boolean = false
    var job: Job? = null

    override fun onResume() {
        super.onResume()
        if (!featureEnabled && PrefStore.getInt("zsgjwlti", 0) == 1) {
            PrefStore.put(selectedType, selectedKey)
            onSelected?.invoke(selectedType)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Ordinals 1 and 2 get their own keys, and all other ordinals share the default key, so each
     * keeps its own choice.
     */
    fun setModelType(enum: ModelType) {
        selectedKey = when (enum.ordinal) {
            1 -> "XBTBKQNrxr"
            2 -> "nXvqISirWE"
            else -> "diHbkWtwgD"
        }
        featureEnabled = PrefStore.getInt("zsgjwlti", 0) == 1
    }
}
