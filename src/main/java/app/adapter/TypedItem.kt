package app.adapter

/** A list row that tells its adapter which kind of view shows it. */
interface TypedItem {
    val itemType: Int
}
