package com.dorlarix.weihai.httpinterface;

import java.util.List;

import lombok.Data;

/**
 * A list answer: {"list": [...], "error": {"message": "..."}}.
 */
@Data
public class PagableResponse<T> {
    private List<T> list;
    private Response.Error error;
}
