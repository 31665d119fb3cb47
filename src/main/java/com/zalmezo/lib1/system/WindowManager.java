/*
 * Maps Java windows to ID strings obtained from native code, so that they can later be brought to
 * the front by ID. registerWindow asks native code for an ID using the window title and stores it
 * in a shared static table. unregisterWindow drops the table entry. bringWindowToFront acts only
 * on windows still in the table and does nothing for any other window. Each Hashtable call is
 * synchronized on its own.
 */
package com.zalmezo.lib1.system;

import java.awt.Window;
import java.util.Hashtable;

/**
 * WindowManager.java
 *			- keeps a table from each window to its native ID
 */
public class WindowManager {

/**
 * Keyed by the Window object, so registering the same window again replaces its ID.
 */
static Hashtable<Window,String> sWindows = null;
//--------------------------------------------------------------------------
//	CLASS CONSTRUCTOR:
//--------------------------------------------------------------------------
static {
	sWindows = new Hashtable<Window,String>();
}
//--------------------------------------------------------------------------
//	registerWindow()
//  An ID of "-1" means the window is not tracked; it just gets focus.
//--------------------------------------------------------------------------
public static void registerWindow(Window theWindow, String theWindowTitle) {
	WindowID aWindowID = new WindowID();
	String aID;
	
    registerWindow2(theWindowTitle, aWindowID);
    aID = aWindowID.getID();
    
    // A "-1" window is kept out of the table, so a later bringWindowToFront on it does nothing.
    if (aID.equals("-1"))
    	theWindow.requestFocus();
    else
    	sWindows.put(theWindow, aID);
	
    return;
}
//--------------------------------------------------------------------------
//	unregisterWindow()
//--------------------------------------------------------------------------
public static void unregisterWindow(Window theWindow) {

	// Removing a window that was never registered changes nothing; a null window makes Hashtable
	// throw NullPointerException.
	sWindows.remove(theWindow);
	
	return;
}
//--------------------------------------------------------------------------
//	bringWindowToFront()
//--------------------------------------------------------------------------
public static void bringWindowToFront(Window theWindow) {

	Object aObject = sWindows.get(theWindow);
	if (aObject != null) {
		// The ID stored at registration is handed back to native code unchanged.
		bringWindowToFront2((String)aObject);
	}
	
	return;
}
//--------------------------------------------------------------------------
//	registerWindow2()
//--------------------------------------------------------------------------
native public static long registerWindow2(String theWindowTitle, WindowID theWindowID);
//--------------------------------------------------------------------------
//	bringWindowToFront2()
//--------------------------------------------------------------------------
native public static void bringWindowToFront2(String theID);

} // end of class WindowManager
