package com.dorlarix.weihai.httpinterface.login;

import lombok.Data;

/**
 * An upload token for Qiniu's form upload.
 */
@Data
public class QiniuTokenResponse {
    private String token;
}
