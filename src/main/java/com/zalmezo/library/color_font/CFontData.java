package com.zalmezo.library.color_font;

import java.awt.Font;

/**
 * Holds the font settings used by the application.
 */
public class CFontData
{
	/**
	 * Default font name
	 */
	public static String sFontNameDefault = "Dialog";

	/**
	 * Default font style
	 */
	public static int sFontStyleDefault = Font.PLAIN;

	/**
	 * Default font size
	 */
	public static int sFontSizeDefault = 12;

	/**
	 * Nothing initializes these, so the name is null and the style and size are 0 until set. The
	 * static defaults are not applied by this class.
	 */
	private String itsFontName;
	private int itsFontStyle;
	private int itsFontSize;


	/**
	 * Sets font name.
	 *
	 * @param theVal
	 */
	public void setFontName( String theVal )
	{
		itsFontName = theVal;
	}

	/**
	 * Sets font style.
	 *
	 * @param theVal
	 */
	public void setFontStyle( int theVal )
	{
		// Any int is stored, with no check against the 0 to 3 range the getter describes.
		itsFontStyle = theVal;
	}

	/**
	 * Sets the font size.
	 *
	 * @param theVal
	 */
	public void setFontSize( int theVal )
	{
		itsFontSize = theVal;
	}


	/**
	 * Returns the font name.
	 *
	 * @return String, font name
	 */
	public String getFontName()
	{
		return itsFontName;
	}


	/**
	 * Returns the font style as an integer: 0 (zero) is "plain", 1 is "bold",
	 * 2 is "italic" and 3 is "bold and italic".
	 *
	 * @return int, font style
	 */
	public int getFontStyle()
	{
		return itsFontStyle;
	}


	/**
	 * Returns the font size as an integer.
	 *
	 * @return int, font size
	 */
	public int getFontSize()
	{
		return itsFontSize;
	}


}  // End Class CFontData
