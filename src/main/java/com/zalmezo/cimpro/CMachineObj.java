package com.zalmezo.cimpro;

/*
Class for the machine object being utilized through this utility.
Defines only the machine name and directory.
*/
public class CMachineObj
{
	/**
	 * Both fields stay null until their setters are called; no defaults exist.
	 */
	private String itsName;
	private String itsDirectory;
	
	public String getMachineName()
	{
	    return this.itsName;
	}
	
	public String getDirectory()
	{
	    return this.itsDirectory;
	}
	
	public void setMachineName(String theStr)
	{
	    this.itsName = theStr;
	}
	
	public void setDirectory(String theDir)
	{
	    this.itsDirectory = theDir;
	}

	
}
