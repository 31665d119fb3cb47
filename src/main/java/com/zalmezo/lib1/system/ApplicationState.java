/*
 * Keeps an application's settings as string values in an in-memory table keyed by group and code,
 * and hands persistence to native methods. The constructor builds a company@application@version@
 * key and then calls loadState, which passes the three identifiers to native code. Integers,
 * booleans and colours are all stored as strings through putString: a boolean becomes 0 or 1, and
 * a colour becomes three integer entries with _R, _G and _B appended to its code. getString reads
 * the table first; on a miss it asks native code through attemptDynamicLoadOfState and caches what
 * comes back. saveState first notifies the close listeners, then writes every cached entry between
 * native begin and end calls.
 */
package com.zalmezo.lib1.system;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;

public class ApplicationState {
// -------------------------------------------------------------------------
//  ATTRIBUTES:
// -------------------------------------------------------------------------
String itsKey;
String itsCompany;
String itsApplication;
String itsVersion;
/**
 * Setting cache keyed by createKey(group, code), so each group and code pair holds at most one
 * entry and a later put replaces the earlier one.
 */
Hashtable<String,ApplicationStateObject> itsStateObjects;
/**
 * Listeners called by saveState before anything is written; addCloseListener keeps out equal
 * duplicates.
 */
Vector<IApplicationCloseListener> itsCloseListeners;
/**
 * Ends every part of both itsKey and the createKey table keys.
 */
static final String kSeparator = "@";

// -------------------------------------------------------------------------
//  CONSTRUCTOR:
// -------------------------------------------------------------------------
public ApplicationState( String theCompany, String theApplication, String theVersion, JFrame theFrame ) {
	super();
	
	itsKey = null;
	itsCompany = null;
	itsApplication = null;
	itsCloseListeners = null;
	itsVersion = null;

	itsCompany = theCompany;
	itsApplication = theApplication;
	itsVersion = theVersion;
		// The version is followed by a separator too, matching the trailing "@" that createKey
		// puts after the code.
		StringBuffer aKey = new StringBuffer();
		aKey.append( itsCompany );
		aKey.append( kSeparator );
		aKey.append( itsApplication );
		aKey.append( kSeparator );
		aKey.append( itsVersion );
		aKey.append( kSeparator );
	itsKey = aKey.toString();
	aKey = null;
	// The table and the listener list are created before loadState runs, so both exist once
	// construction finishes.
	itsStateObjects = new Hashtable<String,ApplicationStateObject>();
	itsCloseListeners = new Vector<IApplicationCloseListener>();
	loadState();
	
	return;
}
public ApplicationState( String theCompany, String theApplication, String theVersion) {
	this(theCompany, theApplication, theVersion, (JFrame)null);
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD setReader()
// -------------------------------------------------------------------------
public void setReader(BufferedReader theReader) {
}
// -------------------------------------------------------------------------
//  METHOD setIniFile()
// -------------------------------------------------------------------------
public void setIniFile(File theIniFile) {
}
// -------------------------------------------------------------------------
//  METHOD finalize()
// -------------------------------------------------------------------------
public void finalize() {
	itsKey = null;
	itsCompany = null;
	itsApplication = null;
	itsCloseListeners = null;
	itsVersion = null;
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD putInteger()
// -------------------------------------------------------------------------
public void putInteger(String theGroup, String theCode, int theValue) {
	String aStringValue = null;
	
	// Stored as decimal text, for example -5 becomes "-5", which getInteger parses back.
	aStringValue = Integer.toString(theValue);
	putString(theGroup, theCode, aStringValue);
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD putBoolean()
// -------------------------------------------------------------------------
public void putBoolean(String theGroup, String theCode, boolean theState) {
	int aIntegerState = 0;
	
	// True is stored as 1 and false as 0; getBoolean reads any nonzero value back as true.
	if (theState == true) {
		aIntegerState = 1;
	}
	putInteger(theGroup, theCode, aIntegerState);
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD putString()
// -------------------------------------------------------------------------
public void putString(String theGroup, String theCode, String theValue) {
	String aKey = null;
	ApplicationStateObject aState = null;
	
	// The new object replaces any entry already under this group and code.
	aState = new ApplicationStateObject(theGroup, theCode, theValue);
	if (aState != null) {
		aKey = createKey(theGroup, theCode);
		itsStateObjects.put(aKey, aState);
	}
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD putColor()
// -------------------------------------------------------------------------
public void putColor(String theGroup, String theCode, Color theColor) {
	// Dissect the color object.
	int aR = theColor.getRed();
	// Only red, green and blue in 0..255 are kept; alpha is not stored.
	int aG = theColor.getGreen();
	int aB = theColor.getBlue();
	
	// Build the sub keys.
	StringBuffer aCodeR = new StringBuffer(theCode);
	// For code "bg" the three entries are "bg_R", "bg_G" and "bg_B", all in the same group.
	StringBuffer aCodeG = new StringBuffer(theCode);
	StringBuffer aCodeB = new StringBuffer(theCode);
	
	aCodeR.append("_R");
	aCodeG.append("_G");
	aCodeB.append("_B");
	
	// Store each component.
	putInteger(theGroup, aCodeR.toString(), aR);
	putInteger(theGroup, aCodeG.toString(), aG);
	putInteger(theGroup, aCodeB.toString(), aB);
	
	aCodeR = null;
	aCodeG = null;
	aCodeB = null;
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD getInteger()
// -------------------------------------------------------------------------
public int getInteger(String theGroup, String theCode, int theDefaultValue) {
	int aValue = theDefaultValue;
	String aStringValue = null;
	
	// The default goes down as text so that it reaches the dynamic load on a miss. A stored value
	// that does not parse, such as "abc", falls back to theDefaultValue.
	aStringValue = getString(theGroup, theCode, String.valueOf(theDefaultValue));
	try {
		aValue = Integer.parseInt(aStringValue);
	}
	catch(NumberFormatException theX) {
		aValue = theDefaultValue;
	}
	
	return aValue;
}
// -------------------------------------------------------------------------
//  METHOD getBoolean()
// -------------------------------------------------------------------------
public boolean getBoolean(String theGroup, String theCode, boolean theDefaultState) {
	int aIntegerState = 0;
	boolean aState = theDefaultState;
	
	// The default is turned into 1 or 0 so it can pass through getInteger. Only a stored 0 reads
	// as false, so 2 or -1 come back true.
	if (aState == true) {
		aIntegerState = 1;
	}
	aIntegerState = getInteger(theGroup, theCode, aIntegerState);
	if (aIntegerState == 0) {
		aState = false;
	}
	else {
		aState = true;
	}
	
	return aState;
}
// -------------------------------------------------------------------------
//  METHOD getString()
//  A key not yet cached is loaded dynamically through native code.
// -------------------------------------------------------------------------
public String getString(String theGroup, String theCode, String theDefaultValue) {
	String aValue = theDefaultValue;
	String aKey = null;
	Object aObject = null;
	ApplicationStateObject aState = null;
	
	// On a miss, native code is asked for the value, and attemptDynamicLoadOfState puts it in the
	// table, so later calls with the same group and code are served from the cache.
	aKey = createKey(theGroup, theCode);
	aObject = itsStateObjects.get(aKey);
	if(aObject == null) {
		aObject = attemptDynamicLoadOfState(itsCompany, itsApplication, itsVersion, theGroup, theCode, theDefaultValue);
	}
	
	// attemptDynamicLoadOfState stores an entry before reading it back, so after a miss the result
	// is the value from native code, not theDefaultValue.
	if (aObject != null) {
		aState = (ApplicationStateObject)aObject;
		aValue = aState.getValue();
	}
	
	return aValue;
}
// -------------------------------------------------------------------------
//  METHOD getColor()
// -------------------------------------------------------------------------
public Color getColor(String theGroup, String theCode, Color theDefaultColor) {
	Color aColor = null;
	int aR = theDefaultColor.getRed();
	int aG = theDefaultColor.getGreen();
	int aB = theDefaultColor.getBlue();
	// Second copies of the default, kept for the fallback below because aR, aG and aB are
	// overwritten by the lookups.
	int aRTmp = theDefaultColor.getRed();
	int aGTmp = theDefaultColor.getGreen();
	int aBTmp = theDefaultColor.getBlue();

	StringBuffer aCodeR = new StringBuffer(theCode);
	StringBuffer aCodeG = new StringBuffer(theCode);
	StringBuffer aCodeB = new StringBuffer(theCode);
	
	aCodeR.append("_R");
	aCodeG.append("_G");
	aCodeB.append("_B");
	
	aR = getInteger(theGroup, aCodeR.toString(), aR);
	aG = getInteger(theGroup, aCodeG.toString(), aG);
	aB = getInteger(theGroup, aCodeB.toString(), aB);
	
	aCodeR = null;
	aCodeG = null;
	aCodeB = null;

	// new Color throws IllegalArgumentException when a component is outside 0..255, for example a
	// stored 300 under bg_R. The whole default colour is then returned, not just the bad component
	// replaced.
	try {
		aColor = new Color(aR, aG, aB);
	}
	catch (Exception e) {
		aColor = new Color(aRTmp, aGTmp, aBTmp);
	}
	
	return aColor;
}
// -------------------------------------------------------------------------
//  METHOD saveState()
// -------------------------------------------------------------------------
public void saveState() {
	ApplicationStateObject aState = null;
	
	// Listeners run first, so any values they put while closing are part of the write below.
	signalCloseListeners();
	
	// The begin and end calls bracket the per-entry native writes. Entries go out in Hashtable
	// enumeration order, which is unspecified.
	begSaveState2(itsCompany, itsApplication, itsVersion);
	
	for (Enumeration<String> e = itsStateObjects.keys() ; e.hasMoreElements() ;) {
		aState = itsStateObjects.get(e.nextElement());
		saveState2(itsCompany, itsApplication, itsVersion, aState.getGroup(), aState.getKey(), aState.getValue());
	}
	
	endSaveState2(itsCompany, itsApplication, itsVersion);
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD loadState()
// -------------------------------------------------------------------------
public void loadState() {
	// Hands only the company, application and version to native code; the Java table is not
	// touched here.
	loadState2(itsCompany, itsApplication, itsVersion);
}
// -------------------------------------------------------------------------
//  METHOD addCloseListener()
// -------------------------------------------------------------------------
public void addCloseListener( IApplicationCloseListener theListener ) {
	// contains compares with equals, so a listener equal to one already present is not added a
	// second time.
	boolean aAlreadyAdded = itsCloseListeners.contains(theListener);
	
	if (aAlreadyAdded == false) {
		itsCloseListeners.add(theListener);
	}
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD removeCloseListener()
// -------------------------------------------------------------------------
public void removeCloseListener( IApplicationCloseListener theListener ) {
	// Removes the first equal element; a listener that is not present leaves the list unchanged.
	itsCloseListeners.removeElement(theListener);
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD signalCloseListeners()
// -------------------------------------------------------------------------
protected void signalCloseListeners() {
	IApplicationCloseListener aListener = null;
	// The listeners are copied once, so a listener added or removed during onClose does not change this pass.
	Vector<IApplicationCloseListener> aListeners = new Vector<IApplicationCloseListener>(itsCloseListeners);
	int aNumUsers = aListeners.size();
	
	for (int i = 0; i < aNumUsers; i++) {
		aListener = aListeners.elementAt(i);
		// An exception from one listener ends the loop, so later listeners do not run and
		// saveState does not reach its writes.
		aListener.IApplicationCloseListener_onClose();
	}
	
	return;
}
// -------------------------------------------------------------------------
//  METHOD createKey()
// -------------------------------------------------------------------------
protected String createKey(String theGroup, String theCode) {
	// Group "ui" and code "x" give "ui@x@"; a null group or code is appended as the text "null".
	StringBuffer aKey = new StringBuffer();
	
	aKey.append(theGroup);
	aKey.append(kSeparator);
	aKey.append(theCode);
	aKey.append(kSeparator);
	
	return aKey.toString();
}
// -------------------------------------------------------------------------
//  METHOD attemptDynamicLoadOfState()
// -------------------------------------------------------------------------
protected Object attemptDynamicLoadOfState(String theCompany, String theApplication, String theVersion, String theGroup, String theCode, String theDefaultValue) {
	Object aObject = null;
	String aKey = null;
	
	// Native code returns the value through the packet's itsValue.
	ValuePacket aPacket = new ValuePacket();
	attemptDynamicLoadOfState2(theCompany, theApplication, theVersion, theGroup, theCode, theDefaultValue, aPacket);
	
	// The value is stored through putString and then read back by key, so the loaded value is
	// cached for later getString calls.
	putString(theGroup, theCode, aPacket.itsValue);
	
	aKey = createKey(theGroup, theCode);
	aObject = itsStateObjects.get(aKey);
	
	return aObject;
}
// -------------------------------------------------------------------------
//  METHOD begSaveState2() {
// -------------------------------------------------------------------------
native public void begSaveState2(String theCompany, String theApplication, String theVersion);
// -------------------------------------------------------------------------
//  METHOD endSaveState2() {
// -------------------------------------------------------------------------
native public void endSaveState2(String theCompany, String theApplication, String theVersion);
// -------------------------------------------------------------------------
//  METHOD saveState2() {
// -------------------------------------------------------------------------
native public void saveState2(String theCompany, String theApplication, String theVersion, String theGroup, String theCode, String theValue);
// -------------------------------------------------------------------------
//  METHOD loadState2() {
// -------------------------------------------------------------------------
native public void loadState2(String theCompany, String theApplication, String theVersion);
// -------------------------------------------------------------------------
//  METHOD attemptDynamicLoadOfState2() {
// -------------------------------------------------------------------------
native public void attemptDynamicLoadOfState2(String theCompany, String theApplication, String theVersion, String theGroup, String theCode, String theDefaultValue, ValuePacket thePacket);
} // end of class ApplicationState
