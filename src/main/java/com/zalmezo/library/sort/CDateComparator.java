package com.zalmezo.library.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Reverse comparator class - used for forward comparator use Collections.reverse
 * on List <br>
 * 
 */
public class CDateComparator implements Comparator
{

  /**
   * Compares the left and right hand sides for reverse sort (newest to oldest).
   * 
   * @param theLeft Left hand side.
   * @param theRight Right hand side.
   * @return -1 if LHS is after RHS, 1 if LHS is before RHS, 0 if == (date).
   */

  public int compare (Object theLeft, Object theRight)
  {

    long aLHS = ((File) theLeft).lastModified ();
    long aRHS = ((File) theRight).lastModified ();

    // Newer first: times 2000 and 1000 give -1, so the 2000 file sorts ahead. Explicit tests avoid
    // squeezing a long difference into the int result.
    if (aLHS > aRHS)
      return -1;
    if (aLHS < aRHS)
      return 1;
    return 0;

  }
}
