/*
 * A panel framed by a titled etched border. Its title text is kept in a field and copied into the
 * border on each change. It takes part in IWidget restyling and stores a help ID, but it registers
 * no mouse listener, so it never reports that ID by itself.
 */
package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * GroupBox is essentially a JPanel with an etched TitledBorder with a title.
 *  This class will implement IWidget to allow the look and feel to be
 *  adjusted accordingly.
 */
public class GroupBox extends JPanel implements IWidget
{
   /*************************************************************************
    *                                                                       *
    *  Constants, Types, and Properties                                     *
    *                                                                       *
    *************************************************************************/

   private static final long     serialVersionUID = 1177324327558465665L;
   /**
    * This field holds the current title; the border only shows the copy that updateTitle last
    * pushed into it.
    */
   protected            String   itsTitle         = null;
   /**
    * Created once in the constructor and kept, so a title change updates this border object and
    * does not replace it.
    */
   protected            TitledBorder itsBorder    = null;
   private              int      itsHelpID        = -1;
   /**
    * A single etched border shared by every GroupBox, built once when the class loads.
    */
   protected static     EtchedBorder sEtchedBorder = null;
   
   static
   {
      sEtchedBorder = new EtchedBorder();
   }

   /*************************************************************************
    *                                                                       *
    *  Lifecycle                                                            *
    *                                                                       *
    *************************************************************************/
   
   public GroupBox()
   {
      // The border must exist before updateTitle runs, because updateTitle writes into itsBorder.
      itsTitle = new String( "" );
      itsBorder = new TitledBorder( itsTitle    );
      itsBorder.setBorder( sEtchedBorder );
      updateTitle();
      setBorder( itsBorder );
      // With no layout manager, every child component needs explicit bounds, or it will not be
      // placed.
      setLayout( null );
   }

   /*************************************************************************
    *                                                                       *
    *  Public API                                                           *
    *                                                                       *
    *************************************************************************/

   @Override
   public void setHelpID( int theID )
   {
      itsHelpID = theID;
   }


   @Override
   public int getHelpID()
   {
      return itsHelpID;
   }


   /**
    * Called by the constructor and by setTitle; a subclass that changes itsTitle directly must
    * call this for the change to reach the border.
    */
   public void updateTitle()
   {
      itsBorder.setTitle( itsTitle );
   }


   /**
    * Set the new title
    *  
    * @param  theTitle new text for the title
    */
   public void setTitle( String theTitle )
   {
      // The value is stored as given and handed straight to the border.
      itsTitle = theTitle;
      updateTitle();
   }


   /**
    * Get the title
    *
    * @return the title
    */
   public String getTitle()
   {
      return itsTitle;
   }


   @Override
   public void onColorChange()
   {
      // Uses the same plain pair that CUpdateWidgets gives to JPanels, and GroupBox is a JPanel.
      setForeground( CWidgetProperties.sColorForeGrd );
      setBackground( CWidgetProperties.sColorBackGrd );
   }


   @Override
   public void onFontChange()
   {
      setFont( new Font( CWidgetProperties.sFontType,
                         CWidgetProperties.sFontStyle,
                         CWidgetProperties.sFontSize ) );
   }


   @Override
   public void setWidgetEditable( boolean isEdit )
   {
      setEnabled( isEdit );
   }

}
