// Stand-in for App Inventor's YailRuntimeError, with only the members this app calls.
package com.google.devtools.simple.runtime.errors;

/** An error of the blocks; its type is the title that the error alert shows. */
public class YailRuntimeError extends RuntimeException {
    private final String errorType;

    public YailRuntimeError(String message, String errorType) {
        super(message);
        this.errorType = errorType;
    }

    public String getErrorType() {
        return errorType;
    }
}
