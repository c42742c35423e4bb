/*
 * Lets a view holder receive the form field model it should display.
 */
package com.dorlarix.weihai.component;

public interface Componentable {
    void setComponentModel(CustomerComponentModel model);
}
