/*
 * List item holding plain text, reported to adapters as item type 2.
 */
package app.news.adapter

class TextItem(
    val text: String
) : ListItem() {
    override val itemType: Int = 2
}
