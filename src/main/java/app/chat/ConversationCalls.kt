package app.chat

import com.ai.language.open.translate.ui.conversation.ConversationActivity

/*
 * The conversation screen's actions under the names ConversationActionHandler calls them by.
 */

/** The middle button: the two sides swap languages. */
fun toggleLeftMic(activity: ConversationActivity) = ConversationActivity.swapLanguages(activity)

/** Clear: asks first; confirming empties the conversation. */
fun toggleRightMic(activity: ConversationActivity) = ConversationActivity.showPermissionDialog(activity)

/** A side's microphone: index 0 listens in the source language, 1 in the target language. */
fun startSpeech(index: Int, activity: ConversationActivity) = ConversationActivity.requestModel(index, activity)

/** A recognition result of the speech dialog. */
fun showRecognizedText(activity: ConversationActivity, text: String) = ConversationActivity.onSpeechResult(activity, text)
