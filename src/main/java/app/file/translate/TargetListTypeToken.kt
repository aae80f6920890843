/*
 * A Gson type token for LinkedList<String>, used to read the stored recent target languages with
 * their generic type intact.
 */
package app.file.translate

import java.util.LinkedList
import com.google.gson.reflect.TypeToken as ParameterizedTypeRef

class TargetListTypeToken : ParameterizedTypeRef<LinkedList<String>>()
