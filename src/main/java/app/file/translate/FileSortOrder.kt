package app.file.translate

/** How the recent documents are sorted: by time, size, type (extension) or name. */
enum class FileSortOrder {
    TIME,
    SIZE,
    TYPE,
    NAME,
}
