package com.zalmezo.library.fileselector;

public class CFilterItem
{

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
	private String itsDisplay;      // ie. All Files ( *.* )
	private String itsFilter;		// ie. doc

	public CFilterItem(String theFilter)
	{
		setFilter(theFilter);
	}//constructor
	
/* get the filter only that was set */
	public String getFilter()
	{
		return itsFilter;
	}//getFilter
	
	// will be called when putting this object into a list box
	public String toString()
	{
		return itsDisplay;
	}//toString

// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	
	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// create the appropriate strings
	private void setFilter(String theFilter)
	{
		// An empty filter means no extension restriction and is shown as the All Files entry. A
		// null argument throws here.
		if (theFilter.compareTo("") == 0) {
			itsFilter =theFilter;
			itsDisplay =" All Files ( *.* )";
		} else {
			itsFilter =theFilter;
			// The display uses the bare extension with a "*." pattern. For "doc" it is "doc  (
			// *.doc )".
			StringBuffer aDisp = new StringBuffer(theFilter);
			aDisp.append("  ( *.");
			aDisp.append(theFilter);
			aDisp.append(" )");
			itsDisplay =aDisp.toString();
		}
	}//setFilter

}//class
