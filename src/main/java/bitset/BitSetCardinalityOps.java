/*
 * Accumulates statistics over the non-zero words of a bit set's backing long array and writes them
 * into owner.statistics. matches clears the running state, seeding entropy at 1234 and firstBitIdx
 * at -1. matchRange and emit then feed words through recordWord, and reset publishes the count,
 * bit length and folded hash. That order matters, because recordWord captures the first word only
 * while firstBitIdx is still negative.
 */
package bitset;

import vision.image.BarcodeWriterBase;

public final class BitSetCardinalityOps extends BarcodeWriterBase {
  // The set whose statistics are filled in.
  public final BitSetState owner;
  // Running hash of the recorded words and their indices.
  public transient long entropy;
  // The number of non-zero words recorded.
  public transient int bits;
  // The index of the first non-zero word.
  public transient int firstBitIdx;
  // The index of the last non-zero word.
  public transient int lastBitIdx;
  // The first non-zero word.
  public transient long firstWord;
  // The last non-zero word.
  public transient long lastWord;

  public BitSetCardinalityOps(BitSetState owner) {
    this.owner = owner;
  }

  @Override
  public final boolean matchRange(int bandCount, int startPixel, int numCodewords, long[] imageRow, long[] row) {
    boolean z = true;
    int i = startPixel;
    while (i != numCodewords) {
      long pixel = imageRow[i];
      if (pixel != 0) {
        recordWord(bandCount + i, pixel);
        z = false;
      }
      i++;
    }
    return z;
  }

  public final void recordWord(final int wordNum, final long word) {
    bits++;
    // Weights each word by its index plus one, so equal words at different positions change the
    // hash differently; the int factor is widened to long before multiplying.
    entropy ^= ((wordNum + 1) * word);
    if (firstBitIdx < 0) {
      firstBitIdx = wordNum;
      firstWord = word;
    }
    lastBitIdx = wordNum;
    lastWord = word;
    Long.bitCount(word);
  }

  @Override
  public final boolean emit(int bandCount, int startPixel, long[] imageRow, long[] row, long mask) {
    long word = imageRow[startPixel];
    long maskedWord = word & mask;
    if (maskedWord != 0) {
      recordWord(bandCount + startPixel, maskedWord);
    }
    // Masked-off bits are not recorded, yet the empty result reflects the whole unmasked word.
    return word == 0;
  }

  @Override
  public final int getCodeLength() {
    return 3;
  }

  @Override
  public final boolean matches(BitSetState other) {
    this.entropy = 1234;
    this.firstBitIdx = -1;
    this.firstWord = 0;
    this.lastBitIdx = 0;
    this.lastWord = 0;
    this.bits = 0;
    return false;
  }

  @Override
  public final void reset() {
    this.owner.statistics.getClass();
    this.owner.statistics.getClass();
    BitSetStatistics bitSetStatistics = this.owner.statistics;
    bitSetStatistics.cardinality = this.bits;
    // Bit length comes from the last non-zero word. With lastBitIdx 2 and lastWord 1 this is
    // (2+1)*64 - 63 = 129; with nothing recorded, lastBitIdx 0 and lastWord 0 give 64 - 64 = 0.
    bitSetStatistics.length = (this.lastBitIdx + 1) * Long.SIZE - Long.numberOfLeadingZeros(this.lastWord);
    BitSetStatistics bitSetStatistics2 = this.owner.statistics;
    int i = bitSetStatistics2.length;
    Long.numberOfTrailingZeros(this.firstWord);
    BitSetStatistics bitSetStatistics3 = this.owner.statistics;
    long j = this.entropy;
    // Folds the 64-bit entropy to an int by XORing its high half into the low half.
    bitSetStatistics3.hash = (int) (j ^ (j >> 32));
  }
}
