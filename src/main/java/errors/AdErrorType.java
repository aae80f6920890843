package errors;

/** The kinds of ad errors, by the ranges of their codes. */
public enum AdErrorType {
    /** -10001 to -10009: the load failed. */
    LOAD,
    /** -20007 to -20013: the show failed. */
    SHOW
}
