package support

/** What a reported diagnostic is about. */
interface Target
