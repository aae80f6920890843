package app.phrase

import app.config.AdConfig
import com.ai.language.open.translate.R
import fetchresult.ListPage

/**
 * The phrasebook, read once from the data file res/values/phrasebook.xml: the array phrase_topics
 * lists one array per topic, each holding the topic's name, its icon and then its phrases (string
 * resources, so the phrases read in the app's language). A topic is a ListPage: its page is the
 * name's resource, its list the phrases' resources.
 */
object PhraseTopics {

    /** Every topic, in the data file's order. */
    val items: List<ListPage<Int>> by lazy { topics.map { it.first } }

    /** The topics by their name resource, the value of the phrase list's "KEY_TOPIC " extra. */
    val pages: Map<Int, ListPage<Int>> by lazy { items.associateBy { it.page } }

    /** Each topic's icon by its name resource. */
    val icons: Map<Int, Int> by lazy { topics.associate { it.first.page to it.second } }

    private val topics: List<Pair<ListPage<Int>, Int>> by lazy { load() }

    private fun load(): List<Pair<ListPage<Int>, Int>> {
        val res = AdConfig.getContext().resources
        val topics = res.obtainTypedArray(R.array.phrase_topics)
        try {
            return (0 until topics.length()).map { index ->
                val topic = res.obtainTypedArray(topics.getResourceId(index, 0))
                try {
                    val phrases = (2 until topic.length()).map { topic.getResourceId(it, 0) }
                    ListPage(topic.getResourceId(0, 0), phrases) to topic.getResourceId(1, 0)
                } finally {
                    topic.recycle()
                }
            }
        } finally {
            topics.recycle()
        }
    }
}
