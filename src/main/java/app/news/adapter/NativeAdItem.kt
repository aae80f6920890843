/*
 * List entry of item type 3 with a fixed ad id and a mutable loaded flag.
 */
package app.news.adapter

class NativeAdItem : ListItem() {
    val adId: String = "AT_History_detail_native"
    var loaded: Boolean = false
    override val itemType: Int = 3
}
