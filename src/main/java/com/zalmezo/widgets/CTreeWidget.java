/*
 * A JTree that carries a help ID and listens to its own mouse events so it can report that ID to
 * an optional owner. Releasing button 1 or button 3, or moving the pointer into the tree, calls
 * the owner's onHelpSelected, but only when the activation type the owner returns at that moment
 * allows that event. Colors and fonts come from the static CWidgetProperties values whenever
 * onColorChange or onFontChange is called, for example during a CUpdateWidgets pass.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * Customized tree.
 *
 */
public class CTreeWidget extends JTree implements IWidget, MouseListener
{
   /*************************************************************************
    *                                                                       *
    *  Constants, Types, and Properties                                     *
    *                                                                       *
    *************************************************************************/

   private static final long 			 serialVersionUID = 2096443491894101018L;
   /**
    * Stays -1 until setHelpID is called, and is passed to the owner unchanged, so a tree with no
    * ID set reports -1.
    */
   private              int              itsHelpID        = -1;
   /**
    * Null until setWidgetOwner is called; while it is null, every mouse handler returns without
    * doing anything.
    */
   private              IWidgetOwner     itsOwner         = null;

   /*************************************************************************
    *                                                                       *
    *  Lifecycle                                                            *
    *                                                                       *
    *************************************************************************/

   public CTreeWidget()
   {
      // Every constructor registers the tree as its own mouse listener after the superclass is
      // built; a new constructor must do the same, or help selection never fires for trees built
      // through it.
      addMouseListener( this );
   }

   public CTreeWidget( Hashtable theHash )
   {
      super( theHash );
      addMouseListener( this );
   }

   public CTreeWidget( TreeModel theModel )
   {
      super( theModel );
      addMouseListener( this );
   }


   public CTreeWidget( Vector theVector )
   {
      super( theVector );
      addMouseListener( this );
   }


   public CTreeWidget( TreeNode theNode, boolean isChildrenAllowed )
   {
      super( theNode, isChildrenAllowed );
      addMouseListener( this );
   }


   public CTreeWidget( TreeNode theNode )
   {
      super( theNode );
      addMouseListener( this );
   }

   public CTreeWidget( Object[] theObj )
   {
      super( theObj );
      addMouseListener( this );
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


   @Override
   public void onColorChange()
   {
      // Uses the data color pair, not the sColorForeGrd/sColorBackGrd pair that GroupBox and plain
      // panels receive.
      setForeground( CWidgetProperties.sColorForeGrdData );
      setBackground( CWidgetProperties.sColorBackGrdData );
   }


   @Override
   public void onFontChange()
   {
      // Builds a new Font from the three shared static values on every call.
      setFont( new Font( CWidgetProperties.sFontType,
                         CWidgetProperties.sFontStyle,
                         CWidgetProperties.sFontSize ) );
   }


   @Override
   public void setWidgetEditable( boolean isEdit )
   {
      // Editability is mapped onto setEnabled, so a non-editable tree is disabled as a whole
      // component.
      setEnabled( isEdit );
   }


   /**
    * Set the new owner.
    *
    * @param theOwner the new owner.
    */
   public void setWidgetOwner( IWidgetOwner theOwner )
   {
      // Replaces any earlier owner; passing null switches help reporting off.
      itsOwner = theOwner;
   }


   /**
    * Clicks and presses are ignored because help is reported on button release.
    */
   @Override
   public void mouseClicked( MouseEvent e )
   {

   }


   @Override
   public void mouseExited( MouseEvent e )
   {

   }


   @Override
   public void mousePressed( MouseEvent e )
   {

   }


   @Override
   public void mouseReleased( MouseEvent e )
   {
      // Button 1 reports for activation types 0 and 2, and button 3 for types 0 and 3. For
      // example, with type 2 a button-3 release calls nothing. The type is asked for again on each
      // event, so the owner can change it at any time.
      if ( e.getButton() == 1 )
      {
         if ( itsOwner != null &&
              ( itsOwner.getHelpActivateType() == 0 ||
                itsOwner.getHelpActivateType() == 2 ) )
         {
            itsOwner.onHelpSelected( itsHelpID );
         }
      }
      else if ( e.getButton() == 3 )
      {
         if ( itsOwner != null &&
              ( itsOwner.getHelpActivateType() == 0 ||
                itsOwner.getHelpActivateType() == 3 ) )
         {
            itsOwner.onHelpSelected( itsHelpID );
         }
      }
   }


   @Override
   public void mouseEntered( MouseEvent e )
   {
      // Only activation type 1 reports help on hover; with types 0, 2 or 3, entering the tree does
      // nothing.
      if ( itsOwner != null &&
           itsOwner.getHelpActivateType() == 1 )
      {
         itsOwner.onHelpSelected( itsHelpID );
      }
   }

}
