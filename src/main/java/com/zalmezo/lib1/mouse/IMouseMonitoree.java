/*
 * Receiver passed to MyMouse.waitForMouseMessage; MouseWatcher implements it to record a positive
 * or negative wheel direction.
 */
package com.zalmezo.lib1.mouse;

public interface IMouseMonitoree {

	public void IMouseMonitoree_mouseWheelPos();
	public void IMouseMonitoree_mouseWheelNeg();
	
}
