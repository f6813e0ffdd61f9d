/*
 * Receives the outcome of a request: the data, or an ApiException.
 */
package com.example.provider;

import com.example.provider.error.ApiException;

public interface ICallback<T> {
    void onSuccess(T data);

    void onFailure(ApiException t);
}
