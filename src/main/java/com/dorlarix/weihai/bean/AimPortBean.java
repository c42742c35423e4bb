/*
 * An id and a name; Lombok's @Data generates accessors, equals and hashCode.
 */
package com.dorlarix.weihai.bean;

import lombok.Data;

@Data
public class AimPortBean {
    private String id;
    private String name;
}
