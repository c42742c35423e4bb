/*
 * A class with an empty body; it defines no members.
 */
package com.dorlarix.weihai.bean;

public class HomeVoyageNoticeBean {}
