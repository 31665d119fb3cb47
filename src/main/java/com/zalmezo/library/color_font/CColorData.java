package com.zalmezo.library.color_font;

import java.awt.Color;

/**
 * Holds the color settings used by the application.
 */
public class CColorData
{
	/**
	 * Default color for titled border
	 */
	public static Color sTitleBorderDefault = Color.BLUE;

	/**
	 * Default color for text
	 */
	public static Color sTextDefault = Color.BLACK;

	/**
	 * Default color for data text
	 */
	public static Color sTextDataDefault = Color.BLACK;

	/**
	 * Default color for button text
	 */
	public static Color sButtonTextDefault = Color.BLACK;

	/**
	 * Default color for button panel
	 */
	public static Color sButtonPanelDefault = new Color(0, 100, 150);

	/**
	 * Default color for work area
	 */
	public static Color sWorkAreaBlueDefault = new Color(0, 100, 150);

	/**
	 * All six colors stay null until a setter or setDefaults runs, so the getters return null on a
	 * fresh instance.
	 */
	private Color itsTxtColor;
	private Color itsDataTxtColor;
	private Color itsBtnTxtColor;
	private Color itsTitleBdrColor;
	private Color itsBtnPnlColor;
	private Color itsWorkAreaColor;

	/*
	 * Look and feel value, defaults to 6.
	 */
	private int itsLAF = 6;

	/**
	 * Sets the color for general text
	 * @param theVal
	 */
	public void setTextColor( Color theVal )
	{
		itsTxtColor = theVal;
	}

	/**
	 * Sets the color for data text.
	 *
	 * @param theVal
	 */
	public void setDataTextColor( Color theVal )
	{
		itsDataTxtColor = theVal;
	}


	/**
	 * Sets the color for button text.
	 *
	 * @param theVal
	 */
	public void setButtonTextColor( Color theVal )
	{
		itsBtnTxtColor = theVal;
	}


	/**
	 * Sets the color for titled border.
	 *
	 * @param theVal
	 */
	public void setTitledBorderColor( Color theVal )
	{
		itsTitleBdrColor = theVal;
	}


	/**
	 * Sets the color for button panel
	 *
	 * @param theVal
	 */
	public void setButtonPanelColor( Color theVal )
	{
		itsBtnPnlColor = theVal;
	}

	/**
	 * Sets the color for work area
	 *
	 * @param theVal
	 */
	public void setWorkAreaColor( Color theVal )
	{
		itsWorkAreaColor = theVal;
	}


	/**
	 * Sets the look and feel for the application.
	 *
	 * @param theVal
	 */
	public void setLookAndFeel( int theVal )
	{
		// Any int is stored, with no range check.
		itsLAF = theVal;
	}


	/**
	 * Return the color for general text.
	 *
	 * @return Color
	 */
	public Color getTextColor()
	{
		return itsTxtColor;
	}


	/**
	 * Return the color for data text.
	 *
	 * @return Color
	 */
	public Color getDataTextColor()
	{
		return itsDataTxtColor;
	}


	/**
	 * Return the color for button text.
	 *
	 * @return Color
	 */
	public Color getButtonTextColor()
	{
		return itsBtnTxtColor;
	}


	/**
	 * Return the color for titled border.
	 *
	 * @return Color
	 */
	public Color getTitledBorderColor()
	{
		return itsTitleBdrColor;
	}


	/**
	 * Return the color for button panel.
	 *
	 * @return Color
	 */
	public Color getButtonPanelColor()
	{
		return itsBtnPnlColor;
	}


	/**
	 * Return the color for work area.
	 *
	 * @return Color
	 */
	public Color getWorkAreaColor()
	{
		return itsWorkAreaColor;
	}

	/**
	 * The value for the Look and Feel (LAF).
	 *
	 * @return int
	 */
	public int getLookAndFeel()
	{
		return itsLAF;
	}


	/**
	 * Sets colors to default values.
	 *
	 */
	public void setDefaults()
	{
		// The static defaults are public and not final, so this copies whatever they hold at call
		// time. Later changes to them do not reach colors already copied here.
		itsTxtColor = sTextDefault;
		itsDataTxtColor = sTextDataDefault;
		itsBtnTxtColor = sButtonTextDefault;
		itsTitleBdrColor = sTitleBorderDefault;
		itsBtnPnlColor = sButtonPanelDefault;
		itsWorkAreaColor	 = sWorkAreaBlueDefault;
	
	} // End setDefaults



}  // End Class CColorData
