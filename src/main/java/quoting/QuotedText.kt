package quoting

/** A text and whether it is shown in quotes. */
class QuotedText(@JvmField val text: String, @JvmField val quoted: Boolean)
