/*
 * A toggle button for a popup panel that reports presses to an owner by passing back its own text,
 * and draws a yellow line border while the pointer is over it. Its size is fixed at construction
 * from the current font. Help ID, colors, font and editability are handled the same way as in the
 * other IWidget classes in this package.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class CPopupWidgetButton extends JToggleButton implements 
															MouseListener,
															IWidget
{
	private static final long serialVersionUID = -4981342294394480809L;
    private int itsHelpID = -1;
	private IPopupWidgetButtonOwner itsOwner = null;

	public CPopupWidgetButton()
	{
		super();
		try {
			jbInit();
		} catch (Exception e) {
		}
	}
	/**
	 * @param theText Text to set on the button
	 */
	public CPopupWidgetButton(String theText)
	{
		// The text is set after this() has already sized the button, so the button's size does not
		// depend on its text.
		this();
		setText(theText);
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
	/**
	 * @param theOwner
	 */
	public void setOwner(IPopupWidgetButtonOwner theOwner)
	{
		itsOwner = theOwner;
	}
	/**
	 * @return Boolean value of whether this button widget is enabled
	 */
	public boolean GetEnabled()
	{
		return isEnabled();
	}
	@Override
    public void setWidgetEditable(boolean isEdit)
	{
		setEnabled(isEdit);
	}
	private void jbInit()
	{
		this.setBorder(BorderFactory.createEmptyBorder(1,1,1,1));
		setVerticalAlignment(SwingConstants.CENTER);
		setHorizontalAlignment(SwingConstants.CENTER);
	
		if(CWidgetProperties.sLookAndFeel != 6) {
			setBackground(new Color(40,40,135));
			setForeground(Color.white);
		}
		Font aFont = this.getFont();
		FontMetrics aMetrics = getFontMetrics(aFont);		
		// The size is the width of one "W" plus 13 by the maximum ascent plus 13; for example, an
		// 11-pixel W and a 12-pixel ascent give a button 24 by 25.
		int aW = aMetrics.stringWidth("W");
		int aH = aMetrics.getMaxAscent();
		aW += 13;
		aH += 13;
		setSize(aW,aH);
		setPreferredSize(new Dimension(aW,aH));	
		addMouseListener(this);
	}
	@Override
    public void mousePressed(MouseEvent e)
	{
		// Nothing is reported while the button is disabled or has no owner; otherwise the owner
		// gets the text and the event is consumed.
		if(itsOwner != null && isEnabled())	{
			itsOwner.onSelected(getText());		//Tell user which button clicked
			e.consume();
		}
	}
	@Override
    public void mouseClicked(MouseEvent e)
	{

	}
	@Override
    public void mouseEntered(MouseEvent e)
	{
		if(isEnabled())	
			setBorder(BorderFactory.createLineBorder(Color.yellow));
	}
	@Override
    public void mouseExited(MouseEvent e)
	{
		// Removes the border entirely rather than restoring the 1-pixel empty border set in
		// jbInit.
		if(isEnabled())	
			setBorder(null);
	}
	@Override
    public void mouseReleased(MouseEvent e)
	{

	}


}
