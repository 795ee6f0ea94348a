/*
 * Maps each HTTP verb to the method string passed to the request. description() returns it as
 * stored, for example PATCH gives "PATCH".
 */
package com.privilin.preventcrashtower2.model;

/**
 * HTTP methods for HttpConnection. description() is the method name OkHttp takes.
 */
public enum RestType {
    GET("GET"),
    POST("POST"),
    PUT("PUT"),
    PATCH("PATCH"),
    DELETE("DELETE");

    private String description;

    RestType(String description) {
        this.description = description;
    }

    public String description() {
        return description;
    }
}
