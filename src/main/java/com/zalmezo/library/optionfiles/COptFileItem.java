package com.zalmezo.library.optionfiles;

/******************************************************************************
 *
 * A class for holding general information about a machine option file.
 *
 ******************************************************************************/

public class COptFileItem
{

	/**
	 * Plain holder for a list entry. Setters store values without checks, and unset strings stay
	 * null.
	 */
	private String itsTitle;
	private String itsDesc;
	private String itsMachNbr;
	private String itsDisplay;
	private String itsFileName;
	private int itsGenType;
	private int itsSpecType;
	private int itsLocation;

	/**
	 * Constructor.
	 */
	public COptFileItem()
	{

	}

	/**
     * Sets the title.
     *
     * @param theTitle - The title
     */
	public void setTitle(String theTitle)
	{
		itsTitle = theTitle;
	}

	/**
     * Sets the description.
     *
     * @param theDesc - The description
     */
	public void setDescription(String theDesc)
	{
  		itsDesc = theDesc;
  	}

	/**
     * Sets the specific type.
     *
     * @param theType - The specific type
     */
	public void setSpecificType(int theType)
	{
  		itsSpecType = theType;
  	}

	/**
     * Sets the location.
     *
     * @param theLoc - The location
     */
	public void setLocation(int theLoc)
	{
  		itsLocation = theLoc;
  	}

	/**
     * Sets the display string.
     *
     * @param theStr - The display string
     */
	public void setDisplay(String theStr)
	{
  		itsDisplay = theStr;
  	}

	/**
     * Sets the general file type.
     *
     * @param theType - The general file type
     */
	public void setGeneralType(int theType)
	{
  		itsGenType = theType;
  	}

  	/**
     * Sets the machine number.
     *
     * @param theNbr - The machine number string
     */

	public void setMachineNbr(String theNbr)
	{
		itsMachNbr = theNbr;
	}

	/**
     * gets the title.
     *
     */
	public String getTitle()
	{
		return itsTitle;
	}

	/**
     * Gets the description.
     *
     */
	public String getDescription()
	{
  		return itsDesc;
  	}

	/**
     * Method to get the machine number.
     *
     * @return The machine number.
     */
	public String getMachineNbr()
	{
		return itsMachNbr;
	}

	/**
     * Method to get the general type.
     *
     * @return The purpose of this option file.
     */
	public int getGeneralType()
	{
  		return itsGenType;
  	}

	/**
     * Method to get the specific type.
     *
     * @return The specific type.
     */
	public int getSpecific()
	{
		return itsSpecType;
	}

	/**
     * Method to get the location.
     *
     * @return The location.
     */
	public int getLocation()
	{
		return itsLocation;
	}

	/**
     * Method to get the display string.
     *
     * @return The display string
     */
	public String getDisplay()
	{
		return itsDisplay;
	}

	/**
     * Method to get the display string.
     *
     * @return The display string
     */
	public String toString()
	{
		// Lists show the display string, which is null until setDisplay is called.
		return itsDisplay;
	}

	/**
     * Method to set the option file name.
     *
     */
	public void setFileName(String theFileName)
	{
   		itsFileName = theFileName;
   	}

   	/**
     * Method to get the option file name.
     *
     * @return The option file name
     */
	public String getFileName()
	{
   	    // A set name is returned lower-cased, e.g. "UNCX05" gives "uncx05". Otherwise a default is
   	    // chosen from the general type.
   	    if (itsFileName != null)
   	    {
   	    	return itsFileName.toLowerCase();
   	    }

   	    // General type 1 is a lathe
   	    if (itsGenType == 1)
   	    {
   	    	return "uncl01";
   	    }
   	    // Every other general type, including the unset value 0, gets this name.
   	    return "uncx01";
    }
}
