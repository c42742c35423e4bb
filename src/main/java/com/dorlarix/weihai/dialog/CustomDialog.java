package com.dorlarix.weihai.dialog;

/**
 * The arrival application's upload progress dialog; the form declares it and never shows it.
 */
public class CustomDialog {
}
