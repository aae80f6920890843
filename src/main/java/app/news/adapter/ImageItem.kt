/*
 * List entry that carries one image URL; its item type is 1.
 */
package app.news.adapter

class ImageItem(
    val imgUrl: String,
) : ListItem() {
    override val itemType: Int = 1
}
