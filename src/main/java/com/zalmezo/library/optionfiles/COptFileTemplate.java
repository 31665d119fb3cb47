package com.zalmezo.library.optionfiles;

import com.zalmezo.library.file_utils.CManageFilepaths;

/**
 * USAGE:   COptFileTemplate theTemplate = new COptFileTemplate(thePath, theDesc, thePunchExt,
 *                                                        	theMachNbr, theMaxNbr, theType, isOld);
 *
 * thePath       - the full path to the option file template.
 * theDesc       - a general description of the option file template.
 * thePunchExt   - the punch file extension.
 * theMachNbr    - the machine number.
 * theMaxNbr     - the number of digits the machine number string is padded to
 *                     (4, otherwise 2).
 * theType       - the option file type (2 for Mill option file templates).
 * isOld         - true for an old style option file.
 */

public class COptFileTemplate
{
    /**
     * Fields are fixed at construction except the description and the option file type. The
     * machine number string is formatted once.
     */
    private String                     itsDescription;         /*  brief description of the option file template            */
    private String                     itsMachineNbr_Str;
    private String                     itsPath;
    private String                     itsDirectory;
    private String                     itsFilename;
    private String                     itsPunchExt;
    private boolean                    itsOldStyle;

    private int                        itsMachineNbr;
    private int                        itsOptFileType;         /*  Type of Option file- e.g. Mill 2                         */
    private int                        itsMaxMachineNbr;


	public COptFileTemplate(String thePath, String theDesc, String thePunchExt, int theMachNbr, int theMaxNbr, int theType, boolean isOld)
	{
   		// theType is stored as given; CMillOptFile overwrites it with 2.
   		itsDescription = theDesc;
   		itsPunchExt = thePunchExt;
   		itsMachineNbr = theMachNbr;
   		itsOptFileType = theType;
   		itsOldStyle = isOld;
   		itsMaxMachineNbr = theMaxNbr;

   		// The path is split into a directory and a name with extension; the full path is kept as
   		// given.
   		CManageFilepaths aParser = new CManageFilepaths(thePath);
   		itsPath = thePath;
   		itsDirectory = aParser.getDirectory();
   		itsFilename = aParser.getNameExt();

   		formatMachineNbr();
   	}

   	/**
     * methods to get COptFileTemplate attributes.
     */
    public boolean isOldStyle()
    {
    	return itsOldStyle;
    }

   	public int getMachineNbr()
   	{
   		return itsMachineNbr;
   	}

   	public int getOptFileType()
   	{
   		return itsOptFileType;
   	}

   	public int getMaxMachineNbr()
   	{
   		return itsMaxMachineNbr;
   	}

   	public String getMachineNbr_Str()
   	{
   		return itsMachineNbr_Str;
   	}

   	public String getOptFileName()
   	{
   		return itsFilename;
   	}

   	public String getDescription()
   	{
   		return itsDescription;
   	}

   	public String getPunchExt()
   	{
   		return itsPunchExt;
   	}

   	public String getOptFilePath()
   	{
   		return itsPath;
   	}

   	public String getOptFileDirectory()
   	{
   		return itsDirectory;
   	}

   	/**
     * methods to set COptFileTemplate attributes.
     */
    public void setDescription(String theDesc)
   	{
   		itsDescription = theDesc;
   	}

   	public void setOptFileType(int theType)
   	{
   		itsOptFileType = theType;
   	}

   	/**
     * Method to display the COptFileTemplate information.
     *
     * @return The COptFileTemplate's machine number and description, or "Not an option file".
     */
    public String toString()
   	{
		StringBuffer aBuffer;
   		try
   		{
       		// StringBuffer throws NullPointerException for a null machine number string, which
       		// gives the fallback text. Machine "0012" with description "Mill" gives "0012:  Mill".
       		aBuffer = new StringBuffer(itsMachineNbr_Str);
       		aBuffer.append(":  ");
       		aBuffer.append(itsDescription);
       	}
       	catch(NullPointerException e)
       	{
       		return "Not an option file";
       	}

       	return aBuffer.toString();
   	}

   	/**
     * Method to get the COptFileTemplate file extension.
     *
     * @return The COptFileTemplate file extension
     */
	public String getExtention()
	{
		// Returns the text after the last dot, e.g. "a.b.opt" gives "opt". A name without a dot is
		// returned whole, since lastIndexOf gives -1.
		int aIdx = itsFilename.lastIndexOf(".");
		String aExt = itsFilename.substring(aIdx+1);
		return aExt;
	}

	/**
     * Method that formats the machine number string. Fills with leading zeros.
     *
     */
	private void formatMachineNbr()
	{
		itsMachineNbr_Str = String.valueOf(itsMachineNbr);

		// Width 4 pads to four digits, e.g. 7 gives "0007" and 123 gives "0123". Any other width
		// pads to two, e.g. 7 gives "07". Longer strings stay as they are.
		if (itsMaxMachineNbr == 4)
		{
	  		switch(itsMachineNbr_Str.length())
	  		{
	  			case 1:
	  					itsMachineNbr_Str = new StringBuilder("000").append(itsMachineNbr).toString();
	  					break;
	  			case 2:
	  					itsMachineNbr_Str = new StringBuilder("00").append(itsMachineNbr).toString();
	  					break;
	  			case 3:
	  					itsMachineNbr_Str = new StringBuilder("0").append(itsMachineNbr).toString();
	  					break;
	  		}
		}
		else
		{
			switch(itsMachineNbr_Str.length())
			{
	  			case 1:
	  					itsMachineNbr_Str = new StringBuilder("0").append(itsMachineNbr).toString();
	  					break;
			}
		}
	}
}
