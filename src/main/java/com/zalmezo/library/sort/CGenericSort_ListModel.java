package com.zalmezo.library.sort;

import javax.swing.DefaultListModel;

/******************************************************************************
 * This class is an implementation of a quick sort for use with a list model.&nbsp;
 * The comparison is done by the ICompare object passed to the constructor.
 *
 */

public class CGenericSort_ListModel extends DefaultListModel
{

  /**
   * DefaultListModel is serializable; the fixed id keeps its serialized form stable across
   * recompiles.
   */
  private static final long serialVersionUID = -3906370568405445476L;
  // --------------------------------------------- Instance data

  private ICompare itsEvalObject;

  // --------------------------------------------- Constructor Methods/Functions

  /**
   * CGenericSort_ListModel Constructor
   * 
   * @param theCompareObj Compare object to be used to compare objects in sort.
   */
  public CGenericSort_ListModel (ICompare theCompareObj)
  {
    itsEvalObject = theCompareObj;
  }

  // --------------------------------------- Public methods

  /**
   * perform sort on the contents of this list model
   */
  public void sort ()
  {
    // An empty model gives quickSort (0, -1), which returns at once. Each swap goes through
    // setElementAt, so list listeners get a change event for every moved element.
    quickSort (0, size () - 1);
  }

  // --------------------------------------- Private methods

  /**
   * Recursive function (sub sort function)
   * 
   * @param theLtObj Left index of the range to sort
   * @param theRtObj Right index of the range to sort, its element is the pivot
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
    // The last element of the range is the pivot; the partition works as in CGenericSort.
    aObj = elementAt (theRtObj);
    i = theLtObj - 1;
    j = theRtObj;
    while (true)
    {
      // With a consistent ICompare the scan halts on the pivot at the latest.
      while (itsEvalObject.lessThan (elementAt (++i), aObj))
      {
      }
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

    // The pivot lands in its final slot, so each side can then be sorted on its own.
    swap (i, theRtObj);
    quickSort (theLtObj, i - 1);
    quickSort (i + 1, theRtObj);
  }

  /**
   * Swap the locations of 2 objects.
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
