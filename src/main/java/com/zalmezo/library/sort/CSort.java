package com.zalmezo.library.sort;

/**
 * Purpose: Provide a class for object comparison<br>
 * Description: case insensitive comparison of the string forms.<br>
 * <br>
 *
 *
 */
public class CSort implements ICompare
{

  /**
   * Returns true if LHS is less than RHS
   *
   * @param theLHS - LHS of compare
   * @param theRHS - RHS of compare
   * @return true if LHS < RHS, otherwise false
   */
  public boolean lessThan (Object theLHS, Object theRHS)
  {
    String aTmpLHS;
    String aTmpRHS;

    aTmpLHS = theLHS.toString ();
    aTmpRHS = theRHS.toString ();

    // Compares lowercased forms, so "Apple" and "apple" tie: lessThan is false and lessThanOrEqual
    // true. The two methods must agree for the CGenericSort scans to stop.
    if ( (aTmpLHS.toLowerCase ()).compareTo (aTmpRHS.toLowerCase ()) < 0)
    {
      return true;
    }
    return false;
  }

  /**
   * Returns true if LHS is less than or equal to RHS
   *
   * @param theLHS - LHS of compare
   * @param theRHS - RHS of compare
   * @return true if LHS <= RHS, otherwise false
   */
  public boolean lessThanOrEqual (Object theLHS, Object theRHS)
  {
    String aTmpLHS;
    String aTmpRHS;

    aTmpLHS = theLHS.toString ();
    aTmpRHS = theRHS.toString ();
    // Same lowercasing as lessThan; only the operator differs.
    if ( (aTmpLHS.toLowerCase ()).compareTo (aTmpRHS.toLowerCase ()) <= 0)
    {
      return true;
    }
    return false;
  }
}
