package com.example.provider.error;

/**
 * A failed request: the server's code and message, or one of the app's own ERRORs.
 */
public class ApiException extends Exception {
    private final int errCode;
    private final String errMsg;

    public ApiException(int errCode, String errMsg) {
        // The message also goes to Throwable, so getMessage() and getErrMsg() return the same
        // text.
        super(errMsg);
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    /**
     * App-side codes run from 1000 to 1006. Server codes and HTTP statuses use the same errCode
     * field.
     */
    public ApiException(ERROR error) {
        this(error.getCode(), error.getMessage());
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
