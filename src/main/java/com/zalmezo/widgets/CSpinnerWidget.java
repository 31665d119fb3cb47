/*
 * A JSpinner that implements IWidget: it stores a help ID (initially -1) without acting on it,
 * applies the shared CWidgetProperties colors and font when told to, and treats editability as its
 * enabled state.
 */
package com.zalmezo.widgets;

import java.awt.Font;

import javax.swing.JSpinner;

public class CSpinnerWidget extends JSpinner implements IWidget 
{
	private static final long serialVersionUID = 8218848141737812423L;

	private int itsHelpID = -1;

	public CSpinnerWidget()
	{
		super();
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

}
