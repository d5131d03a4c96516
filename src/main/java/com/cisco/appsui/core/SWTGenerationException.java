/*
 * Checked exception carrying an optional message, adding nothing beyond Exception.
 */
package com.cisco.appsui.core;

public class SWTGenerationException extends Exception 
{
	public SWTGenerationException() {
		super();
	}

	public SWTGenerationException(String msg) {
		super(msg);
	}
}
