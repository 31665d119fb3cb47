/*
 * Holds a window ID string, empty at first, that WindowManager reads back after the native
 * registerWindow2 call fills it in.
 */
package com.zalmezo.lib1.system;

public class WindowID {
	public  String  itsID  = new String("");
	
	//--------------------------------------------------------------------------
	// getID()
	//--------------------------------------------------------------------------
	public String getID()   { return itsID; }
	
} // class WindowID
