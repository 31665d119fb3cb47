package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  IPopupWidgetOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface IPopupWidgetOwner
{
   /**
    * When the popup has been closed, change the contents of the edit field
    * accordingly
    */
   void onSelected( String theValue );
   
   
   /**
    * Notify whether the widget has changed editability.
    */
   void setWidgetEnabled( boolean isEnabled );
   
   
   /**
    * Provide the look and feel of the owner.
    * 
    * @return the look and feel of the owner
    */
   int getLookAndFeel();
}
