/*
 * Wraps a bundled ThickLanguageIdentifier that is created on first use and dropped on release.
 * identify calls load when no identifier exists, then takes the first result whose tag is not
 * unknown, falling back to und and renaming iw to he. load and release both check that the current
 * thread is the one held in the AtomicReference reached through the inherited taskQueue. identify
 * therefore inherits that requirement whenever it has to load.
 */
package languageid;

import android.content.Context;

import com.bumptech.glide.l_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import common.ModelException;
import model.ModelResource;
import options.IdentifierOptions;

/** A wrapper around {@link ThickLanguageIdentifier} that loads it on demand. */
public final class ThickLanguageIdentifierWrapper extends ModelResource {
  public final Context context;
  public final IdentifierOptions options;
  public ThickLanguageIdentifier thickIdentifier;
  public final boolean isThickModel = true;

  public ThickLanguageIdentifierWrapper(Context context, IdentifierOptions options2) {
    super(4);
    this.context = context;
    this.options = options2;
    options2.getClass();
  }

  public final String identify(String text, float f) throws ModelException {
    ThickLanguageIdentifier thickLanguageIdentifier = thickIdentifier;
    if (thickLanguageIdentifier == null) {
      // Loading happens before the empty-text check, so even an empty call creates the model.
      load();
    }
    String str = "und";
    if (text.isEmpty()) {
      return str;
    }
    Iterator iterator = Preconditions.checkNotNull(thickIdentifier).a(text, f).iterator();
    String str2 = "";
    while (iterator.hasNext()) {
      IdentifiedLanguage identifiedLanguage = (IdentifiedLanguage) iterator.next();
      // Results are scanned in the order returned. With unknown, fr, en this picks fr; with only
      // unknown entries str2 stays empty and und is returned.
      if (!"unknown".equals(identifiedLanguage.a)) {
        str2 = identifiedLanguage.a;
        break;
      }
    }
    if (str2.isEmpty()) {
      return str;
    }
    if (!"iw".equals(str2)) {
      return str2;
    }
    return "he";
  }

  // Must run on the owning thread.
  @Override
  public final void load() throws ModelException {
    Preconditions.checkState(
        Thread.currentThread().equals(((AtomicReference) ((l_2) taskQueue).w).get()));
    if (this.thickIdentifier == null) {
      IdentifierOptions languageIdentifierOptions = this.options;
      languageIdentifierOptions.getClass();
      ThickLanguageIdentifier thickLanguageIdentifier =
          new ThickLanguageIdentifier(this.context);
      this.thickIdentifier = thickLanguageIdentifier;
      thickLanguageIdentifier.b();
    }
  }

  // Must run on the owning thread.
  @Override
  public final void release() {
    Preconditions.checkState(
        Thread.currentThread().equals(((AtomicReference) ((l_2) taskQueue).w).get()));
    ThickLanguageIdentifier thickIdentifier2 = this.thickIdentifier;
    if (thickIdentifier2 != null) {
      thickIdentifier2.c();
      // Cleared so a later identify loads a fresh identifier.
      this.thickIdentifier = null;
    }
  }
}
