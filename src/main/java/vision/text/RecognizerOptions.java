/*
 * Declares getters only, so implementations expose configuration, including an Executor to run
 * work on, with no way to change it.
 */
package vision.text;

import java.util.concurrent.Executor;

public interface RecognizerOptions {

    String getCacheDir();

    String getModelPath();

    int getMaxResults();

    String getTag();

    Executor getExecutor();

    String getLanguage();

    boolean isEnabled();

    int getThreshold();

    String getDescription();
}
