/*
 * Records a company, application and version and creates an empty table of state objects.
 * loadState, called last from the constructor, returns without reading anything, so construction
 * leaves the table empty.
 */
package com.zalmezo.lib1.system;

import java.util.Hashtable;

public class CApplicationState {
	// ATTRIBUTES:
	private String itsCompany_      = null;
	private String itsApp_          = null;
	private String itsVersion_      = null;
	/**
	 * Created in the constructor, so it is not null once an instance exists.
	 */
	private Hashtable<String,ApplicationStateObject> itsStateObjects_ = null;
	
//--------------------------------------------------------------------------
// CONSTRUCTOR:
//--------------------------------------------------------------------------
	public CApplicationState(String theComp,
                             String theApp, String theVer)  {
		  itsCompany_ = theComp;
		  itsApp_ = theApp;
		  itsVersion_ = theVer;
		  itsStateObjects_ = new Hashtable<String,ApplicationStateObject>();

		  // Runs after all fields are set, so it could use the identifiers and the table.
		  loadState();
	}
//--------------------------------------------------------------------------
//	loadState()
//  Currently loads nothing.
//--------------------------------------------------------------------------
    private void loadState() {
	  
	 return;
   }
//******************************************************************************
} // CApplicationState
