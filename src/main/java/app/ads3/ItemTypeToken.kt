/*
 * Gson type token for reading a single stored AdLoadState back from PrefStore.
 */
package app.ads3

import app.data2.AdLoadState
import com.google.gson.reflect.TypeToken as a_2

class ItemTypeToken : a_2<AdLoadState>()
