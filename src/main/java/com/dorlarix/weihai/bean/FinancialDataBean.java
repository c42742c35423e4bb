/*
 * A class with no members; instances hold no data at all.
 */
package com.dorlarix.weihai.bean;

public class FinancialDataBean {}
