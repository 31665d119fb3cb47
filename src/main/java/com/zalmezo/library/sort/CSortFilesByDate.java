/*
 * Ranks files by last modification time for the ICompare quick sorts, treating newer as "less" so
 * the newest file sorts first.
 */
package com.zalmezo.library.sort;

import java.io.File;

/******************************************************************************
 * Implements the ICompare interface for files, ordering them from newest to
 * oldest by last modification date.
 *
 */
public class CSortFilesByDate implements ICompare
{

  /**
   * True only when the left file is newer; times 200 and 100 give true. A missing file reads as
   * time 0 and so sorts last.
   */
  public boolean lessThan (Object theLHS, Object theRHS)
  {
    long aLHS;
    long aRHS;
    File aItemLHS;
    File aItemRHS;

    aItemLHS = (File) theLHS;
    aLHS = aItemLHS.lastModified ();
    aItemRHS = (File) theRHS;
    aRHS = aItemRHS.lastModified ();

    if (aRHS < aLHS)
    {
      return true;
    }
    return false;
  }

  /**
   * Also true when both times are equal.
   */
  public boolean lessThanOrEqual (Object theLHS, Object theRHS)
  {
    long aLHS;
    long aRHS;
    File aItemLHS;
    File aItemRHS;

    aItemLHS = (File) theLHS;
    aLHS = aItemLHS.lastModified ();
    aItemRHS = (File) theRHS;
    aRHS = aItemRHS.lastModified ();

    if (aRHS <= aLHS)
    {
      return true;
    }
    return false;
  }
}
