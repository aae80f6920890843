package savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * An owner of a SavedStateRegistry that is also a LifecycleOwner through inheritance.
 */
public interface SavedStateOwner extends LifecycleOwner {

    /**
     * Returns the {@link SavedStateRegistry} owned by this {@code SavedStateOwner}.
     *
     * @return The owned SavedStateRegistry.
     */
    SavedStateRegistry getSavedStateRegistry();
}
