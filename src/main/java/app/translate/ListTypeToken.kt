package app.translate

import app.reflect.ParameterizedTypeRef

/**
 * The empty subclass fixes List<*> as the type argument in its superclass signature.
 */
class ListTypeToken : ParameterizedTypeRef<List<*>>()
