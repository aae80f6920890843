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

/**
 * Debug screen where each button hands a fixed index to TestClickHandler; indices 0 to 11 are each
 * used once, so a new button needs an unused index.
 */
class TestActivity : BaseActivity<ScrollTextBinding, DialogViewModel>() {
    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Goes through BaseActivity.setRequestedOrientation, which drops the request on Android
        // 8.0 when the window is translucent.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        binding!!.testPosition.setOnClick(
            TestClickHandler(
              this,
                4
            )
        )

        // Labels read the stored value once, when the view is built, so a label shows the state
        // from when this screen was opened.
        binding!!.tvTestPreinstallOn.text = "test preinstall on:${RemoteConfigDefaults.isPreinstallOff()}"
        binding!!.tvTestPreinstallOn.setOnClick(
            TestClickHandler(
              this,
                5
            )
        )
        binding!!.testNotify.setOnClick(
            TestClickHandler(
              this,
                6
            )
        )
        binding!!.floatingView.setOnClick(
            TestClickHandler(
              this,
                7
            )
        )
        binding!!.scope.setOnClick(
            TestClickHandler(
                this,
                8
            )
        )
        binding!!.noNetwork.setOnClick(
            TestClickHandler(
                this,
                9
            )
        )

        binding!!.fullNative.text = "btn only show full native：${PrefStore.getBoolean("YoeOJBaQSu", false)}"
        binding!!.fullNative.setOnClick(
            TestClickHandler(
                this,
                10
            )
        )
        binding!!.testOnlyBanner2.text = "only banner2:${PrefStore.getBoolean("CACRIEtzFy", false)}"
        binding!!.testOnlyBanner2.setOnClick(
            TestClickHandler(
                this,
                11
            )
        )

        binding!!.firebaseCrash.setOnClick(n0_2.K)

        binding!!.showDiscount.text = "show discount every time：${PrefStore.getBoolean("cRTtkAWLKm", false)}"
        binding!!.showDiscount.setOnClick(
            TestClickHandler(
              this,
                0
            )
        )
        // Unlike the other switches this is an int setting, shown as 0 when nothing is stored.
        binding!!.testDsChoose.text = "ds_choose：${PrefStore.getInt("at_ds_choose", 0)}"
        binding!!.testDsChoose.setOnClick(
            TestClickHandler(
              this,
                1
            )
        )
        binding!!.testNoCd.text = "no cd：${PrefStore.getBoolean("MuCWyZkoaQ", false)}"
        binding!!.testNoCd.setOnClick(
            TestClickHandler(
              this,
                2
            )
        )
        binding!!.testSync.text = "test sync：${PrefStore.getBoolean("nfldzgnwqlrkt", false)}"
        binding!!.testSync.setOnClick(
            TestClickHandler(
              this,
                3
            )
        )
    }

}
