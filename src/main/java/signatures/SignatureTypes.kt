package signatures

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedFunctionEnhancementInfo

/** Nullability and mutability told for one type of a predefined Java signature (kotlin-reflect's TypeEnhancementInfo). */
typealias TypeQualifier = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.TypeEnhancementInfo

/** The enhancements of a predefined Java method: return type and parameters (kotlin-reflect's PredefinedFunctionEnhancementInfo, with no warning). */
fun PredefinedEnhancement(returnType: TypeQualifier?, parameters: List<TypeQualifier?>): PredefinedFunctionEnhancementInfo =
    PredefinedFunctionEnhancementInfo(returnType, parameters, null)
