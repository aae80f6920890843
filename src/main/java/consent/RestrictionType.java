/*
 * Restriction kinds a PublisherRestriction carries and compares by identity in equals.
 */
package consent;

/** Publisher Restrictions */
public enum RestrictionType {
  NOT_ALLOWED,
  REQUIRE_CONSENT,
  REQUIRE_LEGITIMATE_INTEREST,
  UNDEFINED
}
