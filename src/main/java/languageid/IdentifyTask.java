/*
 * Runs one language identification as a Callable and reports its outcome to the
 * LanguageIdentifierImpl. call reads the start time and identifies at most the first 200
 * characters, using the identifier's threshold. It then passes the start time, an error code, the
 * result record and logEnabled to the identifier's d method. A RuntimeException is reported with
 * UNKNOWN_ERROR and no result record, then rethrown to the caller.
 */
package languageid;

import android.os.SystemClock;

import com.google.android.gms.internal.mlkit_language_id_common.zzhx;
import com.google.android.gms.internal.mlkit_language_id_common.zziv;
import com.google.android.gms.internal.mlkit_language_id_common.zziy;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl;

import java.util.concurrent.Callable;

import common.ModelException;

/** A task for identifying sub string of the given text. */
public final class IdentifyTask implements Callable {
  public final boolean logEnabled;
  public final String text;
  public final LanguageIdentifierImpl languageIdentifier;
  public final ThickLanguageIdentifierWrapper thickIdentifier;

  public IdentifyTask(
      final LanguageIdentifierImpl languageIdentifier,
      final ThickLanguageIdentifierWrapper thickIdentifier,
      final String text,
      final boolean logEnabled) {
    this.languageIdentifier = languageIdentifier;
    this.thickIdentifier = thickIdentifier;
    this.text = text;
    this.logEnabled = logEnabled;
  }

  @Override
  public final Object call() throws ModelException {
    ThickLanguageIdentifierWrapper thickLanguageIdentifierWrapper = thickIdentifier;
    String str = text;
    boolean enabled = logEnabled;
    LanguageIdentifierImpl languageIdentifier2 = languageIdentifier;
    Float alternateIdentificationThreshold = languageIdentifier2.n.a;
    // Taken before identification so the reported start time covers the model call.
    long elapsedRealtime = SystemClock.elapsedRealtime();
    try {
      String identify =
          thickLanguageIdentifierWrapper.identify(
              str.substring(0, Math.min(str.length(), 200)),
              alternateIdentificationThreshold != null
                  ? alternateIdentificationThreshold.floatValue()
                  : 0.5f);
      zziy zziy = new zziy();
      zziv zziv = new zziv();
      zziv.zzb(identify);
      zziy.zzb(zziv.zzc());
      languageIdentifier2.d(elapsedRealtime, zzhx.NO_ERROR, zziy.zzc(), enabled);
      return identify;
    } catch (RuntimeException runtimeException) {
      languageIdentifier2.d(elapsedRealtime, zzhx.UNKNOWN_ERROR, null, enabled);
      throw runtimeException;
    }
  }
}
