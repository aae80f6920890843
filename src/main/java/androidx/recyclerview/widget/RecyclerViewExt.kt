/*
 * Declares an empty class with no members or behavior.
 */
package androidx.recyclerview.widget

class RecyclerViewExt {

}
