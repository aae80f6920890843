/*
 * Wraps a file record as a diffable list item: the record id decides identity, and the wrapper's
 * equality decides whether contents changed.
 */
package app.file.translate

import app.adapter.DiffableItem
import app.util2.FileRecord

class FileItemWrapper(
  val entity: FileRecord,
) : DiffableItem {
  override fun areItemsTheSame(other: Any?): Boolean = other is FileItemWrapper && entity.id == other.entity.id

  /**
   * The class is not a data class, so == is reference equality and contents match only for the
   * same wrapper instance.
   */
  override fun areContentsTheSame(other: Any?): Boolean = this == other

  val trimmedTitle: String? get() = entity.displayName?.trim()
}
