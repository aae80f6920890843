/*
 * Compares two word arrays for equality, range by range and word by word under a mask,
 * accumulating the result in equals. matches must run first: it sets equals to true so that any
 * later mismatch latches it false. Both scanning methods separately return whether the first
 * array's words they saw were all zero.
 */
package bitset;

import vision.image.BarcodeWriterBase;

public final class BooleanBitSetOps extends BarcodeWriterBase {
  // Whether this BitSet and the given BitSet are equal.
  public boolean equals;

  public BooleanBitSetOps() {
  }

  @Override
  public final boolean matchRange(int segmentCount, int segmentOffset, int segmentLimit, long[] bitmap, long[] other) {
    boolean z = true;
    while (segmentOffset != segmentLimit) {
      long j = bitmap[segmentOffset];
      this.equals = this.equals & (j == other[segmentOffset]);
      if (j != 0) {
        z = false;
      }
      segmentOffset++;
    }
    return z;
  }

  @Override
  public final boolean emit(int segmentCount, int segmentOffset, long[] bitmap, long[] other, long mask) {
    long j = bitmap[segmentOffset];
    this.equals = (this.equals & ((j & mask) == (mask & other[segmentOffset]))) ? true : false;
    if (j == 0) {
      return true;
    }
    return false;
  }

  @Override
  public final int getCodeLength() {
    return 1;
  }

  @Override
  public final boolean matches(BitSetState other) {
    other.getClass();
    this.equals = true;
    return false;
  }
}
