package com.example.provider.error;

/**
 * Errors raised on the app side, each with its code and the message shown to the user.
 */
public enum ERROR {
    /**
     * ExceptionHandler never uses HTTP_ERROR's code 1003; it keeps the HTTP status and takes only
     * this message.
     */
    UNKNOWN(1000, "未知错误"),
    PARSE_ERROR(1001, "解析错误"),
    NETWORK_ERROR(1002, "网络连接错误"),
    HTTP_ERROR(1003, "网络请求错误"),
    SSL_ERROR(1004, "证书验证失败"),
    TIMEOUT_ERROR(1005, "网络连接超时"),
    ASSIGNMENT(1006, "数据处理错误");

    private final int code;
    private final String message;

    ERROR(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
