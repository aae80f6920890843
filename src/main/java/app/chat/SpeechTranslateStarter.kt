/*
 * A zero-argument lambda with two modes, chosen by which public constructor is used. The
 * ConversationActivity constructor starts speech-to-text in language A when index is 0 and in
 * language B otherwise. The descriptor constructor instead returns the descriptor's value
 * parameter at index. target is stored as Any and cast back according to kind.
 */
package app.chat

import app.analytics.AnalyticsReporter
import app.core.runtime.TaskDispatcher
import app.speech.SpeechToTextDialog
import app.translate.FileSettings
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor as d_2
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as p0_2

/**
 * The constructor is private, so kind always matches the type stored in target, and each cast in
 * invoke succeeds.
 */
class SpeechTranslateStarter private constructor(val kind: Int, val index: Int, val target: Any) : Lambda<Any?>(0), Function0<Any?> {

    constructor(index: Int, activity: ConversationActivity) : this(0, index, activity)

    constructor(descriptor: d_2, index: Int) : this(1, index, descriptor)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val targetLang = if (index == 0) FileSettings.languageCodeA else FileSettings.languageCodeB
            val activity = target as ConversationActivity
            activity.targetLanguage = targetLang
            AnalyticsReporter.trackEvent("AT_Conver_trans_s2t", null)
            val dialog = SpeechToTextDialog(activity)
            dialog.lastText = "conver"
            dialog.languageCode = targetLang
            dialog.resultCallback = ConversationActionHandler(23, activity)
            dialog.dismissCallback = { TaskDispatcher(7, activity, targetLang)() }
            dialog.startListening(activity)
            Unit
        }
        else -> (target as d_2).valueParameters[index] as p0_2
    }

}
