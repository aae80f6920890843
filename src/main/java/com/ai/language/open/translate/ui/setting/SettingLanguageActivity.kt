/*
 * Shows a list of languages from LanguageViewModel. initView pads the root below the status bar
 * and attaches the adapter. initData then wires the icon's click handler, asks the view model to
 * load languages and observes its result through LanguageSelectCallback variant 1.
 */
package com.ai.language.open.translate.ui.setting

import android.os.Bundle
import app.chat.FunctionObserverWrapper
import com.ai.language.open.translate.ui.base.BaseActivity
import app.ui.binding.RecyclerImageBinding
import app.ui2.LanguageAdapter
import app.ui2.LanguageSelectCallback
import app.ui2.LanguageViewModel
import app.ui.ViewBoundsKt
import app.statusbar.StatusBarUtils

class SettingLanguageActivity : BaseActivity<RecyclerImageBinding, LanguageViewModel>() {
    /**
     * Created along with the activity and attached to the list in initView.
     */
    val adapter = LanguageAdapter(this)

    override fun initData() {
        ViewBoundsKt.setClickListener(binding.icon, LanguageSelectCallback(this, 0))
        viewModel.loadLanguages()
        viewModel.result.observe(this, FunctionObserverWrapper(14, LanguageSelectCallback(this, 1)))
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarDarkMode(!ViewBoundsKt.isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(2131100504))
        val statusH = ViewBoundsKt.getStatusBarHeight()
        binding.root.setPadding(0, statusH, 0, 0)

        binding.list.adapter = adapter
    }
}
