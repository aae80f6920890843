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
import app.util.isDsChooseEnabled
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModelPickerDialog : BaseVbDialogFragment<StatusCardBinding, DialogViewModel>() {

    // 0 标准，1 GPT，2 DeepSeek
    var selectedType = 0
    /**
     * Read back from PrefStore by resolveDefaultType. It drives the marks and the value reported
     * on close.
     */
    var pendingType = 0
    /**
     * The PrefStore key the choice is stored under. setModelType picks one per ModelType ordinal.
     */
    var selectedKey = "diHbkWtwgD"
    var onSelected: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override val bindingClass: Class<StatusCardBinding> = StatusCardBinding::class.java

    override fun initViews() {
        // When isDsChooseEnabled is true, the whole type 2 row is hidden.
        if (isDsChooseEnabled()) {
            binding!!.vDeepseek.visibility = View.GONE
            binding!!.ivDeepseek.visibility = View.GONE
            binding!!.ivDeepseekSelect.visibility = View.GONE
            binding!!.tvDeepseek.visibility = View.GONE
            binding!!.tvDeepseekDesc.visibility = View.GONE
            binding!!.tvDeepseekTag.visibility = View.GONE
        }
        updateSelectionUi(false)
    }

    fun updateSelectionUi(autoClose: Boolean) {
        val views = binding!!
        views.ivGptSelect.visibility = View.GONE
        views.ivDeepseekSelect.visibility = View.GONE
        views.ivStandardSelect.visibility = View.VISIBLE
        // Any stored value other than 1 or 2 leaves pendingType at 0 and shows the standard mark.
        resolveDefaultType()
        when (pendingType) {
            1 -> {
                views.ivGptSelect.visibility = View.VISIBLE
                views.ivDeepseekSelect.visibility = View.GONE
                views.ivStandardSelect.visibility = View.GONE
            }
            2 -> {
                views.ivGptSelect.visibility = View.GONE
                views.ivDeepseekSelect.visibility = View.VISIBLE
                views.ivStandardSelect.visibility = View.GONE
            }
            0 -> {
                views.ivGptSelect.visibility = View.GONE
                views.ivDeepseekSelect.visibility = View.GONE
                views.ivStandardSelect.visibility = View.VISIBLE
            }
        }
        if (autoClose) {
            // Taps pass true. initViews passes false, so opening the dialog does not start a
            // close.
            job = lifecycleScope.launch(block = DelayedDismissCoroutine(this))
        }
    }

    fun resolveDefaultType() {
        pendingType = 0
        with(PrefStore) {
            // A missing key leaves pendingType at 0 and writes nothing.
            if (!containsKey(selectedKey)) return
            when (getInt(selectedKey, 0)) {
                1 -> {
                    pendingType = 1
                }
                2 -> {
                    // DeepSeek 不可选时退回标准
                    if (isDsChooseEnabled()) {
                        pendingType = 0
                        // The stored value is rewritten too, so later reads also get 0.
                        put(0, selectedKey)
                    } else pendingType = 2
                }
                0 -> {
                    pendingType = 0
                }
            }
        }
    }

    override val viewModelClass: Class<DialogViewModel> = DialogViewModel::class.java

    override fun setUpListeners() {
        lifecycleScope.launch(block = LifecycleWaitCoroutine(this))
        val views = binding!!
        views.vGpt.onViewClicked(ClickHandler(this, 1))
        views.vDeepseek.onViewClicked(ClickHandler(this, 2))
        views.vStandard.onViewClicked(ClickHandler(this, 3))
        // Index 4: a root tap closes without saving.
        views.root.onViewClicked(ClickHandler(this, 4))
    }

    var featureEnabled: Boolean = false
    var job: Job? = null

    override fun onResume() {
        super.onResume()
        // Same check as the purchase event branch, repeated whenever the dialog resumes.
        if (!featureEnabled && PrefStore.getInt("zsgjwlti", 0) == 1) {
            PrefStore.put(selectedType, selectedKey)
            onSelected?.invoke(selectedType)
            dismissAllowingStateLoss()
        }
    }

    fun setModelType(enum: ModelType) {
        // Unknown ordinals share the key used by default.
        selectedKey = when (enum.ordinal) {
            1 -> "XBTBKQNrxr"
            2 -> "nXvqISirWE"
            else -> "diHbkWtwgD"
        }
        featureEnabled = PrefStore.getInt("zsgjwlti", 0) == 1
    }
}
