/*
 * Builds a popup keypad whose layout depends on the button count: 28 gives letters, 66 printable
 * symbols and 103 the numbers 0 to 99 plus extra choices. A grid panel on top holds the keypad,
 * and single-column panels below hold the special buttons. itsButtons, itsActive and itsCurrent
 * share one index, so setActive, setInactive and setCurrent address a button by position.
 * onSelected hides the popup and passes the text on to the owner given to setOwner.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class CPopupWidget extends JPopupMenu implements IPopupWidgetButtonOwner, IWidget
{
	private static final long serialVersionUID = 2297505763880186118L;
	/**
	 * Counts that choose a layout; each includes the special buttons stored at the end of
	 * itsButtons.
	 */
	private static final int ALPHA_BUTTONS = 28;
	private static final int NUMERIC_BUTTONS = 103;
	private static final int MIXED_BUTTONS = 66;
	private int itsButtonCount;
	private int itsHelpID = -1;
	/**
	 * Look-and-feel code used only for the current-button colour; stays 6 until setOwner replaces
	 * it.
	 */
	private int itsLAF = 6;
	private IPopupWidgetOwner itsOwner = null;
	private CPopupWidgetButton[] itsButtons;
	private boolean[] itsActive;
	private boolean[] itsCurrent;
	private JPanel itsTopPanel;
	private JPanel itsMidPanel;
	private JPanel itsBottomPanel;
	private JPanel its100Panel;
	
	public CPopupWidget(int theButtonCount)
	{
		itsButtonCount = theButtonCount;
		itsButtons = new CPopupWidgetButton[itsButtonCount];
		itsActive = new boolean[itsButtonCount];
		itsCurrent = new boolean[itsButtonCount];
		setBorder(BorderFactory.createLineBorder(Color.GRAY, 3));
		itsTopPanel = new JPanel();
		itsMidPanel = new JPanel();
		itsBottomPanel = new JPanel();
		its100Panel = new JPanel();

		// Grid sizes fit exactly: 26 letters plus 4 blanks fill 5x6, 64 symbols plus 6 blanks fill
		// 7x10, and 0 to 99 fill 10x10. Any other count builds no buttons.
		switch (itsButtonCount)
		{
			case ALPHA_BUTTONS:
  			     itsTopPanel.setLayout(new GridLayout(5,6));
			     itsMidPanel.setLayout(new GridLayout(0,1));
			     itsBottomPanel.setLayout(new GridLayout(0,1));
			     addAlphaButtons();
			  	 break;
			case MIXED_BUTTONS:
			     itsTopPanel.setLayout(new GridLayout(7,10));
			     itsMidPanel.setLayout(new GridLayout(0,1));
			     itsBottomPanel.setLayout(new GridLayout(0,1));
	 		     addMixedButtons();
				 break;
			case NUMERIC_BUTTONS:
			     itsTopPanel.setLayout(new GridLayout(10,10));
			     itsMidPanel.setLayout(new GridLayout(0,1));
			     itsBottomPanel.setLayout(new GridLayout(0,1));
			     its100Panel.setLayout(new GridLayout(0,1));
				 addNumericButtons();
				 break;
			default: break;
		}
	
	   // Every entry except the final two starts active and not current; the final two keep Java's
	   // default false.
	   for (int i = 0; i < itsButtonCount - 2; i++)
	   {         
	        itsActive[i] = true;
	   }
	   
	   for (int i = 0; i < itsButtonCount - 2; i++)
	   {              
	        itsCurrent[i] = false;
	   }	

	
	   add(itsTopPanel);
	   // Only the numeric layout adds the panel holding "100+" between the grid and the two
	   // special rows.
	   if (itsButtonCount == NUMERIC_BUTTONS)
	   {
	     add(its100Panel);
	   }
	   add(itsMidPanel);
	   add(itsBottomPanel);
	}
	
	/**
	 * Leaves the arrays and panels null; methods that index itsButtons need the counted
	 * constructor.
	 */
	public CPopupWidget()
	{
	}

	/**
	 * Letters run from 'A' to 'Z' for indexes 0 to 25; index 26 is Disable in the middle panel and
	 * 27 Set Format at the bottom.
	 */
	void addAlphaButtons()
	{
		char aChar = 'A';
		for (int i = 0; i < itsButtonCount - 2; i++) 
		{			
			Character aChar2 = new Character(aChar++);
			itsButtons[i] = new CPopupWidgetButton(aChar2.toString());
			itsButtons[i].setOwner(this);
			itsTopPanel.add(itsButtons[i]);
		}
		
	    // Add some blanks to keep enable and format buttons on their own line
		for (int j = 0; j < 4; j++)
		{
		  // Blanks are disabled and not stored in itsButtons, so the enable and disable methods
		  // never touch them.
		  CPopupWidgetButton aBlank = new CPopupWidgetButton("");
		  aBlank.setEnabled(false);
		  aBlank.setOwner(this);
		  itsTopPanel.add(aBlank);
		}
		
		itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Disable");
		itsButtons[itsButtonCount - 2].setOwner(this);
		itsMidPanel.add(itsButtons[itsButtonCount - 2]);

		itsButtons[itsButtonCount - 1] = new CPopupWidgetButton("Set Format");
		itsButtons[itsButtonCount - 1].setOwner(this);
		itsBottomPanel.add(itsButtons[itsButtonCount - 1]);

	}
    
	/**
	 * Index i shows its own number for 0 to 99, so setCurrent(n) marks the button labelled n; 100
	 * is "100+", 101 "Not Required", 102 "Not Available".
	 */
	void addNumericButtons()
	{
		for (int i = 0; i < itsButtonCount - 3; i++) 
		{	
			itsButtons[i] = new CPopupWidgetButton(String.valueOf(i));
			itsButtons[i].setOwner(this);
			itsTopPanel.add(itsButtons[i]);
		}
		
		itsButtons[itsButtonCount - 3] = new CPopupWidgetButton("100+");
		itsButtons[itsButtonCount - 3].setOwner(this);
		its100Panel.add(itsButtons[itsButtonCount - 3]);

		itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Not Required");
		itsButtons[itsButtonCount - 2].setOwner(this);
		itsMidPanel.add(itsButtons[itsButtonCount - 2]);

		itsButtons[itsButtonCount - 1] = new CPopupWidgetButton("Not Available");
		itsButtons[itsButtonCount - 1].setOwner(this);
		itsBottomPanel.add(itsButtons[itsButtonCount - 1]);
	}

	void addMixedButtons()
	{
		char aChar = '!';
		for (int i = 0; i < itsButtonCount - 2; i++) 
		{			
			Character aChar2 = new Character(aChar++);
			itsButtons[i] = new CPopupWidgetButton(aChar2.toString());
			itsButtons[i].setOwner(this);
			itsTopPanel.add(itsButtons[i]);
		}

	    // Add some blanks to keep the space and enter value buttons on their own line
		for (int j = 0; j < 6; j++)
		{
		  CPopupWidgetButton aBlank = new CPopupWidgetButton("");
		  aBlank.setEnabled(false);
		  aBlank.setOwner(this);
		  itsTopPanel.add(aBlank);
		}
		
		// Unlike the letter layout, the last index (65) is space in the middle panel and 64 is
		// Enter Value at the bottom.
		itsButtons[itsButtonCount - 1] = new CPopupWidgetButton("space");
		itsButtons[itsButtonCount - 1].setOwner(this);
		itsMidPanel.add(itsButtons[itsButtonCount - 1]);
		itsButtons[itsButtonCount - 2] = new CPopupWidgetButton("Enter Value");
		itsButtons[itsButtonCount - 2].setOwner(this);
		itsBottomPanel.add(itsButtons[itsButtonCount - 2]);
	}

  public void setHelpID(int theID)
  {
    itsHelpID = theID;
  }
  
  public int getHelpID()
  {
    return itsHelpID;
  }

  public void show(JComponent theObject, int theX, int theY)
  {
	super.show(theObject, theX, theY);		
  	
  }

  public void setInactive(int theIndex)
  {
     itsActive[theIndex] = false;
     itsButtons[theIndex].setEnabled(false);
  }

  public void setActive(int theIndex)
  {
     itsActive[theIndex] = true;
     itsButtons[theIndex].setEnabled(true);
  }

  /**
   * Clears every current flag first, so only the new entry stays flagged. Values of 103 or more
   * become index 100: 150 maps to 100, while 42 stays 42. The chosen button is enabled and
   * coloured yellow for look-and-feel 4 or 5, red otherwise.
   */
  public void setCurrent(int theIndex)
  {
     int aIndex = theIndex;

     for (int i = 0; i < itsButtonCount; i++)
     {
      itsCurrent[i] = false;
     }
     
     // Large values map to the "100+" button of the numeric popup
     if (aIndex >= NUMERIC_BUTTONS)
     {
	   aIndex = 100;
     }
	     
     itsCurrent[aIndex] = true;
     // Ensure enabled
     itsButtons[aIndex].setEnabled(true);
     
     if (itsLAF == 5)
     {
     	itsButtons[aIndex].setForeground(Color.YELLOW);
     }
     else if (itsLAF == 4)
     {
     	itsButtons[aIndex].setForeground(Color.YELLOW);
     }
     else
     {
     	itsButtons[aIndex].setForeground(Color.RED); 
     }
  }

  /**
   * Unlike the constructor, this also covers the two final special buttons.
   */
  public void setEnabledAll()
  {
    for (int i = 0; i < itsButtonCount; i++)
    {
     itsActive[i] = true;
     itsButtons[i].setEnabled(true);
    }
  }

  public void setDisabledAll()
  {
    for (int i = 0; i < itsButtonCount; i++)
    {
     itsActive[i] = false;
     itsButtons[i].setEnabled(false);
    }
  }

  /**
   * Reads the look and feel at once, so theOwner must not be null; call this before setCurrent for
   * the owner's colour choice to apply.
   */
  public void setOwner(IPopupWidgetOwner theOwner)
  {
     itsOwner = theOwner;
     itsLAF = theOwner.getLookAndFeel();
  }

  public void onSelected(String theText)
  {
     setVisible(false);
     if (itsOwner != null)
     {
       itsOwner.onSelected(theText);
     }
  }

  public void onColorChange()
  {
  	// no color allowed on popups
  }

  public void onFontChange()
  {
	setFont(new Font(CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
  }
  
  public void setWidgetEditable(boolean isEdit)
  {
    setEnabled(isEdit);
  }
  
}
