package languageid;

import java.util.Comparator;

import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;

/** A no-op {@link Comparator}. */
public final class NoOpComparator implements Comparator {
  public static final NoOpComparator INSTANCE = new NoOpComparator();

  /**
   * Every pair compares as equal, and the casts throw ClassCastException for anything but
   * LanguageIdentificationOptions.
   */
  @Override
  public final int compare(final Object key1, final Object key2) {
    LanguageIdentificationOptions a1 = (LanguageIdentificationOptions) key1;
    LanguageIdentificationOptions a2 = (LanguageIdentificationOptions) key2;
    // These calls throw NullPointerException on a null argument.
    a2.getClass();
    a1.getClass();
    return 0;
  }
}
