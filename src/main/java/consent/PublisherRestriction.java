/*
 * Value object pairing a purpose id and a restriction type with a set of vendor ids. equals
 * compares all three fields, checking the enum by identity and the ids by their own equals.
 * hashCode hashes the same three fields, so equal restrictions hash alike. toString walks the ids
 * through their IntIterator and prints them as a bracketed list.
 */
package consent;

import com.iabtcf.utils.BitSetIntIterable;
import com.iabtcf.utils.IntIterable;
import com.iabtcf.utils.IntIterator;

import java.util.Objects;
import java.util.StringJoiner;

/** Publisher Restrictions */
public final class PublisherRestriction {
  public final int purposeId;
  public final RestrictionType restrictionType;
  public final IntIterable vendorIds;

  /**
   * vendorIds must be non-null because equals and toString dereference it. Only a BitSetIntIterable is
   * accepted.
   */
  public PublisherRestriction(final int purposeId, final RestrictionType restrictionType, final BitSetIntIterable vendorIds) {
    this.purposeId = purposeId;
    this.restrictionType = restrictionType;
    this.vendorIds = vendorIds;
  }

  @Override // java.lang.Object
  public final boolean equals(final Object o) {
    boolean z = true;
    if (this == o) {
      return true;
    }
    if (o == null || PublisherRestriction.class != o.getClass()) {
      return false;
    }
    PublisherRestriction publisherRestriction = (PublisherRestriction) o;
    if (this.purposeId != publisherRestriction.purposeId || this.restrictionType != publisherRestriction.restrictionType || !this.vendorIds.equals(publisherRestriction.vendorIds)) {
      z = false;
    }
    return z;
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return Objects.hash(this.purposeId, this.restrictionType, this.vendorIds);
  }

  @Override // java.lang.Object
  public final String toString() {
    StringJoiner stringJoiner = new StringJoiner(", ", "[", "]");
    IntIterable idSet = this.vendorIds;
    idSet.getClass();
    IntIterator iterator = idSet.intIterator();
    while (iterator.hasNext()) {
      stringJoiner.add(iterator.next().toString());
    }
    // For purpose 1, NOT_ALLOWED and ids 2 and 5 this gives PublisherRestriction{purposeId=1,
    // restrictionType=NOT_ALLOWED, vendorIds=[2, 5]}; an empty id set prints vendorIds=[].
    return "PublisherRestriction{purposeId=" + this.purposeId + ", restrictionType=" + this.restrictionType + ", vendorIds=" + stringJoiner.toString() + '}';
  }
}
