/*
 * Wraps any failure in one exception type whose message is fit to show the user.
 */
package com.base.baseutillib.net.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

/**
 * A transport or parse failure, with a message fit to show the user.
 */
public class ApiException extends Exception {
    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * An ApiException is returned unchanged so it is never wrapped twice. The timeout check comes
     * before the IOException check because a timeout is also an IOException. An HTTP 404 gets the
     * network-error text with (404) appended.
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        String message;
        if (e instanceof HttpException) {
            message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            message = "数据解析错误";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时";
        } else if (e instanceof IOException) {
            message = "网络连接失败，请检查网络";
        } else {
            message = "未知错误";
        }
        return new ApiException(message, e);
    }
}
