package com.dorlarix.weihai.httpinterface.agent;

import lombok.Data;

/**
 * One entry of a basic-data list: its id and name.
 */
@Data
public class Pair {
    private String id;
    private String name;
}
