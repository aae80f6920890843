/*
 * List item holding a title as a CharSequence, with item type 0.
 */
package app.news.adapter

class TitleItem(
    title: String
) : ListItem() {
    val title: CharSequence = title

    override val itemType: Int
        get() = 0
}
