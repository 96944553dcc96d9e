/*
 * Checked exception for application-level failures, with an optional message.
 */
package com.dordezo.error;

public final class AppException extends Exception {
	
	public AppException() { }
	
	public AppException(String msg) {
		super(msg);
	}
}
