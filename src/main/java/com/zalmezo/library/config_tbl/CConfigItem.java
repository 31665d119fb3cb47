package com.zalmezo.library.config_tbl;

import java.util.ArrayList;

/**
 * Surrogate class for config.tbl and config.bak files
 */
public class CConfigItem {
	
	/**
	 * Raw list; setComments stores the caller's list itself, so later changes to that list show
	 * here.
	 */
	private ArrayList itsComments;
	private String itsKey;
	private String itsValue;
	private boolean isBlankLine;
	private boolean isPrimSetting;
	private boolean isEdited = false;
	
	/**
	 * Default constructor
	 */
	public CConfigItem() {
		// Key and value stay null here until set. getKeyValuePair needs a key first, because a
		// StringBuffer cannot be built from null.
		itsComments = new ArrayList();
		isBlankLine = false;
	}
	
	/**
	 * Constructor
	 * @param theKey
	 */
	public CConfigItem(String theKey) {
		this();
		// Unlike setKey, this keeps the key's case as given.
		itsKey = theKey;
		itsValue = "";
	}
	
	/**
	 * Set the comment list
	 * @param theCom
	 */
	public void setComments(ArrayList theCom) {
		itsComments = theCom;
	}
	
	/**
	 * Set the key field
	 * @param theKey
	 */
	public void setKey(String theKey) {
		// Throws on a null key.
		itsKey = theKey.toUpperCase(); // we always store them uppercase
	}
	
	/**
	 * Set value field
	 * @param theValue
	 */
	public void setValue(String theValue) {
		itsValue = theValue;
	}
	
	public void setBlankLine(boolean theVal) {
		isBlankLine = theVal;
	}
	
	public void setAsPrimary(boolean theVal) {
		isPrimSetting = theVal;
	}
	
	public void setIsEdited(boolean theVal) {
		isEdited = theVal;
	}
	
	public ArrayList getComments() {
		return itsComments;
	}
	
	public String getKey() {
		return itsKey;
	}
	
	public String getValue() {
		return itsValue;
	}
	
	public boolean getBlankLine() {
		return isBlankLine;
	}
	
	public boolean getIsPrimary() {
		return isPrimSetting;
	}
	
	public boolean getIsEdited() {
		return isEdited;
	}

	/**
	 * Lumps key and value together
	 * @return String
	 */
	public String getKeyValuePair() {
		// For example, key "UNITS" with value "MM" gives "UNITS = MM".
		StringBuffer aBuffer = new StringBuffer(itsKey);
		aBuffer = aBuffer.append(" = ");
		aBuffer.append(itsValue);
		return aBuffer.toString();
	}
	
	
	@Override
	public String toString() {
		return itsKey;
	}




}
