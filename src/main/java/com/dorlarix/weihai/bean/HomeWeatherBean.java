/*
 * Empty class: nothing is declared between its braces.
 */
package com.dorlarix.weihai.bean;

public class HomeWeatherBean {}
