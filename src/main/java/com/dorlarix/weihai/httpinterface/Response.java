package com.dorlarix.weihai.httpinterface;

import lombok.Data;

/**
 * The server's answer: {"result": T, "error": {"message": "..."}}; error is null on success.
 */
@Data
public class Response<T> {
    private T result;
    private Error error;

    @Data
    public static class Error {
        private String message;
    }
}
