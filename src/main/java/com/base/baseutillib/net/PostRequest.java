package com.base.baseutillib.net;

/**
 * JSON request body that wraps its content under "data".
 */
public class PostRequest<T> {
    private T data;

    public PostRequest(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
