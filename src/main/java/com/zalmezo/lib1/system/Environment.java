/*
 * Static wrappers that read configuration values and the startup directory from native code, plus
 * a setter that passes a table location straight to native code. Each getter creates a fresh
 * ValuePacket, lets the native method write its result into the packet's itsValue, and returns
 * that string. If the native side leaves the packet untouched, the caller gets the empty string
 * set by the ValuePacket constructor rather than null. Every method here needs the native library
 * to be loaded first, as MySystem.libraryLoad does.
 */
package com.zalmezo.lib1.system;

public class Environment {
//--------------------------------------------------------------------------
//	getConfigValue()
//--------------------------------------------------------------------------
public static String getConfigValue(String theValueName) {
	String aValue = null;
	ValuePacket aPacket = null;
	
	aPacket = new ValuePacket();
	// The packet is an out-parameter. A new one per call means one call's result is never seen by
	// another.
	getConfigValue2(theValueName, aPacket);
	aValue = aPacket.itsValue;
	aPacket = null;

	return aValue;
}
//--------------------------------------------------------------------------
//	getConfigValuePTC()
//--------------------------------------------------------------------------
public static String getConfigValuePTC(String theValueName) {
	String aValue = null;
	ValuePacket aPacket = null;
	
	aPacket = new ValuePacket();
	// Same path as getConfigValue, but the value comes through getConfigValue2PTC.
	getConfigValue2PTC(theValueName, aPacket);
	aValue = aPacket.itsValue;
	aPacket = null;

	return aValue;
}
//--------------------------------------------------------------------------
//	getStartupDirectory()
//--------------------------------------------------------------------------
public static String getStartupDirectory() {
	String aValue = null;
	ValuePacket aPacket = null;
	
	aPacket = new ValuePacket();
	// MySystem.libraryLoad calls this once, right after loading the library, and caches the result
	// in sStartupDir.
	getStartupDirectory2(aPacket);
	aValue = aPacket.itsValue;
	aPacket = null;

	return aValue;
}
//--------------------------------------------------------------------------
//	setLocOfConfigTbl()
//--------------------------------------------------------------------------
public static void setLocOfConfigTbl(String theLoc) {
	setLocOfConfigTbl2(theLoc);
}
//--------------------------------------------------------------------------
//	setLocOfConfigTbl2()
//--------------------------------------------------------------------------
native public static void setLocOfConfigTbl2(String theLoc);
//--------------------------------------------------------------------------
//	getConfigValue2()
//--------------------------------------------------------------------------
native public static void getConfigValue2(String theValueName, ValuePacket theValue);
//--------------------------------------------------------------------------
//	getConfigValue2PTC()
//--------------------------------------------------------------------------
native public static void getConfigValue2PTC(String theValueName, ValuePacket theValue);
//--------------------------------------------------------------------------
//	getStartupDirectory2()
//--------------------------------------------------------------------------
native public static void getStartupDirectory2(ValuePacket theValue);

} // end of class Environment
