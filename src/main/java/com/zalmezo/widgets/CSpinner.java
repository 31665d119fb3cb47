/*
 * An integer spinner built from a numeric text field and a column of up and down buttons. Each
 * button press reads the field, steps the value by one, wraps between the stored minimum and
 * maximum, writes the result back and then notifies an optional spinner owner. The bounds are kept
 * both here, for wrapping, and in the text field itself. Help ID and widget owner calls pass
 * straight through to the text field. setOwner must be called before getDynaText returns anything
 * other than null.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class CSpinner extends CPanelWidget  implements IWidget	 		// Integer Data only
{
	private static final long serialVersionUID = -2747686189085454776L;
	private CDynaText itsWidget;
	/**
	 * Both bounds start at 0 until setMin and setMax are called, so an unconfigured spinner wraps
	 * every step back to 0.
	 */
	private int itsMin;
	private int itsMax;
	private ISpinnerOwner itsSpinOwner;
	
	/**
	 * Read once when the class loads; each icon path is this directory joined with a gif file
	 * name.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;				// Icon directory
	
	private CDynaTextInt dataTxtField		= new CDynaTextInt();			// Data field 
    private CPanelWidget buttonPanel		= new CPanelWidget();			// Contains the up/down buttons
	private CButtonWidget incButton 	    = new CButtonWidget(); 		// Increment value
    private CButtonWidget decButton 		= new CButtonWidget(); 		// Decrement value

	public CSpinner()
    {
		super();
		jbInit();
		decButton.addActionListener(new CdecrementEH());
		incButton.addActionListener(new CincrementEH());
	}
	/**
	 * @param isEdit
	 */
	public void setEditable(boolean isEdit)
	{
		dataTxtField.setEditable(isEdit);
	}

    private void jbInit()
	{
		// The field is fixed at 42 by 26, and the two 18 by 12 buttons stack in a two-row grid
		// placed after it.
		this.setLayout(new FlowLayout(FlowLayout.LEFT,2,2));
		dataTxtField.setBorder(BorderFactory.createLoweredBevelBorder());
		Dimension aDataDim = new Dimension(42,26);
		dataTxtField.setPreferredSize(aDataDim);
		dataTxtField.setMinimumSize(aDataDim);
		add(dataTxtField);
		buttonPanel.setLayout(new GridLayout(2,1,0,0));
		incButton.setHorizontalTextPosition(SwingConstants.CENTER);	
		buttonPanel.add(incButton);
		decButton.setHorizontalTextPosition(SwingConstants.CENTER);	
		buttonPanel.add(decButton);
		decButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"downSpin.gif"))); 
		incButton.setIcon(new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"upSpin.gif"))); 
		Dimension aButDim = new Dimension(18,12);
		incButton.setPreferredSize(aButDim);
		decButton.setPreferredSize(aButDim);
		add(buttonPanel);
	}
	/**
	 * Get widget data
	 * @return
	 */
	public CDynaText getDynaText()
	{
		return itsWidget;
	}
	/**
	 * @return
	 */
	public CTextFieldWidget getTextField()
	{
		return dataTxtField;
	}
	@Override
    public void setHelpID(int theID)
	{
		dataTxtField.setHelpID(theID);
	}
	@Override
    public int getHelpID() 
	{
       return dataTxtField.getHelpID();
	}	
    public void setWidgetOwner(IWidgetOwner theOwner)
	{
		dataTxtField.setWidgetOwner(theOwner);
	}
	/**
	 * @param theVal
	 */
	public void setMin(int theVal)
	{
		itsMin = theVal;
		dataTxtField.setMin(theVal);
	}
	/**
	 * @param theVal
	 */
	public void setMax(int theVal)
	{
		itsMax = theVal;
		dataTxtField.setMax(theVal);
	}
	/**
	 * @param theOwner
	 */
	public void setOwner(CDynaTextOwner theOwner)
    {
		// Writes the field's owner directly and exposes the field through getDynaText.
		dataTxtField.itsOwner = theOwner;
		itsWidget = dataTxtField;
	}
	/**
	 * @param theStr
	 */
	public void setText(String theStr)
	{
		dataTxtField.setText(theStr);
	}
	/**
	 * @return String
	 */
	public String getText()
	{
		return dataTxtField.getText();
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
	public void setSpinOwner(ISpinnerOwner theOwner)
	{
		itsSpinOwner = theOwner;
	}
	@Override
    public void setWidgetEditable(boolean isEdit)
	{
		// Disables the panel, the field and both buttons together, so no step can be triggered
		// while the spinner is read-only.
		setEnabled(isEdit);
		dataTxtField.setEnabled(isEdit);
		incButton.setEnabled(isEdit);
		decButton.setEnabled(isEdit);
	}

	/**
	 * Increments the value, wrapping to the minimum past the maximum
	 */
	public class CincrementEH implements ActionListener
	{
		@Override
        public void actionPerformed(ActionEvent e)
		{
			String aStr = dataTxtField.getText();
			// Empty text is left unchanged, but the owner is still notified. Any other text must
			// parse as an int, or Integer.parseInt throws NumberFormatException. Example with min
			// 1 and max 10: "10" becomes 11, which exceeds 10, so the field shows 1.
			if(aStr.compareTo("") != 0)	{
				int aVal = Integer.parseInt(aStr);
				aVal++;
				if(aVal > itsMax)	{
					aVal = itsMin;
				}
				dataTxtField.setText(String.valueOf(aVal));
			} 
			if(itsSpinOwner != null)	{
				itsSpinOwner.onIncrement(CSpinner.this);
			}
		}
	}
	/**
	 * Decrements the value, wrapping to the maximum below the minimum
	 */
	public class CdecrementEH implements ActionListener
	{
		@Override
        public void actionPerformed(ActionEvent e)
		{
			String aStr = dataTxtField.getText();
			if(aStr.compareTo("") != 0)	{
				// Example with min 1 and max 10: "1" becomes 0, which is below 1, so the field
				// shows 10.
				int aVal = Integer.parseInt(aStr);
				aVal--;
				if(aVal < itsMin)	{
					aVal = itsMax;
				}
				dataTxtField.setText(String.valueOf(aVal));
			}
			if(itsSpinOwner != null)		{
				itsSpinOwner.onDecrement(CSpinner.this);
			}
		}
	}
}
