/*
 * Routes callbacks from the chat screen to ChatMateActivity, with one ChatMateAction instance per
 * callback slot chosen by index. invoke casts its argument to the type that slot expects and hands
 * it to one of four handlers, which switch on index again to pick the exact action. An argument of
 * the wrong type throws ClassCastException. The handlers act through the activity's binding, view
 * model, dialogs and analytics, and several pass a ChatMateSetupAction with its own index as the
 * follow-up callback. Indices 0 and 5 take a Boolean, 1 and 2 take Unit, and 3 takes the message
 * list. Indices 6 to 17 take a clicked View, while 4 and any index outside 0..17 take a String.
 */
package app.chat

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import app.analytics.AnalyticsReporter
import kotlin.jvm.internal.Lambda as ArityLambda
import app.common.EditTextHelper
import app.dialog.ConfirmDialog2
import app.dialog.LoadingDialog
import app.language.LanguageSelectLauncher
import app.translate.AppHelper
import app.ui.binding.SearchListBinding
import app.chat.ChatMateSetupAction
import app.chat.ChatSettingsDialog
import app.chat.ChatViewModel
import app.translate.GuidePrompter
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.discount.DiscountMainActivity
import kotlin.Unit

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * one-argument Kotlin callback is expected; index is fixed at construction and decides every
 * branch below.
 */
class ChatMateAction(val activity: ChatMateActivity, val index: Int) : ArityLambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                setTipsVisible(p1 as Boolean)
            }

            1 -> {
                handleUnit(p1 as Unit)
            }

            2 -> {
                handleUnit(p1 as Unit)
            }

            3 -> {
                val result = p1 as List<BaseMessageItem>
                val safeResult = result
                val context = activity
                safeResult.isEmpty()
                // The scroll runs in the submitList commit callback, so it sees the new list
                // rather than the old one. Example: 10 items with visibleChatItem 4 give
                // startIndex 6 and end 9, so it scrolls to position 9. An empty list gives start 0
                // and end -1, so it scrolls to position 0.
                context.messageAdapter.submitList(result) {
                    val visibleCount =
                        context.visibleChatItem
                    val total = safeResult.size
                    val startIndex = total - visibleCount
                    var start = 0
                    if (startIndex >= 0) {
                        start = startIndex
                    }
                    val end = total - 1
                    ChatMateActivity.getBinding(context).listContainer.scrollToPosition(
                        if (end > start) end.toInt() else start.toInt()
                    )
                }
            }

            4 -> {
                handleText(p1 as String)
            }

            5 -> {
                setTipsVisible(p1 as Boolean)
            }

            6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> {
                handleClick(p1 as View)
            }

            else -> {
                handleText(p1 as String)
            }
        }
    }

    public fun handleUnit(p1: Unit) {
        val chatActivity = activity
        when (index) {
            1 -> {
                chatActivity.onUnitEvent()
            }

            else -> {
                // Index 2 reaches this branch because index 1 is handled above; the extra key and
                // value are passed to DiscountMainActivity as they stand.
                val intent = Intent(chatActivity, DiscountMainActivity::class.java)
                intent.putExtra("likenncuvshbcsa", 8)
                chatActivity.startActivity(intent)
            }
        }
    }

    public fun handleText(p1: String) {
        val chatActivity = activity
        when (index) {
            4 -> {
                ChatMateActivity.getBinding(chatActivity).badgeText.setText(p1)
            }

            else -> {
                // Index 4 sets the badge; every other index routed here, including any index
                // outside 0..17, treats the text as a speech result.
                ChatMateActivity.onSpeechResult(chatActivity, p1)
            }
        }
    }

    public fun handleClick(p1: View) {
        val chatActivity = activity
        when (index) {
            6 -> {
                ChatMateActivity.getViewModel(chatActivity).handleTipClick()
            }

            7 -> {
                ChatMateActivity.getViewModel(chatActivity).handleTipClick()
            }

            8 -> {
                val drawable = ChatMateActivity.getBinding(chatActivity).speakIcon.drawable
                // A safe cast: a drawable that is not an AnimationDrawable yields null, and that
                // null is passed on as the animation.
                val animation = drawable as? AnimationDrawable
                val inputText = ((chatActivity.getBaseViewModel() as ChatViewModel).getInputText().value as String?)
                // Nothing is spoken while the input LiveData holds null; otherwise the delayed
                // task is scheduled before speakText runs with the last input.
                if (inputText != null) {
                    (chatActivity.getBaseViewModel() as ChatViewModel).scheduleDelayed()
                    chatActivity.speakText(inputText, (chatActivity.getBaseViewModel() as ChatViewModel).getLastInput(), animation)
                }
            }

            9 -> {
                AnalyticsReporter.trackEventWithArg("AT_Bot_switch", "tips")
                ChatMateActivity.getViewModel(chatActivity).refreshTips()
            }

            10 -> {
                chatActivity.onBackPressedDispatcher.onBackPressed()
            }

            11 -> {
                try {
                    // The flag is set before the dialog is built and cleared if building or
                    // showing throws, so it stays true only after showDialog returns normally.
                    GuidePrompter.initialized = true
                    val settingsDialog = ChatSettingsDialog()
                    val onDismissCallback = ChatMateSetupAction(chatActivity, 1)
                    settingsDialog.onDismissCallback = onDismissCallback
                    settingsDialog.showDialog(chatActivity.getSupportFragmentManager())
                } catch (e: Throwable) {
                    GuidePrompter.initialized = false
                }
            }

            12 -> {
                LanguageSelectLauncher.open(chatActivity, false)
            }

            13 -> {
                val confirmDialog = ConfirmDialog2()
                confirmDialog.setValues(2131821044, 2131821045)
                // Confirming the dialog runs ChatMateSetupAction with index 3.
                confirmDialog.click = ChatMateSetupAction(chatActivity, 3)
                confirmDialog.showDialog(chatActivity.getSupportFragmentManager())
            }

            14 -> {
                ChatMateActivity.getBinding(chatActivity).headerLayout.visibility = 8
                (chatActivity.binding as SearchListBinding).contentLayout.visibility = 0
                // The layout switch above happens either way. The dialog-or-run path with
                // ChatMateSetupAction index 4 is taken only when ensureSubscribed returns false.
                if (!chatActivity.ensureSubscribed()) {
                    AppHelper.showDialogOrRun(chatActivity, false, ChatMateSetupAction(chatActivity, 4))
                }
            }

            15 -> {
                // Undoes index 14: clears the query, shows the header again and hides the content
                // area.
                ChatMateActivity.getBinding(chatActivity).searchField.setText("")
                (chatActivity.binding as SearchListBinding).headerLayout.visibility = 0
                (chatActivity.binding as SearchListBinding).contentLayout.visibility = 8
            }

            16 -> {
                val text = (chatActivity.binding as SearchListBinding).searchField.text?.toString()
                // Sending needs non-empty text and ensureSubscribed returning false. The text is
                // read before the field is cleared, and onInputSent runs last, on the already
                // cleared field.
                if (!text.isNullOrEmpty() && !chatActivity.ensureSubscribed()) {
                    AnalyticsReporter.trackEventWithArg("AT_Bot_enter_content", "type")
                    com.bumptech.glide.c_2.v()
                    (chatActivity.getBaseViewModel() as ChatViewModel).sendMessage(
                        text,
                        (chatActivity.getBaseViewModel() as ChatViewModel).getTargetLang()
                    )
                    (chatActivity.binding as SearchListBinding).searchField.setText("")
                    EditTextHelper.onInputSent((chatActivity.binding as SearchListBinding).searchField)
                }
            }

            else -> {
                // Index 17 lands here and runs the same subscription check as index 14, without
                // changing the layout.
                if (!chatActivity.ensureSubscribed()) {
                    AppHelper.showDialogOrRun(chatActivity, false, ChatMateSetupAction(chatActivity, 4))
                }
            }
        }
    }

    fun setTipsVisible(z: Boolean) {
        val activity1 = activity
        when (index) {
            0 -> {
                // Index 0 shows or dismisses the LoadingDialog held by getSessionHolder; any other
                // index toggles the tip layout instead.
                if (z) {
                    (activity1.getSessionHolder.value as LoadingDialog).show()
                } else {
                    (activity1.getSessionHolder.value as LoadingDialog).dismiss()
                }
            }

            else -> {
                // 8 is View.GONE. The footer is shown only when isCanSpeak is true, whatever z is.
                ChatMateActivity.getBinding(activity1).tipLayout.visibility =
                    if (z) View.VISIBLE else 8
                (activity1.binding as SearchListBinding).listFooter.visibility =
                    (if (!(activity1.getBaseViewModel() as ChatViewModel).isCanSpeak()) 8 else 0)
            }
        }
    }
}
