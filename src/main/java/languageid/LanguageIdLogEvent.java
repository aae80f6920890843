/*
 * Immutable record of one identification call for metrics: the identifier, its start time, whether
 * logging was enabled, the error code and the metrics payload. Every field is set once in the
 * constructor, and errorDetails is fixed at null in every instance.
 */
package languageid;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zzja;
import com.google.android.gms.internal.mlkit_language_id_common.zzjd;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

/** An event with values for logging metrics from {@link LanguageIdentifierImpl}. */
public final class LanguageIdLogEvent {
  public final LanguageIdentifierImpl identifier;
  public final long startTime;
  public final boolean enabled;
  public final zzhx errorCode;
  public final zzjd errorDetails = null;
  public final zzja metrics;

  public LanguageIdLogEvent(
      final LanguageIdentifierImpl identifier,
      final long startTime,
      final boolean enabled,
      final zzhx errorCode,
      final zzja metrics) {
    this.identifier = identifier;
    this.startTime = startTime;
    this.enabled = enabled;
    this.errorCode = errorCode;
    this.metrics = metrics;
  }
}
