/*
 * A single shared Gson instance, also exposed as serializer.
 */
package ads.mediation;

import com.google.gson.Gson;

public abstract class GsonHolder {
    public static final Gson gson = new Gson();

    public static final Gson serializer = gson;
}
