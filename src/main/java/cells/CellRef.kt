package cells

/** A spreadsheet cell reference (POI's CellReference). */
typealias CellRef = org.apache.poi.ss.util.CellReference
