package com.zalmezo.widgets;

import javax.swing.JFrame;

/**
 *<code><pre>
 * INTERFACE:
 *  ITextFieldPopupOwner
 * 
 * IMPLEMENTS:
 *  none
 * 
 *</pre></code>
 */
public interface ITextFieldPopupOwner
{
   /**
    * Notify the owner that the text field has changed formats
    */
   void onFormatChange( CTextFieldPopup_Base thePopup );
   
   
   /**
    * Notify the owner that the text field has changed values
    */
   void onTextFieldChange( CTextFieldPopup_Base theNewField );
   
   
   /**
    * Get access to the main frame. This will allow the GUI using this class
    * to have a handle to the top-level main frame.
    * 
    * @return the pointer to the main GUI frame
    */
   JFrame getFrame();
}
