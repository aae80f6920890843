/*
 * Gson type token keeping ArrayList<GoodsItem> generic information for deserialization.
 */
package app.billing

import app.data2.GoodsItem
import java.util.ArrayList

class PayItemListToken : com.google.gson.reflect.TypeToken<ArrayList<GoodsItem>>()
