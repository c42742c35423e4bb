package com.dorlarix.weihai.httpinterface;

import lombok.Data;

/**
 * The server's answer: {"result": T, "error": {"message": "..."}}; error is null on success.
 * A saved prediction also gives its "predictionId".
 */
@Data
public class Response<T> {
    private T result;
    /** The prediction a save created. */
    private String predictionId;
    private Error error;

    @Data
    public static class Error {
        private String message;
    }
}
