/*
 * Shakes the model icon three times: each round waits 1000 ms, then plays a 500 ms horizontal
 * wobble of 10 pixels either side.
 */
package app.chat

import android.animation.ObjectAnimator
import app.ui.binding.ConstraintPanelBinding
import com.ai.language.open.translate.ui.conversation.ConversationActivity
import kotlinx.coroutines.delay

internal suspend fun ShakeAnimationCoroutine(activity: ConversationActivity){
    repeat(3) {
        delay(1000)
        val t = (activity.binding as ConstraintPanelBinding).ivModel
        val animator =
            ObjectAnimator.ofFloat(t, "translationX", 0f, -10f, 10f, -10f, 10f, 0f);
        animator.duration = 500;
        animator.start();
    }
}
