package app.callbacks

import com.ai.language.open.translate.ui.file.FileTransSelectActivity
import com.ai.language.open.translate.ui.trans.TextTransActivity

// The screens' members under the names CaseLambda's kinds 9 and 15 use.

/**
 * Kind 9 (the select page's guide over a sample): confirming the guide makes the sample opened by
 * the click the guided one, which is what launchedExternally marks.
 */
var FileTransSelectActivity.confirmed: Boolean
    get() = launchedExternally
    set(value) {
        launchedExternally = value
    }

/** Kind 9: after the click went through to the sample, the guide leaves the screen. */
fun FileTransSelectActivity.onConfirmClicked() = FileTransSelectActivity.removeGuideView(this)

/** Kind 15 (a suggestion tapped): the translation's source tag is the text screen's promptTag. */
var TextTransActivity.transSource: String?
    get() = promptTag
    set(value) {
        promptTag = value
    }
