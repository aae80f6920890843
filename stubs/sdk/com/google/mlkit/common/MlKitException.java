// A stand-in for ML Kit's MlKitException, not the real SDK: an error with ML Kit's status code.
package com.google.mlkit.common;

public class MlKitException extends Exception {
    public static final int ABORTED = 10;
    public static final int NOT_FOUND = 5;
    public static final int FAILED_PRECONDITION = 9;
    public static final int INVALID_ARGUMENT = 3;
    public static final int UNAVAILABLE = 14;

    private final int code;

    public MlKitException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
