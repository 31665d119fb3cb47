package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  CDynaTextOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface CDynaTextOwner
{
   /**
    * Notify the owner that the text of a dynamic text field has changed.
    */
   void onDynaTextChange( CDynaText theDynaText, String theStr );
}
