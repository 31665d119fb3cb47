package com.zalmezo.library.sort;

import com.zalmezo.library.optionfiles.COptFileTemplate;

/******************************************************************************
 * Implements the ICompare interface for option file templates.&nbsp; Used by instances of CGenericSort.
 * Compares the machine numbers held by the elements.
 *
 */
public class CSortOptFileTemplates implements ICompare
{

  public boolean lessThan (Object theLHS, Object theRHS)
  {
    int aLHS;
    int aRHS;

    aLHS = ((COptFileTemplate) theLHS).getMachineNbr ();
    aRHS = ((COptFileTemplate) theRHS).getMachineNbr ();

    // Ascending by machine number. Equal numbers give false here and true from lessThanOrEqual, as
    // the CGenericSort partition needs.
    if (aLHS < aRHS)
    {
      return true;
    }
    return false;
  }

  public boolean lessThanOrEqual (Object theLHS, Object theRHS)
  {
    int aLHS;
    int aRHS;

    aLHS = ((COptFileTemplate) theLHS).getMachineNbr ();
    aRHS = ((COptFileTemplate) theRHS).getMachineNbr ();

    if (aLHS <= aRHS)
    {
      return true;
    }
    return false;
  }
}
