/*
 * Maps a throwable to an ApiException by checking its type in a fixed order and returning at the
 * first match. An HttpException keeps its HTTP status as the code, with the generic HTTP message.
 * Parse, timeout, SSL and connection failures map to their ERROR entries, and anything else
 * becomes UNKNOWN.
 */
package com.example.provider.error;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns any failure of a request into an ApiException; one that already is one passes unchanged.
 */
public class ExceptionHandler {
    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // For example, a 404 reply becomes ApiException(404, "网络请求错误"), not code 1003.
            return new ApiException(((HttpException) e).code(), ERROR.HTTP_ERROR.getMessage());
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(ERROR.PARSE_ERROR);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException(ERROR.TIMEOUT_ERROR);
        }
        if (e instanceof SSLException) {
            return new ApiException(ERROR.SSL_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(ERROR.NETWORK_ERROR);
        }
        return new ApiException(ERROR.UNKNOWN);
    }
}
