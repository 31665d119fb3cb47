/*
 * A radio button that can raise a help request through an owner: releasing the left or right mouse
 * button, or moving the pointer over it, calls onHelpSelected with its help ID when the owner's
 * help activation type matches that gesture. With no owner set, the mouse handlers do nothing
 * beyond normal radio button behavior. Colors and font come from the shared CWidgetProperties
 * values when requested.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JRadioButton;

public class CRadioButtonWidget extends JRadioButton implements IWidget, MouseListener
{
	private static final long serialVersionUID = -3689254225119364450L;
    private int itsHelpID = -1;
	private IWidgetOwner itsOwner = null;

	public CRadioButtonWidget()
	{
		super();	
		addMouseListener(this);
	}
	/**
	 * @param theText
	 */
	public CRadioButtonWidget(String theText)
	{
		super();
		setText(theText);
		addMouseListener(this);
	}
	/**
	 * @param theText
	 * @param isSelected
	 */
	public CRadioButtonWidget(String theText, boolean isSelected) 
	{
		super();
		setText(theText);
		setSelected(isSelected);
		addMouseListener(this);
	}

    @Override
    public void setHelpID(int theID)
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
		setForeground(CWidgetProperties.sColorForeGrd);
	    setBackground(CWidgetProperties.sColorBackGrd);
	}
    @Override
	public void onFontChange()
	{
		Font aFont = new Font(CWidgetProperties.sFontType, 
								  CWidgetProperties.sFontStyle, 
								  CWidgetProperties.sFontSize);		
		setFont(aFont);
	}
	@Override
    public void setWidgetEditable(boolean isEdit)
	{
		setEnabled(isEdit);
	}

    public void setWidgetOwner(IWidgetOwner theOwner) 
	{
		itsOwner = theOwner;
	}
	@Override
    public void mouseClicked(MouseEvent e)  {}
	@Override
    public void mouseExited(MouseEvent e)  {}
	@Override
    public void mousePressed(MouseEvent e) {}
	@Override
    public void mouseReleased(MouseEvent e) 
	{
		// Help activation types: 0 = any click, 1 = hover, 2 = left click, 3 = right click
		if(e.getButton() == MouseEvent.BUTTON1)	{
			if(itsOwner != null && (itsOwner.getHelpActivateType() == 0 ||
									 itsOwner.getHelpActivateType() == 2))	{
				// Passes -1 if no help ID was set.
				itsOwner.onHelpSelected(itsHelpID);
			}
		} else if(e.getButton() == MouseEvent.BUTTON3) {
			if(itsOwner != null && (itsOwner.getHelpActivateType() == 0 ||
									 itsOwner.getHelpActivateType() == 3))	{
				itsOwner.onHelpSelected(itsHelpID);
			}
		}
		
	}
	@Override
    public void mouseEntered(MouseEvent e) 
	{
		if(itsOwner != null)	{
			// Hover triggers help only for type 1; type 0 covers clicks alone.
			if(itsOwner.getHelpActivateType() == 1)	{
				itsOwner.onHelpSelected(itsHelpID);
			}
		}
	}
}
