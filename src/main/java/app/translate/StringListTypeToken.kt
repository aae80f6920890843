package app.translate

import app.reflect.ParameterizedTypeRef

/**
 * The empty subclass fixes ArrayList<String> as the type argument in its superclass signature.
 */
class StringListTypeToken : ParameterizedTypeRef<ArrayList<String>>()
