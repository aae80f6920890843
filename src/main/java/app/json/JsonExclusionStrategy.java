package app.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * The exclusions of the app's Gson (StartupTask kind 7): fields the Kotlin compiler adds (their
 * names hold '$', such as property delegates) are neither written nor read.
 */
public final class JsonExclusionStrategy implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes field) {
        return field.getName().contains("$");
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
