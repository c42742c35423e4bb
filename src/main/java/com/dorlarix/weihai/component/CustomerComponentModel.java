package com.dorlarix.weihai.component;

import lombok.Getter;
import lombok.Setter;

/**
 * One field of the extension form: type 1 dropdown, 2 time, 3 number, 4 radio, 5 multiple,
 * anything else text. list is "label:value,label:value". It keeps identity equality, as the
 * adapter keys its holders by model while the value changes.
 */
@Getter
@Setter
public class CustomerComponentModel {
    private String id;
    private String column;
    private int type;
    private String name;
    private String title;
    private boolean need;
    private String value;
    private String defaultValue;
    private String hint;
    private String unit;
    private int length;
    private String list;
    private String regular;
}
