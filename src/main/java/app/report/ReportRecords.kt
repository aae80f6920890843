package app.report

/** A file attached to a report. */
class ReportFile(val filename: String, val contents: ByteArray)

/** A thread of a report: its name, importance and stack frames. */
class ThreadRecord(val name: String, val importance: Int, val frames: List<*>)

/** A native library of a report: its architecture, name and build id. */
class ConfigResponse(val arch: String, val libraryName: String, val buildId: String)
