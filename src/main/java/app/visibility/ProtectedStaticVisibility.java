package app.visibility;

import app.descriptors.AdApi;
import app.descriptors.ConfigFetchTask;

public final
class ProtectedStaticVisibility
extends AdApi {

    public static final ProtectedStaticVisibility INSTANCE;

    static
    {
        INSTANCE = new ProtectedStaticVisibility();
    }


    public
    ProtectedStaticVisibility() {
        // Identifier passed to the superclass differs from the display name returned by getName.
        super("protected_static", true);
    }

    @Override
    public final
    String getName() {
        return "protected/*protected static*/";
    }

    @Override
    public final
    AdApi getOpposite() {
        // Pairs this visibility with the shared ConfigFetchTask instance.
        return ConfigFetchTask.INSTANCE;
    }
}
