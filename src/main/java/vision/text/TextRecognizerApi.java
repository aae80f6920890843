/*
 * Combines Closeable, LifecycleObserver and OptionalModuleApi, and binds close to ON_DESTROY, so
 * an observed lifecycle reaching destroy calls it.
 */
package vision.text;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.api.OptionalModuleApi;

import java.io.Closeable;

public interface TextRecognizerApi extends Closeable, LifecycleObserver, OptionalModuleApi {

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
