/*
 * A JTextArea that raises help requests through an owner when a left or right button release, or
 * pointer entry, matches the owner's help activation type. Unlike the other widgets here, its
 * color change applies the data foreground and background colors. Constructors can start with text
 * or adopt a given Document, and editability is expressed by enabling or disabling the area.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JTextArea;
import javax.swing.text.Document;

public class CTextAreaWidget extends JTextArea 
								implements IWidget, MouseListener
{
	private static final long serialVersionUID = 6705288493956866433L;

	private int itsHelpID = -1;

	private IWidgetOwner itsOwner = null;

	public CTextAreaWidget()
	{
		super();
		addMouseListener(this);
	}
	/**
	 * @param theText
	 */
	public CTextAreaWidget(String theText)
	{
		super();
		setText(theText);
		addMouseListener(this);
	}
	/**
	 * @param theDoc
	 */
	public CTextAreaWidget(Document theDoc) 
	{
		super();
		// Replaces the default document created by super(), so the area shows and edits the given
		// document's content.
		setDocument(theDoc);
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
		setForeground(CWidgetProperties.sColorForeGrdData);
	    setBackground(CWidgetProperties.sColorBackGrdData);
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
			// Hover help fires on every entry while the type is 1.
			if(itsOwner.getHelpActivateType() == 1)	{
				itsOwner.onHelpSelected(itsHelpID);
			}
		}
	}
}
