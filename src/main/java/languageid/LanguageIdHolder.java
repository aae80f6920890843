/*
 * Groups the identifier wrapper and the task executor with a logger whose name depends on
 * isThickModel; since that field is always true in the wrapper, the name passed is always
 * language-id.
 */
package languageid;

import com.google.android.gms.internal.mlkit_language_id_common.zzli;
import com.google.android.gms.internal.mlkit_language_id_common.zzlt;

import tasks.TaskExecutor;

/** A holder for ML Kit LanguageId thick and thin apk. */
public final class LanguageIdHolder {
  public final ThickLanguageIdentifierWrapper identifier;
  public final TaskExecutor executor;
  public final zzli logger;

  public LanguageIdHolder(ThickLanguageIdentifierWrapper identifier, TaskExecutor executor2) {
    this.identifier = identifier;
    this.executor = executor2;
    this.logger =
        zzlt.zzb(identifier.isThickModel ? "language-id" : "play-services-mlkit-language-id");
  }
}
