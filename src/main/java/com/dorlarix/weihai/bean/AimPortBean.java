package com.dorlarix.weihai.bean;

public class AimPortBean {}
