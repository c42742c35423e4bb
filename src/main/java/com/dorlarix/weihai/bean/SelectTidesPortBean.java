/*
 * An empty class body; it declares no members at all.
 */
package com.dorlarix.weihai.bean;

public class SelectTidesPortBean {}
