/*
 * Orders files by the number in their file extension for the ICompare quick sorts, so numbered
 * files sort by value rather than by text. Each call parses both paths afresh.
 */
package com.zalmezo.library.sort;

import com.zalmezo.library.file_utils.CFileUtility_String;

import java.io.File;

/******************************************************************************
 * Sorts option files based on numeric extension
 * 
 */

public class CSortOptFiles implements ICompare
{

  /**
   * Parses each extension, minus its first character, as an int. Extensions giving "12" and "3"
   * compare as 12 and 3, so this returns false even though "12" precedes "3" as text.
   */
  public boolean lessThan (Object theLHS, Object theRHS)
  {
    int aLHS;
    int aRHS;
    File aItemLHS;
    File aItemRHS;
    CFileUtility_String aUtil = new CFileUtility_String ();
    String aStrLHS;
    String aStrRHS;

    aItemLHS = (File) theLHS;
    aStrLHS = aItemLHS.getAbsolutePath ();
    aStrLHS = aUtil.getFileExtension (aStrLHS);
    aStrLHS = aStrLHS.substring (1);

    aItemRHS = (File) theRHS;
    aStrRHS = aItemRHS.getAbsolutePath ();
    aStrRHS = aUtil.getFileExtension (aStrRHS);
    aStrRHS = aStrRHS.substring (1);

    // A failure on either side discards both values. That pair then gets false from lessThan and
    // true from lessThanOrEqual, even when the other extension is a valid number.
    try
    {
      aLHS = Integer.parseInt (aStrLHS);
      aRHS = Integer.parseInt (aStrRHS);
    }
    catch (NumberFormatException ex)
    {
      // invalid number, treat both sides as equal
      aLHS = 1;
      aRHS = 1;
    }

    if (aLHS < aRHS)
    {
      return true;
    }
    return false;
  }

  /**
   * Parses the same way as lessThan, but also returns true when the numbers match, e.g. 7 and 7.
   */
  public boolean lessThanOrEqual (Object theLHS, Object theRHS)
  {
    int aLHS;
    int aRHS;
    CFileUtility_String aUtil = new CFileUtility_String ();
    File aItemLHS;
    File aItemRHS;
    String aStrLHS;
    String aStrRHS;

    aItemLHS = (File) theLHS;
    aStrLHS = aItemLHS.getAbsolutePath ();
    aStrLHS = aUtil.getFileExtension (aStrLHS);
    aStrLHS = aStrLHS.substring (1);

    aItemRHS = (File) theRHS;
    aStrRHS = aItemRHS.getAbsolutePath ();
    aStrRHS = aUtil.getFileExtension (aStrRHS);
    aStrRHS = aStrRHS.substring (1);

    try
    {
      aLHS = Integer.parseInt (aStrLHS);
      aRHS = Integer.parseInt (aStrRHS);
    }
    catch (NumberFormatException ex)
    {
      // invalid number, treat both sides as equal
      aLHS = 1;
      aRHS = 1;
    }

    if (aLHS <= aRHS)
    {
      return true;
    }
    return false;
  }
}
