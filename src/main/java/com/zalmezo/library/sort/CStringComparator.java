package com.zalmezo.library.sort;

import java.util.Comparator;

/**
 * Compares two objects.<br>
 * 
 */
public class CStringComparator implements Comparator
{

  /**
   * Compares the string forms of the objects, ignoring case.<br>
   * 
   * @param theLeft
   *          Object 1 to compare.
   * @param theRight
   *          Object 2 to compare.
   * @return Returns 0 if theLeft == theRight, returns > 0 if theLeft >
   *         theRight, returns < 0 if theLeft < theRight
   */
  public int compare (Object theLeft, Object theRight)
  {

    // Case is ignored, so "Apple" and "apple" give 0. A null argument throws NullPointerException
    // before any comparison.
    String aLeft = theLeft.toString ().toLowerCase ();
    String aRight = theRight.toString ().toLowerCase ();

    return aLeft.compareTo (aRight);
  }
}
