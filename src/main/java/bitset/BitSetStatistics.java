package bitset;

/** Additional parameters, collected when using certain operations. */
public final class BitSetStatistics {
  // The hash code for this set.
  public transient int hash;
  // The logical size of this set in bits.
  public transient int length;
  // The number of non-zero words seen.
  public transient int cardinality;
}
