package com.zalmezo.library.cellrenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * The list cell renderer class designed to work specifically with
 * the Drag and Drop (DnD) lists.
 *<P>
 * The methods which are public are needed for initial setup of colors 
 * and font items.
 */

public class CListCellRendererDnD extends JButton implements ListCellRenderer 
{
	private static final long serialVersionUID = 8811880209733513815L;

	// This is the list model.  We use it only as a container.
	private DefaultListModel itsModel;  

	// Disabled status
	private boolean[] itsDisabled = new boolean[26];
	
	// Color and font attributes
	private Color itsColorBack = Color.white;                //  Background color; regular
	private Color itsColorFore = Color.black;                //  Foreground color; regular
	private Color itsColorBackSel = new Color(150,150,200);  //  Background color; selected
	private Color itsColorForeSel = Color.white;             //  Foreground color; selected
	
	// Cell indicators
	private int itsAlignment = SwingConstants.CENTER;         //  SwingConstants = centered
	/**
	 * This one border instance is shared by every cell.
	 */
	private Border itsBorder = new EtchedBorder();            //  Std. etched for lasso/buttons
	
	// Icons for the items
	private Vector<Icon> itsIconVector;
	
	/**
	 * Create a renderer objects for the Drag and Drop list cells.
	 * @param theModel The model to use.
	 * @param theFont The font details.
	 */
	public CListCellRendererDnD(DefaultListModel theModel, Font theFont) 
	{
	  // The text shown comes from this model at theIndex, not from theValue, so the model must be
	  // the one backing the list. The + "" turns a null element into "null".
	  itsModel = theModel;
		// Opaque so that the per-cell background colors are painted.
		setOpaque(true);
		setEnabled(true);
		setFont(theFont);
	}

	/**
	 * @param theIconVector The vector of icons to use for each of the cells
	 */
	public void setIcons(Vector theIconVector) {itsIconVector = theIconVector;}

	/**
	 * @param theArray The array of booleans which denote whether an item is disabled
	 */
	public void setDisabled(boolean[] theArray){itsDisabled = theArray;}

	/**
	 * @param theBorder The border type to use
	 */
	public void setItemBorder(Border theBorder) {itsBorder = theBorder;}
		
	/**
	 * @param theAlignment The alignment params for the text
	 */
	public void setAlignment(int theAlignment) {itsAlignment = theAlignment;}  
	  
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
	 * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
	 */
	public Component getListCellRendererComponent(
		JList theList,              //  The list
		Object theValue,            //  value to display
		int theIndex,               //  cell index
		boolean isSelected,         //  is selected
		boolean cellHasFocus        //  the list and the cell have the focus
		) 
	{    
	  // Set display attributes of the text
		
	  setText(itsModel.elementAt(theIndex) + "");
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
	  // The default disabled array has 26 entries; an index beyond the array is treated as enabled.
	  if (theIndex < itsDisabled.length && itsDisabled[theIndex])
	  {
	    setEnabled(false);
	  }
	  else
	  {
	    setEnabled(true);
	  }

	  // Initialize new attributes
	  
	  setBorder(itsBorder);
	  // The same button is returned for every cell, so each attribute is set again on every call.
	  setHorizontalAlignment(itsAlignment);
	  
	  return this;
	}

  /**
   * @param theIndex The index of the parameter whose status is to be changed.
   */
  public void disableItem(int theIndex)
  {
    // The index must lie within the disabled array, 0 to 25 by default.
    itsDisabled[theIndex] = true;
  }
  
  /**
   * @param theIndex The index of the parameter whose status is to be changed.
   */
  public void enableItem(int theIndex)
  {
    itsDisabled[theIndex] = false;
  }
  
  /**
   * @param theIndex An integer which references an item in the 
   * list which contains info about whether an item is disabled
   * or not.
   * @return The disabled status of that item.
   */
  public boolean isDisabled(int theIndex)
  {
    boolean aRV = false;
    
    if (itsDisabled[theIndex])
    {
      aRV = true;
    }
    else
    {
      aRV = false;
    }
    return aRV;
  }
}
