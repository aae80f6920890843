/*
 * Gson type token for reading a stored list of AdLoadState values from PrefStore.
 */
package app.ads3

import app.data2.AdLoadState
import com.google.gson.reflect.TypeToken as a_2

class ItemListTypeToken : a_2<List<AdLoadState>>()
