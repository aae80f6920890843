/*
 * Declares membership and index lookup for an item of any type.
 */
package app.font;

public interface ItemMatcher {
    boolean contains(Object item);

    int indexOf(Object item);
}
