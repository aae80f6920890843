package savedstate;

import androidx.lifecycle.y_2;

/**
 * An owner of a SavedStateRegistry that is also a y_2 through inheritance.
 */
public interface SavedStateOwner extends y_2 {

    /**
     * Returns the {@link SavedStateRegistry} owned by this {@code SavedStateOwner}.
     *
     * @return The owned SavedStateRegistry.
     */
    SavedStateRegistry getSavedStateRegistry();
}
