package com.zalmezo.lib1.system;

/**
 * Told by ApplicationState when the application closes, so the listener can save its own state.
 */
public interface IApplicationCloseListener {
	// This method is called when the application state is closed.
	public void IApplicationCloseListener_onClose();

} // end of interface IApplicationCloseListener
