package com.dorlarix.weihai.bean;

public class ChannelListBean {}
