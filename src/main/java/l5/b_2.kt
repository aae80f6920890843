package l5

/** Lottie's JSON reader. */
typealias b_2 = com.airbnb.lottie.parser.moshi.JsonReader

/** The error a malformed Lottie JSON raises. */
typealias a_2 = java.io.IOException
