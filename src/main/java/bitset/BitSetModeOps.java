/*
 * Applies one of two word-level writes chosen by codecId. With 3 it copies source words, masked in
 * emit, into the target and reports whether every copied word is zero. Any other id sets bits
 * instead, filling whole words with -1 in matchRange and ORing the mask in emit, and never reports
 * empty.
 */
package bitset;

import vision.image.BarcodeWriterBase;

public final class BitSetModeOps extends BarcodeWriterBase {
  public final int codecId;

  public BitSetModeOps(int codecId) {
    this.codecId = codecId;
  }

  @Override
  public final int getCodeLength() {
    switch (this.codecId) {
      case 3:
        return 5;
      default:
        return 0;
    }
  }

  @Override
  public final boolean matchRange(int bandCount, int i, int i2, long[] largeArrays, long[] largeArrays2) {
    int i3 = this.codecId;
    if (i3 == 3) {
      boolean z = true;
      while (i != i2) {
        largeArrays[i] = largeArrays2[i];
        z &= largeArrays[i] == 0;
        i++;
      }
      return z;
    } else {
      while (i != i2) {
        largeArrays[i] = -1;
        i++;
      }
      return false;
    }
  }

  @Override
  public final boolean emit(int bandCount, int mode, long[] codewords, long[] vals, long mask) {
    int i = this.codecId;
    if (i == 3) {
      long j2 = mask & vals[mode];
      codewords[mode] = j2;
      if (j2 == 0) {
        return true;
      }
      return false;
    } else {
      codewords[mode] |= mask;
      return false;
    }
  }

  @Override
  public final boolean matches(BitSetState other) {
    // Accepts every set without resetting any state.
    return true;
  }
}
