package com.dorlarix.weihai.bean;

public class PortApplyDialogBean {}
