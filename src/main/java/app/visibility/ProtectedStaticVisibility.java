/*
 * Singleton Kotlin reflection visibility named protected_static. It is displayed as protected with
 * a static marker and normalizes to plain Protected.
 */
package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

public final
class ProtectedStaticVisibility
extends Visibility {

    public static final ProtectedStaticVisibility INSTANCE;

    static
    {
        INSTANCE = new ProtectedStaticVisibility();
    }


    public
    ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public final
    String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final
    Visibility normalize() {
        // normalize drops the static part and maps this visibility onto the shared Protected
        // instance.
        return Visibilities.Protected.INSTANCE;
    }
}
