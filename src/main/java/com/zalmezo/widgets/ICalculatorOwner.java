package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  ICalculatorOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface ICalculatorOwner
{
   /**
    * Hand the result of a calculation to the owner.
    */
   void onCalculation( String theStr );
}
