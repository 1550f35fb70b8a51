package com.evvetra.utils;

/**
 * Thrown when an answer cannot be parsed (JsonUtils.Parse).
 */
public class MyRuntimeException extends RuntimeException {

    public MyRuntimeException(String message) {
        super(message);
    }
}
