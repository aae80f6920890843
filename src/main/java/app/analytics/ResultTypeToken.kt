/*
 * Gson type token used to deserialize JSON into a PackageList.
 */
package app.analytics

import app.data2.PackageList

class ResultTypeToken : com.google.gson.reflect.TypeToken<PackageList>()
