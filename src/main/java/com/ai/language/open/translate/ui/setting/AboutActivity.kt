/*
 * Sets up the about screen entirely in initData. The status bar's mode and colour follow night
 * mode, and the root is padded by the status-bar height. The code fills in a version label and
 * attaches AboutPageClickListener variants 0, 1 and 2 to three views.
 */
package com.ai.language.open.translate.ui.setting

import android.os.Bundle
import com.ai.language.open.translate.ui.base.BaseActivity
import app.ui.binding.PhraseItemBinding
import app.dialog.DialogViewModel
import app.ui2.AboutPageClickListener
import app.ui.ViewBoundsKt
import app.statusbar.StatusBarUtils

class AboutActivity : BaseActivity<PhraseItemBinding, DialogViewModel>() {

    override fun initData() {
        setStatusBarDarkMode(!ViewBoundsKt.isNightMode(this))
        StatusBarUtils.setStatusBarColor(this, getColor(2131100504))
        val statusH = ViewBoundsKt.getStatusBarHeight()
        // Top padding keeps the content below the status bar.
        binding.root.setPadding(0, statusH, 0, 0)

        binding.actionText.text = "v1.3.2"
        ViewBoundsKt.setClickListener(binding.iconImage, AboutPageClickListener(this, 0))
        ViewBoundsKt.setClickListener(binding.titleText, AboutPageClickListener(this, 1))
        ViewBoundsKt.setClickListener(binding.subtitleText, AboutPageClickListener(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
