/*
 * Lets a response object report whether its request succeeded.
 */
package com.example.provider;

public interface IResponse {
    /**
     * 判断请求是否成功
     */
    boolean isSuccess();
}
