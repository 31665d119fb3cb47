package com.zalmezo.library.sort;

/**
 * Purpose: Provide the comparison used by CGenericSort and CGenericSort_ListModel<br>
 */
public interface ICompare
{
  public boolean lessThan (Object theLHS, Object theRHS);

  public boolean lessThanOrEqual (Object theLHS, Object theRHS);
}
