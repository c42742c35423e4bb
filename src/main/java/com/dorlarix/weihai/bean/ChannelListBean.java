/*
 * Id and name only; Lombok @Data generates getters, setters, equals, hashCode.
 */
package com.dorlarix.weihai.bean;

import lombok.Data;

@Data
public class ChannelListBean {
    private String id;
    private String name;
}
