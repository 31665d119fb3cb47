package com.zalmezo.library.sort;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/******************************************************************************
 * This class contains functions for sorting objects.&nbsp; It uses the passed in Comparator object to do the compare.
 *
 */

public class CSortArray
{

  Comparator itsComparator = null;

  // -----------------------Constructor Methods/Functions---------------------

  /**
   * CTOR
   * @param theCompare - Comparator used to compare objects.&nbsp; Must be
   *            created by client.
   */
  public CSortArray (Comparator theCompare)
  {
    itsComparator = theCompare;
  }

  // ---------------------------- Public Methods

  public File[] sortArray (File[] theList)
  {

    // Sorts the given array in place. The returned array is the same one, so the caller's
    // reference sees the new order. A null comparator means File's natural order.
    Arrays.sort (theList, itsComparator);
    return theList;
  }
}
