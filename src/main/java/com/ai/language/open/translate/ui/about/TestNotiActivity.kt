/*
 * Shows a second debug screen whose five text views each get a fixed click action, two from n0_2
 * and three ActionDispatcher variants, all wired once in initView. The companion's start opens it
 * from any context.
 */
package com.ai.language.open.translate.ui.about

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.n0_2
import app.dialog.DialogViewModel
import app.handlers.ActionDispatcher
import app.ui.setOnClick
import app.ui.binding.DetailTextBinding
import camera.CameraTransState
import com.ai.language.open.translate.ui.base.BaseActivity

class TestNotiActivity : BaseActivity<DetailTextBinding, DialogViewModel>() {
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        binding!!.firstText.setOnClick(n0_2.M)
        binding!!.secondText.setOnClick(n0_2.O)
        binding!!.thirdText.setOnClick(ActionDispatcher.VARIANT_0)
        binding!!.fourthText.setOnClick(ActionDispatcher.VARIANT_1)
        binding!!.fifthText.setOnClick(ActionDispatcher.VARIANT_2)
    }

    companion object {
        /**
         * Created once, when the companion is first used, and shared by all callers.
         */
        val DEFAULT_PADDING = CameraTransState(17, 0)

        /** Opens the notification test screen (TestActivity's "test notify"). */
        fun start(context: android.content.Context) {
            // Launches through an explicit Intent that carries no extras.
            context.startActivity(android.content.Intent(context, TestNotiActivity::class.java))
        }
    }
}
