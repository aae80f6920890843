package refs

/** What a spreadsheet area reference names: a cell, a whole column or a whole row. */
enum class ReferenceType {
    CELL, COLUMN, ROW
}
