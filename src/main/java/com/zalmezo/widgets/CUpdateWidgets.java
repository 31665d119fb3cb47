/*
 * Walks a container's component tree recursively and applies the CWidgetProperties colors, fonts
 * or both to it. For each direct child, it asks an IWidget to restyle itself and gives JPanel and
 * CButtonGroupWidget children the shared background or titled-border font. It then recurses into
 * children that hold components of their own. The font passes also write the menu, menu-item and
 * tabbed-pane fonts into UIManager. Every value is read from the static CWidgetProperties fields,
 * so these must be filled before any method here is called.
 */
package com.zalmezo.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Walks a container tree and applies the current colors and fonts from
 * CWidgetProperties to its widgets.
 */
public class CUpdateWidgets
{
   /*************************************************************************
    *                                                                       *
    *  Public API                                                           *
    *                                                                       *
    *************************************************************************/
   
   public void updateColors( Container theComp )
   {
      // Only the direct children are listed here; deeper levels are reached through the recursion
      // further down.
      Component []childComp = theComp.getComponents();
      // This variable is reused across iterations but is only recursed into when aHasChildren was
      // set in the same iteration, so a value left from an earlier child is never used.
      Container aItem       = null;

      for ( int i = 0; i < childComp.length; i ++ )
      {
         boolean aHasChildren = false;
         Component aComponent = childComp[ i ];

         try
         {
            // A component that is not a Container throws here and is treated as a leaf with no
            // children.
            aItem = (Container) childComp[ i ];
            
            if ( aItem.getComponentCount() > 0 )
            {
               aHasChildren = true;
            }
         }
         catch (ClassCastException e)
         {
            aHasChildren = false;
         }
         
         try
         {
            // A component that is not an IWidget lands in the catch and keeps its colors, though a
            // JPanel still gets its background below.
            IWidget aWidget = (IWidget) aComponent;
            
            aWidget.onColorChange();
         }
         catch (ClassCastException e)
         {
            // Do Nothing
         }
         
         // This runs after onColorChange, so for these two types this background replaces whatever
         // that call chose.
         if ( ( aComponent instanceof JPanel )         ||
              ( aComponent instanceof CButtonGroupWidget ) )
         {
            aComponent.setBackground( CWidgetProperties.sColorBackGrd );
         }
         
         // The recursion goes as deep as the nesting; containers with no components are not
         // entered.
         if ( aHasChildren )
         {
            updateColors( aItem );
         }
      }
   }
   
   public void updateFonts( Container theComp )
   {
      Component []childComp = theComp.getComponents();
      Container aItem       = null;

      for ( int i = 0; i < childComp.length; i ++ )
      {
         boolean aHasChildren = false;
         Component aComponent = childComp[ i ];

         try
         {
            aItem = (Container) childComp[ i ];
            
            if ( aItem.getComponentCount() > 0)
            {
               aHasChildren = true;
            }
         }
         catch (ClassCastException e)
         {
            aHasChildren = false;
         }
         
         try
         {
            IWidget aWidget = (IWidget) aComponent;
            
            aWidget.onFontChange();
         }
         catch (ClassCastException e)
         {
            // Do Nothing
         }
         
         if ( ( aComponent instanceof JPanel )         ||
              ( aComponent instanceof CButtonGroupWidget ) )
         {
            // UIManager.put sets an application-wide default, not a property of this component. It
            // is written again for every matching panel, always with the same font.
            UIManager.put( "TitledBorder.font",
                  new Font( CWidgetProperties.sFontType,
                            CWidgetProperties.sFontStyle,
                            CWidgetProperties.sFontSize ) );
         }
         
         if ( aHasChildren )
         {
            updateFonts( aItem );
         }
      }
      
      // This runs at the end of every call, including each recursive one, so these defaults are
      // rewritten once per container visited. Menus use style 0 (plain) and tab titles style 1
      // (bold).
      UIManager.put( "Menu.font",
            new Font( CWidgetProperties.sFontType,
                      0, //Font.PLAIN,
                      CWidgetProperties.sFontSize ) );
      
      UIManager.put( "MenuItem.font",
            new Font( CWidgetProperties.sFontType,
                      0, //Font.PLAIN,
                      CWidgetProperties.sFontSize ) );
      
      UIManager.put( "TabbedPane.font",
            new Font( CWidgetProperties.sFontType,
                      1, //Font.BOLD,
                      CWidgetProperties.sFontSize ) );
   }
   
   public void updateColorsFonts( Container theComp )
   {
      Component []childComp = theComp.getComponents();
      Container aItem       = null;

      for ( int i = 0; i < childComp.length; i ++ )
      {
         boolean aHasChildren = false;
         Component aComponent = childComp[ i ];
         
         try
         {
            aItem = (Container) childComp[ i ];
            
            if (aItem.getComponentCount() > 0)
            {
               aHasChildren = true;
            }
         }
         catch (ClassCastException e)
         {
            aHasChildren = false;
         }
          
         try
         {
            IWidget aWidget = (IWidget) aComponent;
            
            // Colors are applied before fonts for each widget, in a single pass instead of two.
            aWidget.onColorChange();
            aWidget.onFontChange();
         }
         catch (ClassCastException e)
         {
            // Do Nothing
         }

         if ( ( aComponent instanceof JPanel ) ||
              ( aComponent instanceof CButtonGroupWidget ) )
         {
            aComponent.setBackground( CWidgetProperties.sColorBackGrd );
            // Unlike updateFonts, the titled-border font here always uses style 0 and not
            // sFontStyle.
            UIManager.put( "TitledBorder.font",
                  new Font( CWidgetProperties.sFontType, 0,
                            CWidgetProperties.sFontSize ) );
         }

         if ( aHasChildren )
         {
            updateColorsFonts( aItem );
         }
      }

      // These are the same three defaults that updateFonts writes, again once per container
      // visited.
      UIManager.put( "Menu.font",
            new Font( CWidgetProperties.sFontType, 0,
                      CWidgetProperties.sFontSize ) );
      
      UIManager.put( "MenuItem.font",
            new Font( CWidgetProperties.sFontType, 0,
                      CWidgetProperties.sFontSize ) );

      UIManager.put( "TabbedPane.font",
            new Font( CWidgetProperties.sFontType, 1,
                      CWidgetProperties.sFontSize ) );
   }
}
