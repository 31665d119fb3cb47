/*
 * Holds one setting as a group, a code (kept in itsKey) and a string value; ApplicationState keeps
 * one of these per group and code pair and reads all three fields when saving.
 */
package com.zalmezo.lib1.system;

public class ApplicationStateObject {
	String itsGroup;
	String itsKey;
	/**
	 * May be null if the caller passed null; nothing here checks it.
	 */
	String itsValue;

	// -------------------------------------------------------------------------
	//  CONSTRUCTOR:
	// -------------------------------------------------------------------------
	public ApplicationStateObject( String theGroup, String theKey, String theValue ) {
		super();
		itsGroup = null;
		itsKey = null;
		itsValue = null;

		itsGroup = theGroup;
		itsKey = theKey;
		itsValue = theValue;

		return;
	}
	// -------------------------------------------------------------------------
	//  METHOD finalize()
	// -------------------------------------------------------------------------
	public void finalize() {
		itsGroup = null;
		itsKey = null;
		itsValue = null;

		return;
	}
	public String getKey()   { return itsKey;   }
	public String getValue() { return itsValue; }
	public String getGroup() { return itsGroup; }

} // end of class ApplicationStateObject
