/*
 * Holds the settings of one program button: label, tooltip, program path and a parameters flag. A
 * button counts as valid only while it has a non-empty path. Marking it invalid, through setPath
 * or updateButtonValidity, resets the label and tooltip to the default given at construction,
 * clears the path and turns off parameters.
 */
package com.zalmezo.cimpro;

public class CProgButton {
	
	private	String 	itsDefault;
	private String	itsLabel;
	private	String	itsTooltip;
	private String	itsPath;
	private boolean	itsParams;
	private	boolean	itsValid;
	
	public CProgButton(String theDefault) {
		
		itsDefault = theDefault;
		itsLabel = theDefault;
		itsTooltip = theDefault;
		itsPath = null;
		itsParams = false;
		itsValid = false;
	}
	
	public void setLabel(String theLbl) {
		itsLabel = theLbl;
	}
	public void setTooltip(String theTP) {
		itsTooltip = theTP;
	}
	
	public String getLabel() {
		return itsLabel;
	}
	public String getTooltip() {
		return itsTooltip;
	}
	public String getPath() {
		return itsPath;
	}
	public boolean isValid() {
		return itsValid;
	}
	public boolean isParams() {
		return itsParams;
	}
	public void updateButtonValidity(boolean theValid) {
		
		updateButtonSettings(theValid);
	}

	public void setPath(String thePath) {
		itsPath = thePath;
		// A null or empty path makes the button invalid, which resets its label, tooltip and
		// parameters to the defaults.
		if(thePath != null && (thePath.length() != 0)) {
			itsValid = true;
		} else {
			itsValid = false;
		}
		updateButtonSettings(itsValid);
	}
	
	public void setParams(String theVal) {
		
		// Only the exact text "0" turns parameters off. Any other text turns them on, and a null
		// value throws.
		if(theVal.compareTo("0") == 0) {
			itsParams = false;
		} else {
			itsParams =  true;
		}
	}
	
	//----------------------------------------------------------------------
	private	void updateButtonSettings(boolean theValid) {
		// true only marks the button valid and changes nothing else. false restores every setting
		// to the default.
		if(theValid) {
			itsValid = theValid;
		} else {
			itsLabel = itsDefault;
			itsTooltip = itsDefault;
			itsPath = null;
			itsParams = false;
			itsValid = false;
		}
	}

}
