/*
 * Gathers static helpers for the purchase and upsell-dialog flow, plus helpers that build compiler
 * types. logPurchase builds a PayRequest, saves it and launches PurchaseFlowJob while the
 * in-progress flag is clear; dismissDialogs closes loading dialogs by host kind, saves the request
 * and calls maybeShowInterstitial with resume. Dialog display is gated by canShowDialog, which
 * reads GuidePrompter flags and is used by showDialogAfterDelay and checkDailyPrompt. retryCount,
 * purchaseInProgress and lastRunTime live in the companion and are shared by every caller.
 */
package app.translate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.billing.ActivityFinishTask
import app.billing.BillingManager
import app.billing.SubscriptionBillingManager
import app.billing.SubscriptionDialog
import app.data2.PayRequest
import app.discount2.FetchRemoteConfigTask
import app.discount2.PurchaseFlowJob
import app.discount2.PurchaseHost
import app.discount2.ScheduleTask
import app.translate.ToastUtils
import app.translate.ToastUtils as Toaster
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.base.BaseActivity
import com.ai.language.open.translate.ui.discount.DiscountActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import com.android.billingclient.api.Purchase
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilterKt
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntegerLiteralTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils

class TranslateHelper() : PlatformDependentDeclarationFilter {

    constructor(placement: String) : this()

    companion object {
        // Each of these fields holds a separate instance; the class keeps no instance state, so
        // they all behave the same.
        @JvmField
        val typeFactory = TranslateHelper()

        @JvmField
        val floatParser = TranslateHelper()

        @JvmField
        val responseConverter = TranslateHelper()

        @JvmField
        val billing = TranslateHelper()

        @JvmField
        val corruptionHandler = TranslateHelper()

        @JvmField
        val sixthInstance = TranslateHelper()

        @JvmField
        val contextKey = TranslateHelper()

        @JvmField
        val nullFlag = TranslateHelper()

        // Counts ScheduleTask launches since the last resume; maybeShowInterstitial stops
        // non-visible launches once it exceeds 15, and a resume call sets it back to 0.
        @JvmField
        var retryCount = 0

        // 防止用户点击太快，多次支付
        @JvmField
        var purchaseInProgress = false

        // 上次执行时间
        @JvmField
        var lastRunTime = 0L

        /**
         * 关闭相关弹窗，保存支付数据并重新调度任务
         */
        @JvmStatic
        fun dismissDialogs(payRequest: PayRequest?, host: PurchaseHost?) {
            // A null host skips the dismissal step, but the request is still saved and scheduling
            // still runs.
            if (host != null) {
                val callback = host as com.facebook.internal.g_2
                val target = callback.u
                // The value of n picks the cast applied to u; a value that does not match the real
                // type of u throws ClassCastException.
                when (callback.n) {
                    0 -> {
                        for (loader in (target as BillingManager).listeners) {
                            // Listeners are handled only while the blocking-dialog flag is set;
                            // the flag is not cleared inside the loop, so every non-null listener
                            // is handled in the same pass.
                            if (loader != null && GuidePrompter.blockingDialogShowing) {
                                loader.dialog.getLoadingDialog().dismiss()
                                Toaster.show(2131820990)
                            }
                        }
                    }
                    1 -> {
                        (target as DiscountMainActivity).adapter.dismiss()
                        Toaster.show(2131821009)
                    }
                    2 -> {
                        (target as SubscriptionDialog).getLoadingDialog().dismiss()
                        Toaster.show(2131821009)
                    }
                    else -> {
                        // Only pairs with a non-null second element are handled; the holder's kind
                        // 0 finishes a DiscountActivity, any other kind hides content on a
                        // DiscountMainActivity.
                        for (pair in (target as SubscriptionBillingManager).listeners) {
                            val action = pair.second
                            if (action != null) {
                                val holder = action as ActivityFinishTask
                                when (holder.kind) {
                                    0 -> {
                                        val activity = holder.activity as DiscountActivity
                                        // Destroyed or finishing activities are skipped, so their
                                        // dialogs are never touched after teardown.
                                        if (!activity.isDestroyed && !activity.isFinishing) {
                                            activity.loadingDialog.dismiss()
                                            Toaster.showLong(2131820913)
                                            activity.finish()
                                        }
                                    }
                                    else -> {
                                        val activity = holder.activity as DiscountMainActivity
                                        if (!activity.isDestroyed && !activity.isFinishing) {
                                            activity.adapter.dismiss()
                                            activity.hideContent()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Saves under the same key that logPurchase uses; resume = true resets retryCount and
            // bypasses the 30-second throttle.
            PrefStore.put(payRequest, "liakdenncaHAuvshbcsa")
            maybeShowInterstitial(resume = true)
        }

        /**
         * 未请求引导时直接显示订阅弹窗，否则延迟后检查每日提示
         */
        @JvmStatic
        suspend fun showDialogAfterDelay(helper: TranslateHelper, activity: BaseActivity<*, *>) {
            try {
                // When guides were not requested, the dialog is shown right away instead of after
                // the delay.
                if (!GuidePrompter.guidesRequested) {
                    if (!canShowDialog()) {
                        return
                    }
                    // The flag is set before show(), so canShowDialog turns away other dialogs
                    // while this one is up.
                    GuidePrompter.blockingDialogShowing = true
                    val dialog = SubscriptionDialog(activity)
                    dialog.source = 1
                    WeakReference(dialog)
                    dialog.show()
                    return
                }
                // Otherwise waits 500 ms and runs the daily check; helper is only passed through.
                delay(500L)
                checkDailyPrompt(helper)
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (t: Throwable) {
                t.stackTraceToString()
                GuidePrompter.blockingDialogShowing = false
            }
        }

        /**
         * 距上次记录超过 23 小时且当前没有弹窗时，启动远程配置任务
         */
        @JvmStatic
        fun checkDailyPrompt(helper: TranslateHelper) {
            try {
                // -1 means no time is stored. Example: a stored time 23.5 hours ago passes the
                // check, while 22 hours ago does not; canShowDialog runs only after the time test
                // passes, so pendingCount grows only then.
                val lastTime = PrefStore.getLong("Yaoaadliidfa8dkgdsdagasdaSdRhu", -1L)
                if ((lastTime == -1L || System.currentTimeMillis() - lastTime >= TimeUnit.HOURS.toMillis(23L))
                    && canShowDialog()
                ) {
                    kotlinx.coroutines.MainScope().launch(kotlinx.coroutines.Dispatchers.IO) { FetchRemoteConfigTask() }
                }
            } catch (t: Throwable) {
                t.stackTraceToString()
            }
        }

        @JvmStatic
        fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType {
            // Equal bounds collapse to the lower bound itself; for example, bounds A and A return
            // A rather than a flexible A..A.
            if (lowerBound == upperBound) {
                return lowerBound
            }
            return FlexibleTypeImpl(lowerBound, upperBound)
        }

        @JvmStatic
        fun getSubtitleRes(count: Int?): Int {
            // A count of 1, 3 or 12 gets its own subtitle; null or any other value, such as 6,
            // falls back to subtitle1.
            return when (count) {
                1 -> R.string.version_scan_vip_subtitle5
                3 -> R.string.version_scan_vip_subtitle10
                12 -> R.string.version_scan_vip_subtitle12
                else -> R.string.version_scan_vip_subtitle1
            }
        }

        @JvmStatic
        fun integerLiteralType(attributes: TypeAttributes, constructor: IntegerLiteralTypeConstructor): SimpleType {
            // Builds a non-nullable type with no arguments whose member scope is an error scope of
            // the integer-literal kind.
            return KotlinTypeFactory.simpleTypeWithNonTrivialMemberScope(
                attributes,
                constructor,
                emptyList(),
                false,
                ErrorUtils.createErrorScope(ErrorScopeKind.INTEGER_LITERAL_TYPE_SCOPE, true, "unknown integer literal type")
            )
        }

        /**
         * 已有弹窗显示时返回 false
         */
        @JvmStatic
        fun canShowDialog(): Boolean {
            // Flags are tested in this order, so when several are set the first one matching
            // decides the result.
            val showing = when {
                GuidePrompter.notificationGuideShowing -> "notyDialogShow"
                GuidePrompter.popupShowing -> "shortcutShow"
                GuidePrompter.blockingDialogShowing -> "vipDialogShow"
                GuidePrompter.ratingShowing -> "scoreDialogShow"
                else -> null
            }
            if (showing != null) {
                showing + " is already showing"
                // Each refusal adds one to pendingCount; for example, with a popup and a rating
                // dialog both showing, one call adds 1 and returns false.
                GuidePrompter.pendingCount++
                return false
            }
            return true
        }

        @JvmStatic
        fun simpleType(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<*>): SimpleType {
            // The argument list is cast unchecked to type projections, and the built type is
            // non-nullable.
            return KotlinTypeFactory.simpleType(attributes, descriptor.typeConstructor, arguments as List<kotlin.reflect.jvm.internal.impl.types.TypeProjection>, false, null)
        }

        @JvmStatic
        fun shakeView(targetView: View) {
            // Four steps move translationX in pixels 0 to 10, 10 to -10, -10 to 10 and 10 to 0, so
            // the view ends where it started.
            val animators = listOf(
                ObjectAnimator.ofFloat(targetView, "translationX", 0f, 10f),
                ObjectAnimator.ofFloat(targetView, "translationX", 10f, -10f),
                ObjectAnimator.ofFloat(targetView, "translationX", -10f, 10f),
                ObjectAnimator.ofFloat(targetView, "translationX", 10f, 0f)
            )
            for (animator in animators) {
                // Four 100 ms steps played one after another give a shake of about 400 ms.
                animator.duration = 100L
            }

            // 摇晃动画
            val allAnimations = AnimatorSet()
            allAnimations.playSequentially(animators)
            allAnimations.start()
        }

        /**
         * 30 秒内重复调用时跳过（resume 或 immediate 除外）
         */
        @JvmStatic
        fun maybeShowInterstitial(resume: Boolean = false, immediate: Boolean = false, visible: Boolean = false) {
            try {
                // Only plain calls are throttled, and lastRunTime updates even on a skipped call.
                // Example: calls at t, t+10 s and t+25 s skip the second (10000 ms) and also the
                // third, measured from t+10 s (15000 ms); an elapsed time of exactly 0 is not
                // throttled.
                if (!resume && !immediate) {
                    val now = SystemClock.elapsedRealtime()
                    val elapsed = now - lastRunTime
                    val throttled = elapsed in 1L until 30000L
                    lastRunTime = now
                    if (throttled) {
                        return
                    }
                }
                if (resume) {
                    retryCount = 0
                }
                // visible bypasses the cap. After a reset, non-visible calls launch while
                // retryCount runs from 0 to 15, giving 16 launches before they stop; visible
                // launches also raise the count.
                if (visible || retryCount <= 15) {
                    retryCount++
                    ToastUtils.scope.launch(kotlinx.coroutines.Dispatchers.IO) { ScheduleTask(visible, resume) }
                }
            } catch (ignored: Throwable) {
            }
        }

        @JvmStatic
        fun logPurchase(purchase: Purchase, status: Int, listener: com.facebook.internal.g_2) {
            val payRequest = PayRequest()
            // Takes only the first product id, so the purchase must list at least one product.
            payRequest.goodsId = purchase.products[0]
            payRequest.payToken = purchase.purchaseToken
            // A missing or empty orderId in the purchase JSON is stored as null.
            val orderId = org.json.JSONObject(purchase.originalJson).optString("orderId")
            payRequest.orderId = if (TextUtils.isEmpty(orderId)) null else orderId
            payRequest.resumePay = status
            payRequest.clearBizData()

            // 防止用户点击太快，多次支付
            if (!purchaseInProgress) {
                // Only a call made while the flag is clear saves the request and launches the job;
                // later calls build a PayRequest and drop it.
                purchaseInProgress = true

                // 保存支付数据
                PrefStore.put(payRequest, "liakdenncaHAuvshbcsa")

                // The purchase job runs on the IO dispatcher in the shared scope and gets the
                // listener passed in.
                ToastUtils.scope.launch(kotlinx.coroutines.Dispatchers.IO, block = PurchaseFlowJob(payRequest, listener))
            }
        }
    }

    fun b(): Boolean? = null

    /**
     * Returns false for any function that carries the platform-dependent annotation and true
     * otherwise; the class descriptor is not consulted.
     */
    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
        return !functionDescriptor.annotations.hasAnnotation(PlatformDependentDeclarationFilterKt.getPLATFORM_DEPENDENT_ANNOTATION_FQ_NAME())
    }
}
