/*
 * Callbacks for a component that handles wheel movement itself instead of being scrolled by
 * MouseListenerPacket.
 */
package com.zalmezo.lib1.mouse;

public interface IMouseListener {

	public void IMouseListener_onMouseWheelUp();
	public void IMouseListener_onMouseWheelDown();

}
