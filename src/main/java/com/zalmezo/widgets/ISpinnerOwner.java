package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  ISpinnerOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface ISpinnerOwner
{
   /**
    * Notify the owner that the up arrow of the spinner was pressed.
    */
   void onIncrement( CSpinner theSpinner );
   
   
   /**
    * Notify the owner that the down arrow of the spinner was pressed.
    */
   void onDecrement( CSpinner theSpinner );
}
