/*
 * Shows an intro screen for the chat feature with a confirm button and a language button, both
 * handled by GuideClickListener. Each resume syncs lastLanguage with FileSettings.currentLanguage
 * and reports a change only after the first sync. When guideStep is 2, it also rebuilds the prompt
 * text with the current language label.
 */
package com.ai.language.open.translate.ui.conversation

import android.os.Bundle
import androidx.core.text.buildSpannedString
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import app.analytics.AnalyticsReporter
import app.chat.GuideClickListener
import app.chat.*
import app.dialog.DialogViewModel
import app.startup2.StartupTask
import app.statusbar.StatusBarUtils
import app.translate.FileSettings
import app.ui.isDarkMode
import app.ui.setSafeClickListener
import app.ui.binding.InfoPanelBinding
import com.bumptech.glide.d_2

class ChatMateFirstGuideActivity : BaseActivity<InfoPanelBinding, DialogViewModel>() {
    /**
     * Null until the first resume, so the initial language is not reported as a change.
     */
    var lastLanguage: String? = null

    /**
     * Starts at 1; thirdText is refreshed only at step 2.
     */
    @ChatMateType
    var guideStep: Int = 1

    override fun onResume() {
        super.onResume()

        updateLanguageText()
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.trackEvent("AT_Bot_intro", null)
        setStatusBarDarkMode(!isDarkMode())
        StatusBarUtils.setStatusBarColor(this, getColor(R.color.color_aa7e03))
        binding.btnConfirm.setSafeClickListener(GuideClickListener(this, 0))
        binding.btnLang.setSafeClickListener(GuideClickListener(this, 1))
    }

    fun updateLanguageText() {
        if (lastLanguage != FileSettings.currentLanguage) {
            if (lastLanguage != null) AnalyticsReporter.trackEventWithArg(
                "AT_Bot_change_lang",
                "intro"
            )

            lastLanguage = FileSettings.currentLanguage
        }

        val label = FileSettings.getLanguageLabel()

        if (guideStep == 2) {
            // The prompt embeds the language label, and d_2.h is then applied to the builder with
            // that label.
            val str = buildSpannedString {
                append(
                    getString(
                        R.string.try_saying, label
                    )
                )
                d_2.h(
                    this,
                    label,
                    0,
                    false,
                    getColor(R.color.color_155CF3),
                    StartupTask.ACTION_FOURTEEN,
                    22
                )
            }
            binding.thirdText.text = str
        }
    }
}
