package signatures

import app.ads.bridge.DispatchHolder

/**
 * Collects one method's signature for app.ads.bridge.DispatchHolder.addMemberSignature: its
 * [name], the [parameters] and the [returnType] as (JVM type, qualifier) pairs; [owner] is the
 * class builder (its owner holds the class name).
 */
class FunctionSignatureBuilder(@JvmField val owner: DispatchHolder, @JvmField val name: String) {
    @JvmField
    val parameters = ArrayList<Pair<Any?, Any?>>()

    @JvmField
    var returnType: Pair<Any?, Any?> = Pair("V", null)

    fun parameter(type: String, qualifier: TypeQualifier? = null) {
        parameters.add(Pair(type, qualifier))
    }

    fun returns(type: String, qualifier: TypeQualifier? = null) {
        returnType = Pair(type, qualifier)
    }
}
