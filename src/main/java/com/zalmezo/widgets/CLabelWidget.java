/*
 * A JLabel that takes colour and font from CWidgetProperties and reports its help ID to an owner
 * on mouse actions. The owner's help activation type picks the trigger: 0 fires on left or right
 * button release, 2 on left release only, 3 on right release only, and 1 when the pointer enters
 * the label.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Icon;
import javax.swing.JLabel;

public class CLabelWidget extends JLabel implements IWidget, MouseListener
{

	private static final long serialVersionUID = -7442880484999231904L;
	/**
	 * Stays -1 until setHelpID is called and is passed to the owner as it stands.
	 */
	private int itsHelpID = -1;
	private IWidgetOwner itsOwner = null;
	
	public CLabelWidget()
	{
		// The label listens to itself, so each constructor must register it for help selection to
		// work.
		addMouseListener(this);
	}
	
	public CLabelWidget(String theText)
	{
		setText(theText);
		addMouseListener(this);
	}

	public CLabelWidget(String theText, Icon theIcon)
	{
		setText(theText);
		setIcon(theIcon);
		addMouseListener(this);
	}
	
	public CLabelWidget(Icon theIcon)
	{
		setIcon(theIcon);
		addMouseListener(this);
	}

	public void setHelpID(int theID)
	{
          itsHelpID = theID;
	}

	public int getHelpID()
	{
  	  return itsHelpID;
	}

	public void onColorChange()
	{
  		setForeground(CWidgetProperties.sColorForeGrd);
  		setBackground(CWidgetProperties.sColorBackGrd);
	}

	public void onFontChange()
	{
  		setFont(new Font(CWidgetProperties.sFontType, CWidgetProperties.sFontStyle, CWidgetProperties.sFontSize));
	}
	
	public void setWidgetEditable(boolean isEdit)
	{
  		setEnabled(isEdit);
	}
  
	public void setWidgetOwner(IWidgetOwner theOwner)
	{
  		itsOwner = theOwner;
	}
	
	public void mouseClicked(MouseEvent e)
	{}

	public void mouseExited(MouseEvent e)
	{}

	public void mousePressed(MouseEvent e)
	{}
	
	/**
	 * Only releases count; clicks and presses are ignored, and with no owner nothing happens.
	 */
	public void mouseReleased(MouseEvent e)
	{
	  if (e.getButton() == MouseEvent.BUTTON1)
	  {
	    if (itsOwner != null)
	    {
		  if ((itsOwner.getHelpActivateType() == 0) ||
		      (itsOwner.getHelpActivateType() == 2))
		  itsOwner.onHelpSelected(itsHelpID);
		}
	  }
	  else if (e.getButton() == MouseEvent.BUTTON3)
	  {
	    if (itsOwner != null)
	    {
	      if ((itsOwner.getHelpActivateType() == 0) ||
	          (itsOwner.getHelpActivateType() == 3))
	      itsOwner.onHelpSelected(itsHelpID);
	   }
	}
	}
	
	public void mouseEntered(MouseEvent e)
	{
	  if (itsOwner != null)
	  {
	    if (itsOwner.getHelpActivateType() == 1)
	    itsOwner.onHelpSelected(itsHelpID);
	  }
	}
}
