package com.zalmezo.library.cellrenderer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.SwingConstants;

/**
 * This class is an implementation of the ListCellRenderer interface.  It creates an interactive list 
 * which responds to when the user presses on the items.
 */
public class CListCellRenderer extends DefaultListCellRenderer
{
  private static final long serialVersionUID = -8918749541493773458L;

	private Color itsColorBack;                //  Background color; regular
	private Color itsColorFore;                //  Foreground color; regular
	private Color itsColorBackSel;             //  Background color; selected
	private Color itsColorForeSel;             //  Foreground color; selected

	private int itsAlignment;                  //  SwingConstants 
	private Vector<Icon> itsIconVector;            //  Icons for cells
	
  // Disabled status
	private boolean[] itsDisabled;

  /**
   *  Create a conventional cell renderer.
   */
  public CListCellRenderer()
  {
    super();

    // Without opacity the per-cell background colors would not be painted.
    setOpaque(true);
    itsColorBack = Color.white;
    itsColorFore = Color.black;
    itsColorBackSel = new Color(150,150,200);
    itsColorForeSel = Color.white;

    itsAlignment = SwingConstants.LEFT;

  }
  
  /**
	 * @param theIconVector The vector of icons to use for each of the cells
	 */
  public void setIcons(Vector<Icon> theIconVector) {itsIconVector = theIconVector;}

  /**
   * @param theArray The array of booleans which denote whether an item is disabled
   */
  public void setDisabled(boolean[] theArray){itsDisabled = theArray;}
  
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
  
	/**
	 * @param theFont The font to use for the text.
	 */
	public void setFontType(Font theFont) {setFont(theFont);}
	
	/* (non-Javadoc)
   * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
   */
  public Component getListCellRendererComponent(
															JList theList,              //  The list
															Object theValue,            // value to display
															int theIndex,               // cell index
															boolean isSelected,         // is the cell selected
															boolean cellHasFocus        // the list and the cell have the focus
															) 
	{    
    // Set text and tool tip for the cell
  	String aText = theValue.toString();
    // A null value throws on the toString call above.
    setText(aText);
    setToolTipText(aText);
    
    // Set the icon
    if (itsIconVector != null)
    {
    	// This one component is reused for every cell. When theIndex is past the end of the icon
    	// vector the icon is cleared, so the icon from the previously rendered cell does not
    	// carry over.
    	try
    	{
        setIcon(itsIconVector.elementAt(theIndex));	
    	}
    	catch (ArrayIndexOutOfBoundsException e)
    	{
    		setIcon(null);
    		     		//  Not a problem
    	}
    }
    
    // Set colors for the cell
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
    
    // Is this item disabled?
    if (itsDisabled != null)
    {
      // The disabled array must be at least as long as the list; an index past its end throws
      // here, since nothing catches it. With no array set, the enabled state is never changed.
      if (itsDisabled[theIndex])
      {
        setEnabled(false);
      }
      else
      {
        setEnabled(true);
      }
    }
    
    // Set the alignment for the cells
    setHorizontalAlignment(itsAlignment);
    
    // The same component is returned for every cell, so every attribute has to be set on each call
    // or one cell's setting carries into the next.
    return this;
  }

  /**
   * Method which disables the specified item by using its 
   * list index.  This index is zero-based.
   * @param theIndex The index to disable.
   */
  public void disableItem(int theIndex)
  {
    // Needs setDisabled to have been called first, or this throws. The array is the caller's own,
    // so a change here is visible to the caller.
    itsDisabled[theIndex] = true;
  }

  /**
   * Method which enables the specified item by using its 
   * list index.  This index is zero-based.
   * @param theIndex The index to enable.
   */
  public void enableItem(int theIndex)
  {
    itsDisabled[theIndex] = false;
  }
  
  /**
   * Inquire whether the item is disabled or not based on index.  A call to this
   * method uses the index in the same way as the enable & disable methods do.
   * @param theIndex The integer telling us which item to manipulate.
   * @return true if the item is disabled, otherwise false.
   */
  public boolean isDisabled(int theIndex)
  {
  	boolean aRV;

    // Has the same need for a prior setDisabled as disableItem and enableItem.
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

}  //  CListCellRenderer End
