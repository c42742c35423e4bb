package com.dorlarix.weihai.httpinterface;

public interface CallListHandler<T> {
    void onSuccess(PagableResponse<T> response);
}
