package app.file.translate

import java.util.LinkedList
import app.reflect.ParameterizedTypeRef

/**
 * Keeps the LinkedList<String> type for JSON decoding of the source recents.
 */
class SourceListTypeToken : ParameterizedTypeRef<LinkedList<String>>()
