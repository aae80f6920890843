/*
 * Handles clicks on the first-guide screen, with type choosing the action: type 0 is the guide
 * button and any other type opens the language picker. At step 1 the button moves to step 2, swaps
 * the texts and shows the second text.
 */
package app.chat

import android.view.View
import com.ai.language.open.translate.R
import com.ai.language.open.translate.ui.conversation.ChatMateActivity
import com.ai.language.open.translate.ui.conversation.ChatMateFirstGuideActivity
import app.translate.PrefStore as Prefs
import app.language.LanguageSelectLauncher as MediaDataLoader

internal class GuideClickListener(
    val activity: ChatMateFirstGuideActivity,
    val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            0 -> {
                // Any step other than 1 saves the preference, starts the chat screen and closes
                // the guide.
                if (activity.guideStep == 1) {
                    activity.guideStep = 2
                    activity.binding.firstText.setText(R.string.first_guide_text2)
                    activity.binding.guideButton.setText(R.string.first_guide_button2)
                    activity.updateLanguageText()
                    activity.binding.secondText.visibility = View.VISIBLE
                } else {
                    Prefs.put(true, "EZtDQXGtnJ")
                    ChatMateActivity.start(activity)
                    activity.finish()
                }
            }
            else -> {
                MediaDataLoader.open(activity, false)
            }
        }
    }
}
