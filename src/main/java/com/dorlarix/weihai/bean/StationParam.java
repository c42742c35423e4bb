/*
 * Declares an empty class; nothing is defined inside its body.
 */
package com.dorlarix.weihai.bean;

public class StationParam {}
