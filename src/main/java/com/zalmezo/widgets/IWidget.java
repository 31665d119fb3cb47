package com.zalmezo.widgets;

/**
 *<code><pre>
 * INTERFACE:
 *  IWidget
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface IWidget
{
   /**
    * Change the colors according to the settings in the CWidgetProperties
    */
   void onColorChange();
   
   
   /**
    * Change the fonts according to the settings in the CWidgetProperties
    */
   void onFontChange();
   
   
   /**
    * The widgets will provide their own help IDs.
    * 
    * @param theID  the ID for the particular item.
    */
   void setHelpID( int theID );
   
   
   /**
    * Get the help ID
    * 
    * @return the help ID
    */
   int getHelpID();
   
   
   /**
    * Set whether or not the widget is editable or not
    * 
    * @param isEdit  whether the widget should be editable or not.
    */
   void setWidgetEditable( boolean isEdit );
}
