package languageid;

import java.util.Comparator;

import options.IdentifierOptions;

/** A no-op {@link Comparator}. */
public final class NoOpComparator implements Comparator {
  public static final NoOpComparator INSTANCE = new NoOpComparator();

  /**
   * Every pair compares as equal, and the casts throw ClassCastException for anything but
   * IdentifierOptions.
   */
  @Override
  public final int compare(final Object key1, final Object key2) {
    IdentifierOptions a1 = (IdentifierOptions) key1;
    IdentifierOptions a2 = (IdentifierOptions) key2;
    // These calls throw NullPointerException on a null argument.
    a2.getClass();
    a1.getClass();
    return 0;
  }
}
