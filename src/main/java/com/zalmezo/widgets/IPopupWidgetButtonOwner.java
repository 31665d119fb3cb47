package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  IPopupWidgetButtonOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface IPopupWidgetButtonOwner
{
   /**
    * Tell the owner the text of the button that was clicked.
    */
   void onSelected( String theText );
}
