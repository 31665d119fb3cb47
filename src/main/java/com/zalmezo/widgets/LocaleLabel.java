/*
 * A JLabel that only adds a stored help ID. It does not implement IWidget, so CUpdateWidgets never
 * calls it to restyle. It also has no owner or mouse handling, so the ID is only ever read through
 * getHelpID.
 */
package com.zalmezo.widgets;

import javax.swing.JLabel;

/**
 * Override the local label so that the Help ID can be added.
 */
public class LocaleLabel extends JLabel
{
   /*************************************************************************
    *                                                                       *
    *  Constants, Types, and Properties                                     *
    *                                                                       *
    *************************************************************************/

   private static final long serialVersionUID = 4215817101204644765L;
   /**
    * Stays -1 until setHelpID is called.
    */
   private int itsHelpID = -1;
   
   /*************************************************************************
    *                                                                       *
    *  Public API                                                           *
    *                                                                       *
    *************************************************************************/

   public void setHelpID( int theID )
   {
      // Overwrites any earlier ID; no other state changes.
      itsHelpID = theID;
   }
   
   
   public int getHelpID()
   {
      return itsHelpID;
   }
   
}
