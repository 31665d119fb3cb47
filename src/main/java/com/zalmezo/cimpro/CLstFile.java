package com.zalmezo.cimpro;

/*
    Handles the display of the LST data files for a given source file.
 */

public class CLstFile extends CDataDocFile
{
	private static final String EXT = "lst";
	private static final String DESC = "LST files for specified source file";
	

	 /**
	 * Constructor
	 *
	 *i@param  theFrame		reference to the main CimPro frame
	 */
	public  CLstFile(final CCimProFrame theFrame, final boolean thePTC, final String theEditor, final String thePath )
	{
	    super(theFrame, thePTC, theEditor, thePath);
	    // Set after super() so a later no-file dialog receives the LST type code.
	    itsType = TYPE_LST;
						
	}

    /**
	 * main driver for the display of a lst file
	 */
	public void displayLstFile()
	{
		// Que sources list every group file in the chooser.
		if(isQueFile)
		    displayQueFileDataFile(EXT, DESC);
		else
		    displaySingleFile(EXT);
	}

}
