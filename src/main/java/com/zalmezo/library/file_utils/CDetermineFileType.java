package com.zalmezo.library.file_utils;

/**
 * Class: CDetermineFileType
 * 
 * Description:
 * This class is used to determine if a file is of a certain type. Some 
 * methods do this by comparing the passed in extension to a String[]
 * of extensions. Other methods do this by comparing the base name of the
 * given filename (the name without its extension) to a String[] of names.
 * 
 */
public class CDetermineFileType
{
  /**
   * Comparison modes for the compare methods. Any value other than STARTS or EQUALS is handled as
   * ENDS by both matching loops.
   */
  public static final int EQUALS = 0, STARTS = 1, ENDS = 2;
  
  
  /**
   * compareExtensions
   * 
   * This method is passed a extension and a String[] so that the method
   * can compare the given extension to the String[] and
   * return true if the extension is found in the array. If the array
   * contains at least one ""(empty string) then any extension is
   * accepted. 
   * 
   * @param theExt - The extension to use for comparison
   * @param theCompareExts - String[] containing the extensions to verify
   * @param theCompMethod - What comparision method to use
   * @return - boolean of true if extension passed; else false
   */
  public boolean compareExtensions(String theExt, String[] theCompareExts,
                                    int theCompMethod)
  {
    return isFileOfType_Ext(theExt, theCompareExts, theCompMethod);
  }


  /**
   * compareExtensions
   * 
   * This method is passed a extension and a string so that the method
   * can compare the given extension to the string and
   * return true if the extension is found in the string. 
   * 
   * @param theExt - The extension to use for comparison
   * @param theCompareExt - String containing the extension to verify
   * @param theCompMethod - What comparision method to use
   * @return - boolean of true if extension passed; else false
   */
  public boolean compareExtensions(String theExt, String theCompareExt,
                                    int theCompMethod)
  {
    // The single extension is wrapped in a one-element array so both overloads share the same
    // matching loop.
    String[] aExt = new String[1];
    aExt[0] = theCompareExt;
    
    return isFileOfType_Ext(theExt, aExt, theCompMethod);
  }
  
  
  /**
   * compareBaseNames
   * 
   * This method is passed a filename and the name for the base
   * filename this method will compare the passed filenames.
   * 
   * @param theFilename - Filename to use for comparison
   * @param theCompareName - Name to compare the filename to
   * @param theCompMethod - What comparison method to use
   * @return - boolean of true if passed filename name matches theComparename;
   *            else false
   */
  public boolean compareBaseNames(String theFilename, String theCompareName,
                                   int theCompMethod)
  {
    // The single name is wrapped in a one-element array so both overloads share the same matching
    // loop.
    String[] aCompare = new String[1];
    aCompare[0] = theCompareName;
    
    return isFileOfType_BaseName(theFilename, aCompare, theCompMethod);
  }


  /**
   * compareBaseNames
   * 
   * This method is passed a filename and base filenames to compare with
   * the filename to determine if a match is made.
   * 
   * @param theFilename - Filename to use for comparison
   * @param theCompareNames - Array that holds names to compare with the filename
   * @param theCompMethod - What comparison method to use
   * @return - boolean of true if filename matches is found; else false
   */
  public boolean compareBaseNames(String theFilename, String[] theCompareNames,
                                   int theCompMethod)
  {
    return isFileOfType_BaseName(theFilename, theCompareNames, theCompMethod);
  }
  

  /**
   * isFileOfType_Ext
   * 
   * This method is passed a the extension to determine type and a String[] of 
   * extension values to match. If this method makes a match to one
   * of the String value then a true is returned; else false is returned.
   * 
   * @param theExt - String Extension name
   * @param theCompareExt - String[] of extensions
   * @param theCompMethod - What comparison method to use
   * @return - true if the match is found, else false
   */
  private boolean isFileOfType_Ext(String theExt, String[] theCompareExt,
                                    int theCompMethod)
  {
    boolean isMatch = false;
    // Both sides are lowercased before comparing, so matching ignores case: "TXT" matches a
    // pattern of "txt". A null theExt throws NullPointerException here.
    String aExt = theExt.toLowerCase();
    
    for (int i=0; i < theCompareExt.length; i++)
    {
      String aCompareExt = theCompareExt[i].toLowerCase();
      
      // An empty pattern matches any extension in every mode. It is checked before the mode is
      // looked at, so theCompMethod has no effect once an empty entry is reached.
      if (aCompareExt.compareTo("") == 0)
      {
        isMatch = true;
        break;
      }
      
      // STARTS matches a prefix: an extension of "txt" matches a pattern of "tx".
      if (theCompMethod == STARTS)
      {
        if (aExt.startsWith(aCompareExt) == true)
        {
          isMatch = true;
          break;
        }
      }
      else if (theCompMethod == EQUALS)
      {
        if (aExt.compareTo(aCompareExt) == 0)
        {
          isMatch = true;
          break;
        }
      }
      else
      {
        // Any mode other than STARTS or EQUALS ends up here. For example, an extension of "otxt"
        // matches a pattern of "txt".
        if (aExt.endsWith(aCompareExt) == true)
        {
          isMatch = true;
          break;
        }
      }
    }
    
    return isMatch;
  }
  
  
  /**
   * isFileOfType_BaseName
   * 
   * This method is passed a filename and an array of base names to
   * match the base name of theFile to. If one of the array entries
   * matches then return true; else return false.
   * 
   * @param theFile - Filename to compare with the names in theCompare
   * @param theCompare - Array of base names to compare with
   * @param theCompMethod - What comparison method to use
   * @return - boolean of true if match is found else false
   */
  private boolean isFileOfType_BaseName(String theFile, String[] theCompare,
                                         int theCompMethod)
  {
    boolean isMatch = false;
    // Only the parsed base name is compared, up to the first period. For "XYZ.DEF.123" that is
    // "xyz" after lowercasing. There is no special case for an empty pattern here. STARTS and ENDS
    // accept "" because every string starts and ends with it, while EQUALS accepts it only for an
    // empty name.
    CManageFilepaths aParser = new CManageFilepaths(theFile);
    String aFile = aParser.getName();
    aFile = aFile.toLowerCase();
    
    // This loop does not stop at the first match. The result is true if any entry matches, and
    // every entry is lowercased, so every entry must be non-null.
    for (int i=0; i < theCompare.length; i++)
    {
      String aCompare = theCompare[i].toLowerCase();
      
      // Compare for matching base name
      if (theCompMethod == STARTS)
      {
        if (aFile.startsWith(aCompare) == true)
          isMatch = true;
      }
      else if (theCompMethod == EQUALS)
      {
        if (aFile.compareTo(aCompare) == 0)
          isMatch = true;
      }
      else
      {
        if (aFile.endsWith(aCompare) == true)
          isMatch = true;
      }
    }  
    
    return isMatch;
  }
}
