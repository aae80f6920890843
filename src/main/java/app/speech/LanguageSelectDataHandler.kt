/*
 * Forwards a loaded language list and a list of recent entries to
 * LanguageSelectActivity.updateLists after casting the untyped callback arguments. Every actionId
 * takes the same path.
 */
package app.speech

import app.translate.SpeechLanguage

import com.ai.language.open.translate.ui.trans.LanguageSelectActivity
import java.util.ArrayList
import java.util.LinkedList

// Handles LanguageSelection callbacks related to the data load phase
class LanguageSelectDataHandler(val activity: LanguageSelectActivity, val actionId: Int) : Function2<Any?, Any?, Unit> {

    /**
     * These casts check only the collection class, not the element types. A wrong element type
     * fails later, when the activity reads that element.
     */
    @Suppress("UNCHECKED_CAST")
    fun onLoaded(data: ArrayList<*>, recent: LinkedList<*>) {
        when (actionId) {
            0 -> activity.updateLists(data as ArrayList<SpeechLanguage>, recent as LinkedList<String>)
            else -> activity.updateLists(data as ArrayList<SpeechLanguage>, recent as LinkedList<String>)
        }
    }

    /**
     * p1 must be an ArrayList and p2 a LinkedList; a null or wrong-typed argument makes the cast
     * throw.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (actionId) {
            0 -> onLoaded(p1 as ArrayList<*>, p2 as LinkedList<*>)
            else -> onLoaded(p1 as ArrayList<*>, p2 as LinkedList<*>)
        }
    }
}
