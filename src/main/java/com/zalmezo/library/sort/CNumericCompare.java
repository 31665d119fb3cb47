package com.zalmezo.library.sort;

import java.util.Comparator;

/**
 * Compares two objects.<br>
 * 
 */
public class CNumericCompare implements Comparator
{

  /**
   * Compares objects.<br>
   * 
   * @param theObj1
   *          Object 1 to compare.
   * @param theObj2
   *          Object 2 to compare.
   * @return Returns 0 if theObj1 == theObj2, returns > 0 if theObj 1 > theObj
   *         2, returns < 0 if theObj 1 < theObj 2
   */
  public int compare (Object theObj1, Object theObj2)
  {
    // Both arguments must be Integer; anything else throws ClassCastException, and null throws
    // NullPointerException at compareTo.
    Integer aInt1 = ((Integer) theObj1);
    Integer aInt2 = ((Integer) theObj2);

    return aInt1.compareTo (aInt2);
  }
}
