/*
 * A JPanel that keeps a help ID and applies the shared CWidgetProperties colours and font when
 * asked; setWidgetEditable just enables or disables it.
 */
package com.zalmezo.widgets;

import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class CPanelWidget extends JPanel  implements IWidget
{
	private static final long serialVersionUID = 186908024619641381L;
	/**
	 * Defaults to -1; the panel itself never sends it anywhere.
	 */
	private int itsHelpID = -1;
  
	public CPanelWidget()
	{
	}
	
	public CPanelWidget(LayoutManager theLayout)
	{
		super(theLayout);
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


}
