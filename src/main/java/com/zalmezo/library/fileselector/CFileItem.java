package com.zalmezo.library.fileselector;

import com.zalmezo.library.file_utils.CManageFilepaths;

import java.io.File;

/*
 * This class is to be stored in a sorted list.
 * It's responsibility is to parse the File item 
 * into Path, Directory, Name and Extension.
 * 
 * It's toString() method will return name with extension.
 */
public class CFileItem
{
	private String itsPath;
	private String itsDir;
	private String itsNameAndExt;
	private String itsName;
	private String itsExt;

	/**
	 * All fields are set once here and have no setters, so an item never changes after
	 * construction.
	 */
	public CFileItem(File theFile)
	{
		parseFilePath(theFile);
	}//constructor
	
	// get complete path to file
	public String getPath()
	{
		return itsPath;
	}//getPath

	//get directory path only
	public String getDirectory()
	{
		return itsDir;
	}//getDirectory
	
	// get file name with its extension
	public String getNameAndExt()
	{
		return itsNameAndExt;
	}

	// get file name without its extension
	public String getName()
	{
		return itsName;
	}//getName
	
	// get file extension
	public String getExtension()
	{
		return itsExt;
	}//getExtension
	
// -------------------------------------------------------------------------

	// will be called when putting this object into a list box
	public String toString()
	{
		return itsNameAndExt;
	}//toString

//----------------------------------- P R I V A T E -----------------------------------------
	
	// collect the needed data
	private void parseFilePath(File theFile)
	{
		CManageFilepaths aParser = new CManageFilepaths(theFile);
		itsPath = aParser.getPath();
		itsDir = aParser.getDirectory();
		itsNameAndExt = aParser.getNameExt();
		itsName = aParser.getName();
		itsExt = aParser.getExtension();
	}//parseFilePath

}//class
