package com.zalmezo.library.sort;

import java.util.Vector;

/******************************************************************************
 * Vector that sorts its elements with a quick sort, using the supplied
 * ICompare object for the comparisons.
 *
 */

public class CGenericSort extends Vector
{

  /**
   * Vector is serializable; a fixed id keeps the serialized form readable across recompiles.
   */
  private static final long serialVersionUID = -8919250586689360225L;
  // --------------------------------------------- Instance data

  private ICompare itsEvalObject;

  // --------------------------------------------- Constructor Methods/Functions

  /**
   * Constructor for CGenericSort method
   *
   * @param theCompareObj Compare object used to compare elements in the sort.
   */
  public CGenericSort (ICompare theCompareObj)
  {
    itsEvalObject = theCompareObj;
  }

  // --------------------------------------- Public methods

  /**
   * Sorts the elements of this Vector.
   */
  public void sort ()
  {
    // An empty vector calls quickSort (0, -1), which returns at once.
    quickSort (0, size () - 1);
  }

  // --------------------------------------- Private methods

  /**
   * Sorts the range between the two indices (inclusive).
   *
   * @param theLtObj Left index of the range
   * @param theRtObj Right index of the range, its element is the pivot
   */
  private void quickSort (int theLtObj, int theRtObj)
  {
    int i;
    int j;
    Object aObj;

    if (theRtObj <= theLtObj)
    {
      return;
    }
    // The pivot is the last element of the range. Example [3, 1, 2]: pivot 2, i stops on 3, j on
    // 1, the swap gives [1, 3, 2]; then the scans cross and the pivot swap gives [1, 2, 3].
    aObj = elementAt (theRtObj);
    i = theLtObj - 1;
    j = theRtObj;
    while (true)
    {
      // With a consistent ICompare this scan stops on the pivot at the latest, since the pivot is
      // not less than itself.
      while (itsEvalObject.lessThan (elementAt (++i), aObj))
      {
      }
      // Bounded so the downward scan stops at index 0 at the latest.
      while (j > 0)
      {
        if (itsEvalObject.lessThanOrEqual (elementAt (--j), aObj))
        {
          break;
        }
      }
      if (i >= j)
      {
        break;
      }
      swap (i, j);
    }

    // Puts the pivot in its final place; elements before i are not greater than it, those after
    // are not less.
    swap (i, theRtObj);
    quickSort (theLtObj, i - 1);
    quickSort (i + 1, theRtObj);
  }

  /**
   * Swaps the elements at the two locations.
   *
   * @param theLoc1 Location to be swapped with theLoc2
   * @param theLoc2 Location to be swapped with theLoc1
   */
  private void swap (int theLoc1, int theLoc2)
  {
    Object itsTmp = elementAt (theLoc1);
    setElementAt (elementAt (theLoc2), theLoc1);
    setElementAt (itsTmp, theLoc2);
  }
}
