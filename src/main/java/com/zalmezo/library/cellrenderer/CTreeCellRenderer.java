package com.zalmezo.library.cellrenderer;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This class is an implementation of the TreeCellRenderer interface.  
 * It creates a custom tree which has new text colors and icons associated
 * with the various branches of the tree.
 */

public class CTreeCellRenderer extends DefaultTreeCellRenderer
{
  private static final long serialVersionUID = -2026410041051012509L;

	private Color itsColorBack = Color.white;                //  Background color; regular
	private Color itsColorFore = Color.black;                //  Foreground color; regular
	private Color itsColorBackSel = new Color(150,150,200);  //  Background color; selected
	private Color itsColorForeSel = Color.white;             //  Foreground color; selected
	
	static String sIconPath;
	
	/**
	 * Runs once when the class loads, so a later change to MySystem.sZalmezoIconPath does not
	 * move sIconPath.
	 */
	static
	{
	  String aIconPath = MySystem.sZalmezoIconPath;
	  sIconPath = MySystem.concatenateFileSpecs(aIconPath, "widgets");
	}
	
	/**
	 * @param theFont The font to use for the text.
	 */
	public void setFontType(Font theFont) {setFont(theFont);}
	
  /**
	 * @param theColor The backgnd color
	 */
  public void setBackgndColor(Color theColor) {itsColorBack = theColor;}    

  /**
	 * @param theColor The foregnd color
	 */
  public void setForegndColor(Color theColor) {itsColorFore = theColor;}
  
  /**
	 * @param theColor The backgnd color to use the item is selected
	 */
  public void setBackgndColorSel(Color theColor) {itsColorBackSel = theColor;}
  
  /**
	 * @param theColor The foregnd color to use the item is selected
	 */
  public void setForegndColorSel(Color theColor) {itsColorForeSel = theColor;}

  /* (non-Javadoc)
   * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
   */
  public Component getTreeCellRendererComponent(
                    JTree theTree,              //  The tree
                    Object theValue,            //  value to display
                    boolean isSelected,         //  is selected
                    boolean isExpanded,         //  expand
                    boolean isLeaf,             //  leaf
                    int theRow,                 //  row
                    boolean hasFocus            //  has focus
                    )
  {
    // Set color, icon, other attributes for the tree    
    
    String aValue = theValue.toString();
    
    // Set text and tool tip
    setText(aValue);
    setToolTipText(aValue);
    // Opaque so that the background colors set below fill the cell.
    setOpaque(true);
    
    // Use an icon for the internal nodes which is different from that
    // used for a leaf.  Take care of the case of a leaf labeled "none".
    
    aValue = aValue.toLowerCase();
    // The match is made after lowercasing, so "None" or "NONE" also gets the delete icon, and this
    // check wins over the leaf and expanded cases.
    if (aValue.compareTo("none") == 0)
    {
      // A new ImageIcon is built from the file each time such a node is rendered.
      setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "delete.gif")));
    }
    else if (isLeaf)
    {
      // The leaf, open and closed icons are those held by DefaultTreeCellRenderer unless they were
      // changed through its setters.
      setIcon(getLeafIcon());
    }
    else if (isExpanded)
    {
      setIcon(getOpenIcon());
    }
    else
    {
      setIcon(getClosedIcon());
    }
    
    // Use the normal/selected color scheme siumlar to that
    // used by the CListCellRenderer instances.
    if (isSelected)
    {
      setBackground(itsColorBackSel);
      setForeground(itsColorForeSel);
    }
    else
    {
      setBackground(itsColorBack);
      setForeground(itsColorFore);
    }
    // The same component serves every row, so the colors and icon are set on each call.
    return this;
  } // end method
}
