/*
 * Holds the application-wide look settings as public static fields that any code may assign and
 * that widgets read when restyling. There are no initializers, so the colors, borders and font
 * name start as null and the ints start as 0. Callers must fill these fields before onColorChange,
 * onFontChange or CUpdateWidgets run.
 */
package com.zalmezo.widgets;

import java.awt.Color;

import javax.swing.border.Border;

/**
 * Shared color, font and border settings for the widgets.
 */
public class CWidgetProperties
{
   /*************************************************************************
    *                                                                       *
    *  Constants, Types, and Properties                                     *
    *                                                                       *
    *************************************************************************/
   
   public static       int                 sLookAndFeel;
   /**
    * The plain pair, applied to panels, to CButtonGroupWidget and to GroupBox.
    */
   public static       Color               sColorForeGrd;
   public static       Color               sColorBackGrd;
   /**
    * The data pair, applied by CTreeWidget.
    */
   public static       Color               sColorForeGrdData;
   public static       Color               sColorBackGrdData;
   public static       Color               sColorHighlightFG;
   public static       Color               sColorHighlightBG;
   public static       Color               sColorLabelFore;
   public static       Color               sColorTitle;
   public static       Color               sColorTitledBorder;
   public static       Color               sColorDisableText;
   public static       Color               sColorNonEditText;
   /**
    * These three values together build the Font in every onFontChange. The style follows the
    * java.awt.Font constants, for example 0 for plain and 1 for bold.
    */
   public static       String              sFontType;
   public static       int                 sFontSize;
   public static       int                 sFontStyle;
   public static       Border              sBorderTxtField;
   public static       Border              sBorderCombo;
   public static       Border              sBorderList;
   public static       Border              sBorderTxtArea;
   public static       Border              sBorderSpin;
}
