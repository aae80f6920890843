/*
 * Builds a feedback form with two text fields, three image slots, a back button and a submit
 * button. initView pads the layout below the status bar, fills three lists with each slot's
 * container, thumbnail and delete button in slot order, and attaches to each view a
 * ReportClickListener or CharCountWatcher that holds this activity and an integer code. Picked
 * images arrive through pickImageLauncher, and imageUris stores them by slot. updateSubmitState
 * and updateImageCount refresh the submit button and the counter text from the current field and
 * slot state.
 */
package com.ai.language.open.translate.ui.feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.binding.ProfileFormBinding
import picker.PickResultCallback
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import com.facebook.c0_2
import androidx.activity.result.contract.ActivityResultContracts
import app.dialog.LoadingDialog
import app.ui.isDarkMode
import app.ui.setSafeClickListener
import app.feedback.CharCountWatcher
import app.feedback.FeedbackViewModel
import report.ReportClickListener
import app.statusbar.StatusBarUtils

class ReportActivity : BaseActivity<ProfileFormBinding, FeedbackViewModel>() {

    @JvmField
    var imagePicker: LoadingDialog? = null
    var selectedCount = 0
    val thumbnailViews = ArrayList<View>()
    val imageContainers = ArrayList<View>()
    val deleteButtons = ArrayList<View>()
    /**
     * Holds one entry per image slot, where null means the slot is empty, so its fixed size of 3
     * matches the three slot views.
     */
    val imageUris = arrayOfNulls<Uri>(3)
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent(), PickResultCallback(this, 5))

    // Submit is enabled only when both fields are filled in.
    fun updateSubmitState() {
        // A null text counts as length 0, so a name of "a" with an empty email leaves submit
        // disabled.
        binding.tvSubmit.isEnabled =
            (binding.nameInput.text?.length ?: 0) > 0 && (binding.emailInput.text?.length ?: 0) > 0
    }

    fun updateImageCount() {
        // Counts filled slots wherever they sit, so URIs in slots 0 and 2 show "2/3".
        var count = 0
        for (i in 0 until 3) {
            if (imageUris[i] != null) {
                count++
            }
        }
        binding.imageCountText.text = "$count/3"
    }

    override fun createViewModel(): FeedbackViewModel =
        c0_2(this).v(FeedbackViewModel::class.java) as FeedbackViewModel

    override fun createBinding(): ProfileFormBinding =
        ProfileFormBinding.inflate(layoutInflater)

    override fun initData() {
        // Nothing to load; the screen is set up in initView.
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusHeight = StatusBarUtils.getStatusBarHeight()
        // Top padding equal to the status bar height keeps the content from drawing under it.
        binding.root.setPadding(0, statusHeight, 0, 0)
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.md_theme_surface))
        // Light status bar mode is turned on only outside dark mode.
        StatusBarUtils.setStatusBarLightMode(this, !isDarkMode(this))
        // Each list is filled in slot order, so index 0, 1 and 2 refer to the same slot across all
        // three lists.
        imageContainers.add(binding.clImg1)
        imageContainers.add(binding.clImg2)
        imageContainers.add(binding.clImg3)
        thumbnailViews.add(binding.thumbnailOne)
        thumbnailViews.add(binding.thumbnailTwo)
        thumbnailViews.add(binding.thumbnailThree)
        deleteButtons.add(binding.ivDelImg1)
        deleteButtons.add(binding.ivDelImg2)
        deleteButtons.add(binding.ivDelImg3)

        // Every view shares one listener type, and the integer code tells each target apart.
        setSafeClickListener(binding.ivBack, ReportClickListener(this, 0))

        setSafeClickListener(binding.clImg1, ReportClickListener(this, 1))
        setSafeClickListener(binding.clImg2, ReportClickListener(this, 2))
        setSafeClickListener(binding.clImg3, ReportClickListener(this, 3))

        setSafeClickListener(binding.ivDelImg1, ReportClickListener(this, 4))
        setSafeClickListener(binding.ivDelImg2, ReportClickListener(this, 5))
        setSafeClickListener(binding.ivDelImg3, ReportClickListener(this, 6))

        setSafeClickListener(binding.tvSubmit, ReportClickListener(this, 8))

        // The name field uses code 1 and the email field uses code 0.
        binding.nameInput.addTextChangedListener(CharCountWatcher(this, 1))
        binding.emailInput.addTextChangedListener(CharCountWatcher(this, 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /** Opens the feedback form. */
        fun start(context: Context) {
            context.startActivity(Intent(context, ReportActivity::class.java))
        }
    }
}
