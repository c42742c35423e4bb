/*
 * Declares an empty bean class with no fields or methods.
 */
package com.dorlarix.weihai.bean.visa;

public class VisaCriteriaBean {}
