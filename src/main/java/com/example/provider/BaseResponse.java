/*
 * Holds one decoded reply in fields set only by the constructor. isSuccess, required by IResponse,
 * looks at the code alone, so a reply with code 200 and null data still counts as success.
 */
package com.example.provider;

/**
 * The server's envelope {code, message, data}; code 200 means success.
 */
public class BaseResponse<T> implements IResponse {
    private int code;
    private String message;
    private T data;

    public BaseResponse(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return code == 200;
    }
}
