/*
 * A Gson TypeToken subclass keeps ArrayList<GoodsItem> available at runtime despite erasure.
 */
package app.discount2

import app.data2.GoodsItem
import com.google.gson.reflect.TypeToken as a_2

class ModelListToken : a_2<ArrayList<GoodsItem>>()
