package tips

import com.ai.language.open.translate.R

/** The chat's local tips: things to say, in English; the chat shows each in the chat language. */
object ChatTips {
    val ids: List<Int> = listOf(
        R.string.chat_tip_1,
        R.string.chat_tip_2,
        R.string.chat_tip_3,
        R.string.chat_tip_4,
        R.string.chat_tip_5,
        R.string.chat_tip_6
    )
}
