package app.analytics

import app.data2.PackageList

/**
 * Subclassing records PackageList in the superclass signature, where reflection can read it.
 */
class ResultTypeToken : xb.a_2<PackageList>()
