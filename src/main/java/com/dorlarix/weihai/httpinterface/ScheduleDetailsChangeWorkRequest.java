package com.dorlarix.weihai.httpinterface;

/**
 * A shift change request; the screens in this app send none.
 */
public class ScheduleDetailsChangeWorkRequest {
}
