package com.zalmezo.cimpro;

/*
    Handles the display of the HTML data files for a given source file.
 */

public class CHtmlFile extends CDataDocFile
{
	private static final String EXT = "htm";
	private static final String DESC = "HTML file group for specified source file";
	

	 /**
	 * Constructor
	 *
	 *i@param  theFrame		reference to the main CimPro frame
	 */
	public  CHtmlFile(final CCimProFrame theFrame, final boolean thePTC, final String theEditor, final String thePath )
	{
	    super(theFrame, thePTC, theEditor, thePath);
	    // Set after super() so a later no-file dialog receives the HTML type code.
	    itsType = TYPE_HTM;
						
	}

	/**
	 * main driver for the display of a html file
	 */
	public void displayHtmlFile()
	{
	   // Que sources list every group file in the chooser.
	   if(isQueFile)
	       displayQueFileDataFile(EXT, DESC);
	   else
	       displaySingleFile(EXT);
	}

}
