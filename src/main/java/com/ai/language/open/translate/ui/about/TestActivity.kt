/*
 * Builds a debug screen whose labelled text views each get a click handler, mostly a
 * TestClickHandler built from this activity and an integer, and whose labels show the current
 * values of several stored preferences and one remote-config check. All wiring and label text is
 * set once in initView. The companion's getBinding gives outside code the screen's binding.
 */
package com.ai.language.open.translate.ui.about

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.n0_2
import app.dialog.DialogViewModel
import app.handlers.TestClickHandler
import app.translate.PrefStore
import app.translate.RemoteConfigDefaults
import app.ui.setOnClick
import app.ui.binding.ScrollTextBinding
import com.ai.language.open.translate.ui.base.BaseActivity

class TestActivity : BaseActivity<ScrollTextBinding, DialogViewModel>() {
    /**
     * Nothing is loaded here; all setup happens in initView.
     */
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Follows device rotation; on Android 8 the base class drops this request when the window
        // is translucent.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        // The integers 0 to 11 each appear once in this method, one per view, so a new view needs
        // its own value.
        binding!!.labelTwo.setOnClick(
            TestClickHandler(
              this,
                4
            )
        )

        // Label texts are written only here, so each shows the value read when the screen was
        // created.
        binding!!.actionText.text = "test preinstall on:${RemoteConfigDefaults.isPreinstallOff()}"
        binding!!.actionText.setOnClick(
            TestClickHandler(
              this,
                5
            )
        )
        binding!!.noteText.setOnClick(
            TestClickHandler(
              this,
                6
            )
        )
        binding!!.subtitleText.setOnClick(
            TestClickHandler(
              this,
                7
            )
        )
        binding!!.titleText.setOnClick(
            TestClickHandler(
                this,
                8
            )
        )
        binding!!.valueTwo.setOnClick(
            TestClickHandler(
                this,
                9
            )
        )

        binding!!.bodyText.text = "btn only show full native：${PrefStore.getBoolean("YoeOJBaQSu", false)}"
        binding!!.bodyText.setOnClick(
            TestClickHandler(
                this,
                10
            )
        )
        binding!!.valueOne.text = "only banner2:${PrefStore.getBoolean("CACRIEtzFy", false)}"
        binding!!.valueOne.setOnClick(
            TestClickHandler(
                this,
                11
            )
        )

        // errorText alone takes n0_2.K instead of a TestClickHandler.
        binding!!.errorText.setOnClick(n0_2.K)

        binding!!.hintText.text = "show discount every time：${PrefStore.getBoolean("cRTtkAWLKm", false)}"
        binding!!.hintText.setOnClick(
            TestClickHandler(
              this,
                0
            )
        )
        binding!!.footerText.text = "ds_choose：${PrefStore.getInt("at_ds_choose", 0)}"
        binding!!.footerText.setOnClick(
            TestClickHandler(
              this,
                1
            )
        )
        binding!!.labelOne.text = "no cd：${PrefStore.getBoolean("MuCWyZkoaQ", false)}"
        binding!!.labelOne.setOnClick(
            TestClickHandler(
              this,
                2
            )
        )
        binding!!.valueThree.text = "test sync：${PrefStore.getBoolean("nfldzgnwqlrkt", false)}"
        binding!!.valueThree.setOnClick(
            TestClickHandler(
              this,
                3
            )
        )
    }

    /**
     * getBinding reads the non-null binding property, so calling it after onDestroy has cleared
     * mBinding throws a NullPointerException.
     */
    companion object {
        /** The screen's binding, for its click handler. */
        fun getBinding(activity: TestActivity): ScrollTextBinding = activity.binding
    }
}
