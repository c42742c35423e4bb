/*
 * A request type that declares no fields.
 */
package com.dorlarix.weihai.httpinterface.agent;

public class CreateApplyRequest {}
