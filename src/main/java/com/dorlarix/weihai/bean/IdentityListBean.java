/*
 * Declares an empty class; it has no members at all.
 */
package com.dorlarix.weihai.bean;

public class IdentityListBean {}
