/*
 * A JTable that raises help requests through an owner: left or right button releases and pointer
 * entry call onHelpSelected with the table's help ID when the owner's activation type matches.
 * Rows and columns come from the JTable constructors, while colors, font and editability follow
 * the shared widget properties. Without an owner, the mouse handlers do nothing.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTable;

public class CTableWidget extends JTable implements IWidget, MouseListener
{
	private static final long serialVersionUID = 3988639738636875916L;
    private int itsHelpID = -1;
	private IWidgetOwner itsOwner = null;

	public CTableWidget()
	{
		super();
		addMouseListener(this);
	}
	/**
	 * @param theRows
	 * @param theCols
	 */
	public CTableWidget(int theRows, int theCols) 
	{
		super(theRows,theCols);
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
		// Editability is expressed as the enabled state, which also blocks mouse selection and
		// cell editing.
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
			// Entering the table triggers help only for type 1, once per entry.
			if(itsOwner.getHelpActivateType() == 1)	{
				itsOwner.onHelpSelected(itsHelpID);
			}
		}
	}
}
