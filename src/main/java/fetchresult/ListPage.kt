/*
 * Pairs a page number with the items loaded for that page.
 */
package fetchresult

class ListPage<T>(val page: Int, val list: List<T>)
