/*
 * Landscape screen that shows text passed in the "KEY_TEXT" extra. FileSettings applies its stored
 * settings when the view is set up and persists them on every stop. Two images forward clicks to
 * PhraseFullClickHandler with ids 0 and 1.
 */
package com.ai.language.open.translate.ui.phrase

import android.content.pm.ActivityInfo
import android.os.Bundle
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import app.translate.FileSettings
import app.ui.binding.ConstraintCardBinding
import app.ui.isSystemDarkMode
import app.ui.setSafeClickListener
import app.ui.statusBarHeight
import app.task.PhraseFullClickHandler
import app.task.TopicPickerViewModel
import app.statusbar.StatusBarUtils

class PhaseFullActivity : BaseActivity<ConstraintCardBinding, TopicPickerViewModel>() {

    override fun onStop() {
        super.onStop()

        // Saving on every stop keeps settings changed on this screen when the user leaves or the
        // app is backgrounded.
        FileSettings.persist()
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Locks the screen to landscape before any views are styled.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        setStatusBarDarkMode(!isSystemDarkMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.white))

        FileSettings.applyTo(this)

        binding.contentLayout.setPadding(0, statusBarHeight(), 0, 0)

        setSafeClickListener(binding.firstImage, PhraseFullClickHandler(this, 0))
        setSafeClickListener(binding.secondImage, PhraseFullClickHandler(this, 1))
    }

    override fun initData() {
        // A missing extra gives null, which TextView.setText shows as empty text.
        val stringExtra = intent.getStringExtra("KEY_TEXT")

        binding.label.setText(stringExtra)
    }
}
