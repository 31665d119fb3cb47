package com.zalmezo.library.sort;

import java.util.Comparator;

/**
 * Case insensitive comparison of the string forms of two objects.
 */
public class CAlphaCompare implements Comparator
{
  /**
   * Lowercases both string forms first, so "Apple" and "apple" compare as 0 and case never decides
   * the order.
   */
  public int compare (Object theObj1, Object theObj2)
  {
    String aStr1 = theObj1.toString ().toLowerCase ();
    String aStr2 = theObj2.toString ().toLowerCase ();

    return aStr1.compareTo (aStr2);
  }
}
