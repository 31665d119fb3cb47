package com.zalmezo.library.file_utils;

import java.io.File;

/**
 * Class: CManageFilepaths
 * 
 * Description:
 * This is the main class that handles all filepath parsing and
 * a file extension manipulation. These methods take into consideration
 * that some filepath names may have more than one "." inside of the filename.
 * For example: ABC.123 = name ABC, extension 123
 *              XYZ.DEF.123 = name XYZ, extension DEF
 *              DEF.GHI.JKL.123 = name DEF, extension GHI.JKL
 * 
 * 
 */
public class CManageFilepaths
{
  // Attributes
  
  /** Original file path */
  private String itsPath = null;

  /** Directory portion of the path */
  private String itsDir = null;
  
  /** Path's filename */
  private String itsName = null;
  
  /** Path's extension */
  private String itsExt = null;

  /** Path's filename with name and extension information */
  private String itsNameAndExt = null;

  /** Holds a copy of the system paths separator */
  private String itsSeparator;
  
  /** Constant for number of dots in this paths' name **/
  private int itsDots;
            
  /**
   * Constructor
   * 
   * This constructor is passed the the File path for this file.
   * 
   * @param thePath
   */
  public CManageFilepaths(String thePath)
  {
    // Surrounding whitespace is trimmed before parsing. A null path throws NullPointerException
    // here.
    String aPath = thePath.trim();
    preParsePath(new File(aPath));
  }
  
  
  /**
   * Constructor
   * 
   * This constructor is passed the the File path for this file.
   * 
   * @param thePath - Path to parse
   */
  public CManageFilepaths(File thePath)
  {
    preParsePath(thePath);
  }
 
  
  /**
   * getPath
   * 
   * This is the method that returns the path that was
   * used to create this CManageFilepaths.
   * 
   * @return - String literal of file path.
   */
  public String getPath()
  {
    return itsPath;
  }
  
  
  /**
   * getDirectory
   * 
   * Returns the directory of the current file. The result will
   * always end with the file separator of the current system.
   * 
   * @return String
   */
  public String getDirectory()
  {
    return itsDir;
  }
    

  /**
   * getName
   * 
   * Returns the name for the current filepath. Any extension
   * is eliminated from this value.
   *
   * @return String
   */
  public String getName()
  {
    return itsName;
  }
  
  
  /**
   * getNameExt
   * 
   * This method returns the current name and current extension
   * for the current filepath without the directory information.
   * 
   * @return String
   */
  public String getNameExt()
  {
    return itsNameAndExt;
  }

   
  /**
   * getExtension
   * 
   * Returns the extension from the current path, without the
   * leading '.' character.
   * 
   * @return String
   */
  public String getExtension()
  {
    return itsExt;
  }

  /**
   * getMachineNbr
   * 
   * Returns the extension without its first character.
   * 
   * @return String
   */
  public String getMachineNbr()
  {
	  // This requires a non-empty extension. For "A23" it returns "23"; for "" substring(1) throws
	  // StringIndexOutOfBoundsException.
	  return itsExt.substring(1);
  }
  
  
  /**
   * getDots
   * 
   * This method returns a value based on how many periods exist
   * in the filename: 2 if the filename has more than one period,
   * 1 if it has one period and 0 if it has none.
   * 
   * @return Value representing how many periods exist in the filename
   */
  public int getDots()
  {
    return itsDots;
  }
  
  
  /**
   * updateParser
   * 
   * This method is passed a file object and it will update the class 
   * with the internal data.
   * 
   * @param theFile
   */
  public void updateParser(File theFile)
  {
    preParsePath(theFile);
  }
  
  
  /**
   * updateExtension
   * 
   * This method is used to change the internal path's extension to
   * the new passed extension.
   * 
   * @param theExt
   */
  public void updateExtension(String theExt)
  {
    String aExt = theExt.trim();
    updateExt(aExt);
  }
  
  
  /**
   * modifyFirstExtChar
   * 
   * This method is used to change the internal path's extension and to
   * to replace the first character in the path's extension with the passed
   * string
   * 
   * @param theChar
   */
  public void modifyFirstExtChar(String theChar)
  {
    modifyExtension(theChar);
  }
  
  
  /**
   * compareFilePaths
   * 
   * Compares two filepaths, optionally case-sensitive.
   * 
   * @param thePath1
   * @param thePath2
   * @param theCaseSen
   * @return true if the paths are equal; else false
   */
  public boolean compareFilePaths(String thePath1, String thePath2,
                                   boolean theCaseSen)
  {
    // This works only on the two arguments and ignores the parsed path held by this instance.
    return compareFilePathsPrivate(thePath1, thePath2, theCaseSen);
  }
  
  /**
   * changeFileExtension
   * 
   * Replaces everything after the last period of thePath's file name with theNewExt.
   * 
   * @param thePath
   * @param theNewExt
   * @return The changed path
   */
  public String changeFileExtension(String thePath, String theNewExt)
  {
    // This works on the passed path, not on the path held by this instance. Everything after the
    // last period is replaced.
    return new CFileUtility_String().changeFileExtension(thePath, theNewExt);
  }
  
  
  /**
   * changeFileExtensionNCL
   * 
   * Replaces everything after the first period of thePath's file name with theNewExt.
   * 
   * @param thePath
   * @param theNewExt
   * @return The changed path
   */
  public String changeFileExtensionNCL(String thePath, String theNewExt)
  {
    return new CFileUtility_String().changeFileExtensionNCL(thePath, theNewExt);
  }
  
  
  /**
   * getPostName
   * 
   * Returns the filename of thePath up to its first period, extended
   * by theExtra characters.
   * 
   * @param thePath
   * @param theExtra
   * @return The parsed name
   */
  public String getPostName(String thePath, int theExtra)
  {
    return getFileName2(thePath, theExtra);
  }
  
  
  /**
   * isValid
   * 
   * @return true if a path is set and the file exists; else false
   */
  public boolean isValid()
  {
    // itsPath stays null when parsing took the directory branch or the branch for a path without a
    // separator, so the check on disk is skipped.
    if (itsPath == null)
      return false;
    
    File aFile = new File(itsPath);
    if (aFile.exists() == true)
      return true;
    else
      return false;
  }
  
  
  /**
   * getDescription
   * 
   * Does nothing.
   */
  public void getDescription()
  {
  }

  
  // Private Methods  
  
  /**
   * preParsePath
   * 
   * The method is passed a file so that the file's path can
   * be parsed for the internal field. If the directory does not
   * end with a directory separator then one is appended.
   * 
   * @param theFile
   * 
   */
  private void preParsePath(File theFile)
  {
	// Get the current separator used by the system
	itsSeparator = System.getProperty("file.separator");

    // See if this file object is a directory
    if (theFile.isDirectory() == true)
    {
      // Set the directory field
      itsDir = theFile.getAbsolutePath();
      // For a directory only itsDir is set. Path, name and extension keep their previous values,
      // which are null on a fresh instance, so getName and getExtension can return null.
      if (itsDir.endsWith(itsSeparator) != true)
        itsDir = itsDir.concat(itsSeparator);
    }
    else
    {
      // See if a directory separator is inside the filename
      String aStr = theFile.getAbsolutePath();
      int aIndex = aStr.indexOf(itsSeparator);
      if (aIndex < 0)
      {
        itsNameAndExt = theFile.getAbsolutePath();
        // In this branch itsPath and itsDir are not set. Only the name parts are filled in, from
        // the whole absolute path.
        parseName();
      }
      else
      {
        parsePath(theFile);
      }
    }
  }
  
  
  /**
   * parsePath
   * 
   * This method is passed a File and, using the separator that
   * this filesystem uses, breaks the file's path down into its parts.
   * 
   * @param theFile
   * 
   */
  private void parsePath(File theFile)
  {
    itsPath = theFile.getAbsolutePath();
    int aIndex = itsPath.lastIndexOf(itsSeparator);
    // The directory keeps its trailing separator: "/d/a.b.c" gives a directory of "/d/" and a name
    // with extension of "a.b.c".
    itsDir = itsPath.substring(0, aIndex+1);
    itsNameAndExt = itsPath.substring(aIndex+1);
    parseName();
  	  
  }

  
  /**
   * parseName
   * 
   * This method parses the stored file name with extension into name
   * and extension parts.
   * 
   */
  private void parseName()
  {
    itsDots = 0;
    // Examples: "ABC.123" gives name "ABC" and extension "123". "x." gives name "x" and extension
    // "". "README" gives name "README" and extension "".
    int aFirstDot = itsNameAndExt.indexOf(".");
    int aLastDot = itsNameAndExt.lastIndexOf(".");
    
    // Determine how many periods are left
    if (aFirstDot < 0)
      itsDots = 0;
    else if (aFirstDot == aLastDot)
      itsDots = 1;
    else
      itsDots = 2;
    
    // itsDots only records 0, 1 or "more than one", so any count of two or more periods is stored
    // as 2.
    switch (itsDots)
    {
      case 0:
        itsName = itsNameAndExt;
        itsExt = "";
        break;
      case 1:
        itsName = itsNameAndExt.substring(0, aFirstDot);
        if (aFirstDot == (itsNameAndExt.length()-1))
          itsExt = "";
        else
          itsExt = itsNameAndExt.substring(aFirstDot+1);
        break;
      default:
        itsName = itsNameAndExt.substring(0, aFirstDot);
        // The extension is taken between the first and last periods, so the part after the last
        // period is not stored. For example, "DEF.GHI.JKL.123" gives "GHI.JKL".
        itsExt = itsNameAndExt.substring(aFirstDot+1, aLastDot);
        break;
    }
  }
  
  
  /**
   * updateExt
   * 
   * This method forces the path extension to change to the passed
   * value.
   * 
   * @param theExt
   */
  private void updateExt(String theExt)
  {
    // A leading period is stripped, so ".bak" and "bak" give the same result.
    if (theExt.startsWith(".") == true)
      itsExt = theExt.substring(1);
    else
      itsExt = theExt;
    
    if (itsPath != null)
    {
      // Only the text after the last period of the file name is replaced; a name without a
      // period gets the extension appended. itsName and itsDir are left unchanged.
      int aIndex = itsPath.lastIndexOf(".");
      String aTmpStr = (aIndex > itsPath.lastIndexOf(itsSeparator))
                       ? itsPath.substring(0, aIndex+1) : itsPath + ".";
      itsPath = aTmpStr.concat(itsExt);
    }
    
    if (itsNameAndExt != null)
    {
      int aIndex = itsNameAndExt.lastIndexOf(".");
      String aTmpStr = (aIndex > itsNameAndExt.lastIndexOf(itsSeparator))
                       ? itsNameAndExt.substring(0, aIndex+1) : itsNameAndExt + ".";
      itsNameAndExt = aTmpStr.concat(itsExt);
    }
  }

  
  /**
   * modifyExtension
   * 
   * This method is use to change the internal path extension.
   * 
   * @param theChar
   */
  private void modifyExtension(String theChar)
  {
    // Update the current filepath
    StringBuffer aBuffer = new StringBuffer(itsExt);
    // The first character of the extension is swapped: "123" with "A" gives "A23". On an empty
    // extension the text is inserted, giving "A".
    aBuffer = aBuffer.replace(0, 1, theChar);
    String aExt = aBuffer.toString();
    itsExt = aExt;
    updateExt(aExt);
  }


 
  /**
   * compareFilePathsPrivate
   * 
   * This method is passed two filenames to compare to each other 
   * and a boolean for if the comparison should be case-sensitive
   * 
   * @param thePath1
   * @param thePath2
   * @return boolean true if paths are equals else return false
   */
  private boolean compareFilePathsPrivate(String thePath1, String thePath2,
                                           boolean theCaseSen)
  {
      String aPath1, aPath2;
      
    // Determine if case should influence this comparison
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

  
  /**
   * getFileName2
   * 
   * This method is passed a String and will parse the String until
   * it finds a "."
   * 
   * @param thePath
   * @param theExtra
   */
  private String getFileName2(String thePath, int theExtra)
  {
    String aName;
    // itsSeparator is set by preParsePath, which every constructor runs, so it is never null here.
    int aIndex = thePath.lastIndexOf(itsSeparator);
    if (aIndex > 0)
      aName = thePath.substring(aIndex+1);
    else
      aName = thePath;
    try
    {
      // This keeps the name up to the first period plus theExtra characters. If there is no
      // period, or theExtra runs past the end, the catch below returns the whole input path.
      aName = aName.substring(0, aName.indexOf(".")+theExtra);
    }
    catch (StringIndexOutOfBoundsException e)
    {
      aName = thePath;
    }
    return aName;
  }
  
}
