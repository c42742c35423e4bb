package com.dorlarix.weihai.httpinterface.agent;

import lombok.Data;

/**
 * A new cargo type by its name.
 */
@Data
public class CreateCargoRequest {
    private String cname;
}
