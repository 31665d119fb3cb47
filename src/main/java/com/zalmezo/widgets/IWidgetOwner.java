package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  IWidgetOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface IWidgetOwner
{
   /**
    * When a widget has been selected, send this message to the listener.
    * 
    * @param theID the unique identifier of the calling object
    */
   void onHelpSelected( int theID );
   
   
   /**
    * Determine how to deal with the help selection.
    * 
    * @return the type of activation required.
    */
   int getHelpActivateType();
}
