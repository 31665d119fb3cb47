package com.zalmezo.library.file_utils;

import java.io.File;
import java.io.IOException;

/**
 * Class: CFileUtility_String
 * 
 * Description:
 * This class performs the various helper/utility tasks that are needed 
 * when dealing with File. Such as copying files
 * parsing files so that only parts of the file named is taken etc.
 * 
 */
public class CFileUtility_String
{

  /**
   * changeFileExtension
   * 
   * This method is passed the current file path and new file extension
   * and it will change the path's extension to the new extension and
   * return the new path. Everything after the last period is replaced.
   * 
   * @param thePath - Path to change
   * @param theNewExt - New file extension to use
   * @return String value of current path with path extension changed
   */
  public String changeFileExtension(String thePath, String theNewExt)
  {
    // Everything after the last period is replaced: "a.b.txt" with "bak" gives "a.b.bak".
    return editFileExtension(thePath, theNewExt, false, false);
  }
  
  /**
   * changeFileExtensionNCL
   * 
   * Same as changeFileExtension but everything after the first period
   * is replaced.
   */
  public String changeFileExtensionNCL(String thePath, String theNewExt)
  {
    // Everything after the first period is replaced: "a.b.txt" with "bak" gives "a.bak".
    return editFileExtension(thePath, theNewExt, false, true);
  }

  
  /**
   * changeFileExtension
   * 
   * This method is passed a filename, new partial extension value and a boolean
   * for if only a partial extension is to be changed.
   * 
   * @param thePath - Filename to change
   * @param theNewVal - String value to change the filename to
   * @param thePartExt - true if only a partial extension is affected; else false
   * @return New filename value
   */
  public String changeFileExtension(String thePath, String theNewVal,
                                     boolean thePartExt)
  {
    // With thePartExt true, theNewVal replaces the first character after the last period. For
    // example, "report.txt" with "X" gives "report.Xxt".
    return editFileExtension(thePath, theNewVal, thePartExt, false);
  }

  
  /**
   * getFileExtension
   * 
   * This method is given a filename to get the extension of and
   * returns the extension as a String
   * 
   * @param thePath - Filename to get extension from
   * @return String value of file extension
   */
  public String getFileExtension(String thePath)
  {
    // Only the text after the last period is returned: "a.tar.gz" gives "gz" and "README" gives
    // "README".
    return getExtension(thePath);
  }

  
  /**
   * getDirectory
   * 
   * This method is passed a File value and it will return
   * a String value of that the directory path value of the
   * file path.
   * 
   * @param theFile - File object to parse
   * @return String value of the directory path
   */
  public String getDirectory(File theFile)
  {
    return getDirectoryPath(theFile);
  }

  
  /**
   * copyDocument
   * 
   * This method is passed the path of the already existing file and the new path.
   * The method then copies the file to the new path.
   * 
   * @param theCurPath - Path of current file
   * @param theNewPath - New path for current file
   * @throws IOException when the copy could not be made
   */
  public void copyDocument(String theCurPath, String theNewPath) throws IOException
  {
    new CFileUtility_Copy().copyDocument(theCurPath, theNewPath);
  }
  
  
  /**
   * getFileName
   * 
   * This method is passed a String and will parse the String until
   * it finds a "."
   * 
   * @param theFile - Filename to parse
   * @return Parsed string up to the first "."
   */
  public String getFileName(String theFile)
  {
    // Equivalent to getPostName with zero extra characters, so "/d/report.txt" gives "report".
    return getFileName2(theFile, 0);
  }
  
  
  /**
   * getFileNameWOExtenion
   * 
   * This method is passed a String and will parse the String until
   * it finds a "."
   * 
   * @param theName - Filename to parse
   * @return Parsed string up to the first "."
   */  
  public String getFileNameWOExtenion(String theName)
  {
    return parseFileNameWOExt(theName);
  }

  
  /**
   * getPostName
   * 
   * This method is passed a filepath and will parse the path until
   * it finds a period. The extra parameter allows for more
   * characters to be included in the resulting string.
   * 
   * @return String
   */
  public String getPostName(String thePath, int theExtra)
  {
    return getFileName2(thePath, theExtra);
  }
  
    
  /**
   * createBackup
   * 
   * This method is passed a file to make a backup of and a extension for the
   * backup and will copy the file to a file with the extension theExt
   * 
   * @param theCurFile - File to make a backup of
   * @param theExt - New file extension for the backup
   * @throws IOException when the backup could not be made
   */
  public void createBackup(File theCurFile, String theExt) throws IOException
  {
    // Same naming rule as changeFileExtension: "/d/report.txt" with "bak" is copied to
    // "/d/report.bak".
    new CFileUtility_Copy().createBackup(theCurFile, theExt);
  }
  
  
  /**
   * compareFilePaths
   * 
   * This method is passed two filenames to compare to each other 
   * and a boolean for if the comparison should be case-sensitive
   * 
   * @param thePath1 - First filepath to compare
   * @param thePath2 - Second filepath to compare
   * @return boolean true if equal else false
   */
  public boolean compareFilePaths(String thePath1, String thePath2,
                                   boolean theCaseSen)
  {
    return compareFilePathsPrivate(thePath1, thePath2, theCaseSen);
  }
    
  
  /**** Private Methods ****/
  
  
  /**
   * editFileExtension
   * 
   * This method is passed the current file path and new file extension
   * and it will change the path's extension to the new extension and
   * return the new path. The extension starts after the first period
   * when isNCL is true, otherwise after the last period.
   * 
   * @return String
   */
  private String editFileExtension(String thePath, String theExtension,
                                    boolean thePartial, boolean isNCL)
  {
    int aIndex;
    // Only periods in the file name count, not those of its directories.
    int aStart = thePath.lastIndexOf(File.separator) + 1;
    if (isNCL == true)
    {
      aIndex = thePath.indexOf(".", aStart);
    }
    else
    {
      aIndex = thePath.lastIndexOf(".");
    }
    if (aIndex < aStart)
      return thePath + "." + theExtension;
    
    StringBuffer aPath = new StringBuffer(thePath.substring(0, aIndex+1));
    if (thePartial == true)
    {
      // The prefix already ends with the period, so skipping aIndex+2 drops exactly one extension
      // character. theExtension is then put in its place.
      StringBuffer aExt = new StringBuffer(thePath.substring(aIndex+2));
      aExt = aExt.insert(0, theExtension);
      aPath = aPath.append(aExt);
    }
    else
      aPath = aPath.append(theExtension);
    
    return aPath.toString();
  }

  
  /**
   * getExtension
   * 
   * Returns the file extension of the provided filename, or the
   * filename itself when it has no period.
   * 
   * @return String
   */
  private String getExtension(String thePath)
  {
    String aStr;
    
    int aIndex = thePath.lastIndexOf(".");
    if (aIndex < 0)
      aStr = thePath;
    else
      aStr = thePath.substring(aIndex+1);
    return aStr;
  }

  
  /**
   * getDirectoryPath
   * 
   * This method finds the current directory of the given filepath and
   * return it as a String.
   * 
   * @return String
   */
  private String getDirectoryPath(File theFile)
  {
    String aStr = theFile.getAbsolutePath();
  
    // Cutting at the start of the file's own name keeps the trailing separator: "/d/x.txt" gives
    // "/d/".
    int aIndex = aStr.lastIndexOf(theFile.getName());
    StringBuffer aPath = new StringBuffer(aStr);
    return aPath.substring(0, aIndex);
  }

  
  /**
   * getFileName2
   * 
   * This method is passed a String and will parse the String until
   * it finds a "."
   * 
   * @param thePath - Filename to parse
   * @param theExtra - Amount of characters to parse to
   * @return Parsed string up to the first "."
   */
  private String getFileName2(String thePath, int theExtra)
  {
    String aName;
    int aIndex = thePath.lastIndexOf(System.getProperty("file.separator"));
    if (aIndex > 0)
      aName = thePath.substring(aIndex+1);
    else
      aName = thePath;
    try
    {
      // This keeps the name up to the first period plus theExtra characters. With "/d/report.txt",
      // 0 gives "report", 1 gives "report." and 2 gives "report.t".
      int aDot = aName.indexOf(".");
      if (aDot >= 0)
        aName = aName.substring(0, aDot+theExtra);
    }
    catch (StringIndexOutOfBoundsException e)
    {
      // When theExtra runs past the end, substring throws. The whole input
      // path, directory included, is then returned.
      aName = thePath;
    }
    return aName;
  }
  
  
  /**
   * parseFileNameWOExt
   * 
   * This method is passed a String and will parse the String until
   * it finds a "." and then returns the String up to the first "."
   * 
   * @param theName - Filename to parse
   * @return String
   */
  private String parseFileNameWOExt(String theName)
  {
    // The index must be greater than 0, so a name starting with a period, such as ".profile", is
    // returned unchanged.
    int aIndex = theName.indexOf(".");
    if (aIndex > 0)
      theName = theName.substring(0, aIndex);
    
    return theName;
  }

 
  /**
   * compareFilePathsPrivate
   * 
   * This method is passed two filenames to compare to each other 
   * and a boolean for if the comparison should be case-sensitive
   * 
   * @return Return true if equal else false
   */
  private boolean compareFilePathsPrivate(String thePath1, String thePath2,
                                           boolean theCaseSen)
  {
      String aPath1, aPath2;
      
    // This is a plain string comparison with no path normalisation, so "a/b" and "a/./b" are not
    // equal even when case is ignored.
    if (theCaseSen == true)
    {
      aPath1 = thePath1;
      aPath2 = thePath2;
    }
    else
    {
      aPath1 = thePath1.toLowerCase();
      aPath2 = thePath2.toLowerCase();
    }
  
    if (aPath1.compareTo(aPath2) == 0)
      return true;
    else
      return false;
  }

}
