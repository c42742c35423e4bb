/*
 * An empty class body; no state or behaviour is defined.
 */
package com.dorlarix.weihai.bean;

public class JobDisposeBean {}
