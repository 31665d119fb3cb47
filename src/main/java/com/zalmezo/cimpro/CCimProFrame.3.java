package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import javax.swing.JFrame;

/**
 * Main frame holding 24 programmable buttons. Each button is split across two fields with the same
 * number: itsButtonNInfo holds the settings read from the configuration table, and progButtonN is
 * the widget that shows them. setupProgrammableButtons keeps each pair in step by number.
 */
public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner
{
	/**
	 * Must be non-null before setupProgrammableButtons runs. It is joined to the plot program name
	 * with concat, which inserts no separator, so it must already end in a path separator.
	 */
	private String itsSystemDir;
	private String itsPlotPath;			// Path to the plot program
	/**
	 * Settings for the widget with the same number: itsButton1Info drives progButton1, and so on
	 * up to 24. Every one of these is replaced each time setupProgrammableButtons runs.
	 */
	private CProgButton itsButton1Info;
	private CProgButton itsButton2Info;
	private CProgButton itsButton3Info;
	private CProgButton itsButton4Info;
	private CProgButton itsButton5Info;
	private CProgButton itsButton6Info;
	private CProgButton itsButton7Info;
	private CProgButton itsButton8Info;
	private CProgButton itsButton9Info;
	private CProgButton itsButton10Info;
	private CProgButton itsButton11Info;
	private CProgButton itsButton12Info;
	private CProgButton itsButton13Info;
	private CProgButton itsButton14Info;
	private CProgButton itsButton15Info;
	private CProgButton itsButton16Info;
	private CProgButton itsButton17Info;
	private CProgButton itsButton18Info;
	private CProgButton itsButton19Info;
	private CProgButton itsButton20Info;
	private CProgButton itsButton21Info;
	private CProgButton itsButton22Info;
	private CProgButton itsButton23Info;
	/**
	 * Adding a 25th button takes a new settings field here, a new widget field below, and a
	 * matching block in setupProgrammableButtons. Nothing loops over these fields, so each one is
	 * written out by hand.
	 */
	private CProgButton itsButton24Info;
	
	/**
	 * Replaced by a new table on every call to setupProgrammableButtons, so each call reads the
	 * configuration again.
	 */
	private CConfigTblFile itsConfigTbl;
	
    /**
     * These widgets are created along with the frame, so they already exist when
     * setupProgrammableButtons sets their text, tooltip and enabled state.
     */
    private CButtonWidget progButton1 = new CButtonWidget();
    private CButtonWidget progButton2 = new CButtonWidget();
    private CButtonWidget progButton3 = new CButtonWidget();
    private CButtonWidget progButton4 = new CButtonWidget();
    private CButtonWidget progButton5 = new CButtonWidget();
    private CButtonWidget progButton6 = new CButtonWidget();    
    private CButtonWidget progButton7 = new CButtonWidget();
    private CButtonWidget progButton8 = new CButtonWidget();
    private CButtonWidget progButton9 = new CButtonWidget();
    private CButtonWidget progButton10 = new CButtonWidget();
    private CButtonWidget progButton11 = new CButtonWidget();
    private CButtonWidget progButton12 = new CButtonWidget();
    private CButtonWidget progButton13 = new CButtonWidget();
    private CButtonWidget progButton14 = new CButtonWidget();
    private CButtonWidget progButton15 = new CButtonWidget();
    private CButtonWidget progButton16 = new CButtonWidget();
    private CButtonWidget progButton17 = new CButtonWidget();
    private CButtonWidget progButton18 = new CButtonWidget();    
    private CButtonWidget progButton19 = new CButtonWidget();
    private CButtonWidget progButton20 = new CButtonWidget();
    private CButtonWidget progButton21 = new CButtonWidget();
    private CButtonWidget progButton22 = new CButtonWidget();
    private CButtonWidget progButton23 = new CButtonWidget();
    private CButtonWidget progButton24 = new CButtonWidget();    

    /**
	 * Reads the settings of the programmable buttons from the configuration table
	 * and applies them to the button widgets.
	 */
	private void setupProgrammableButtons() 
	{
		// A new table is built with this frame as its argument on every call. The plot path that
		// follows evaluates itsSystemDir.concat(...) before the lookup, so a null itsSystemDir
		// throws NullPointerException even when PLOT has an entry. With itsSystemDir "C:\CimPro\"
		// the fallback is "C:\CimPro\WNCPlot3D.exe". Without the trailing separator it becomes
		// "C:\CimProWNCPlot3D.exe".
		itsConfigTbl = new CConfigTblFile(this);
		/* Plot program path from the configuration file */
		itsPlotPath = itsConfigTbl.getConfigItemValue("PLOT", (itsSystemDir.concat("WNCPlot3D.exe")));

		/* RED BUTTON */
		itsButton1Info = new CProgButton("Button 1");
		// Each button reads four keys that share a suffix: USER_LBL_ for the label, USER_TXT_ for
		// the tooltip, USER_PGM_ for the program path and USER_PARAM_ for the parameters. The
		// label and tooltip fall back to the same text passed to the CProgButton constructor. An
		// unconfigured button therefore shows "Button 1" both as its text and as its tooltip.
		itsButton1Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_RED", "Button 1"));
		itsButton1Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_RED", "Button 1"));
		// The path falls back to an empty string, while every other setting has a non-empty
		// fallback. Whether a button with no USER_PGM_ entry can be enabled is decided only by
		// isValid below.
		itsButton1Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_RED", ""));
		// The parameters fall back to the string "0", not to an empty string. They are passed as
		// text, as read from the table.
		itsButton1Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_RED", "0"));
		// The widget text and tooltip are taken back from the settings object, not straight from
		// the table. The widget therefore shows whatever the object holds after the setters have
		// run.
		progButton1.setText(itsButton1Info.getLabel());
		progButton1.setToolTipText(itsButton1Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton1Info.isValid())
			progButton1.setEnabled(true);
		else
			progButton1.setEnabled(false);

		/* BLUE BUTTON */
		itsButton2Info = new CProgButton("Button 2");
		// From here on, each block repeats button 1's pattern with a new key suffix. The first
		// eight buttons use colour suffixes in this order: RED 1, BLUE 2, GREEN 3, YELLOW 4, BLACK
		// 5, WHITE 6, MAROON 7, ORANGE 8. Changing a suffix moves that button to a different
		// configuration entry.
		itsButton2Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLUE", "Button 2"));
		itsButton2Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLUE", "Button 2"));
		itsButton2Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLUE", ""));
		itsButton2Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLUE", "0"));
		progButton2.setText(itsButton2Info.getLabel());
		progButton2.setToolTipText(itsButton2Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton2Info.isValid())
			progButton2.setEnabled(true);
		else
			progButton2.setEnabled(false);
		
		/* GREEN Button */
		itsButton3Info = new CProgButton("Button 3");
		itsButton3Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_GREEN", "Button 3"));
		itsButton3Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_GREEN", "Button 3"));
		itsButton3Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_GREEN", ""));
		itsButton3Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_GREEN", "0"));
		progButton3.setText(itsButton3Info.getLabel());
		progButton3.setToolTipText(itsButton3Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton3Info.isValid())
			progButton3.setEnabled(true);
		else
			progButton3.setEnabled(false);

		/* YELLOW BUTTON */
		itsButton4Info = new CProgButton("Button 4");
		itsButton4Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_YELLOW", "Button 4"));
		itsButton4Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_YELLOW", "Button 4"));
		itsButton4Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_YELLOW", ""));
		itsButton4Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_YELLOW", "0"));
		progButton4.setText(itsButton4Info.getLabel());
		progButton4.setToolTipText(itsButton4Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton4Info.isValid())
			progButton4.setEnabled(true);
		else
			progButton4.setEnabled(false);

		/* BLACK BUTTON */
		itsButton5Info = new CProgButton("Button 5");
		itsButton5Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_BLACK", "Button 5"));
		itsButton5Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_BLACK", "Button 5"));
		itsButton5Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_BLACK", ""));
		itsButton5Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_BLACK", "0"));
		progButton5.setText(itsButton5Info.getLabel());
		progButton5.setToolTipText(itsButton5Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton5Info.isValid())
			progButton5.setEnabled(true);
		else
			progButton5.setEnabled(false);

		/* WHITE BUTTON */
		itsButton6Info = new CProgButton("Button 6");
		itsButton6Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_WHITE", "Button 6"));
		itsButton6Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_WHITE", "Button 6"));
		itsButton6Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_WHITE", ""));
		itsButton6Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_WHITE", "0"));
		progButton6.setText(itsButton6Info.getLabel());
		progButton6.setToolTipText(itsButton6Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton6Info.isValid())
			progButton6.setEnabled(true);
		else
			progButton6.setEnabled(false);

		/* MAROON BUTTON */
		itsButton7Info = new CProgButton("Button 7");
		itsButton7Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_MAROON", "Button 7"));
		itsButton7Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_MAROON", "Button 7"));
		itsButton7Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_MAROON", ""));
		itsButton7Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_MAROON", "0"));
		progButton7.setText(itsButton7Info.getLabel());
		progButton7.setToolTipText(itsButton7Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton7Info.isValid())
			progButton7.setEnabled(true);
		else
			progButton7.setEnabled(false);
		
		/* ORANGE BUTTON */
		itsButton8Info = new CProgButton("Button 8");
		itsButton8Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_ORANGE", "Button 8"));
		itsButton8Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_ORANGE", "Button 8"));
		itsButton8Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_ORANGE", ""));
		itsButton8Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_ORANGE", "0"));
		progButton8.setText(itsButton8Info.getLabel());
		progButton8.setToolTipText(itsButton8Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton8Info.isValid())
			progButton8.setEnabled(true);
		else
			progButton8.setEnabled(false);

		/* 9TH BUTTON */
		itsButton9Info = new CProgButton("Button 9");
		// From button 9 the key suffix becomes the button number instead of a colour. USER_LBL_9
		// and USER_LBL_10 follow this scheme, so a configuration that uses a colour name for these
		// buttons is never read.
		itsButton9Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_9", "Button 9"));
		itsButton9Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_9", "Button 9"));
		itsButton9Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_9", ""));
		itsButton9Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_9", "0"));
		progButton9.setText(itsButton9Info.getLabel());
		progButton9.setToolTipText(itsButton9Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton9Info.isValid())
			progButton9.setEnabled(true);
		else
			progButton9.setEnabled(false);

		/* 10TH BUTTON */
		itsButton10Info = new CProgButton("Button 10");
		itsButton10Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_10", "Button 10"));
		itsButton10Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_10", "Button 10"));
		itsButton10Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_10", ""));
		itsButton10Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_10", "0"));
		progButton10.setText(itsButton10Info.getLabel());
		progButton10.setToolTipText(itsButton10Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton10Info.isValid())
			progButton10.setEnabled(true);
		else
			progButton10.setEnabled(false);

		/* 11TH BUTTON */
		itsButton11Info = new CProgButton("Button 11");
		itsButton11Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_11", "Button 11"));
		itsButton11Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_11", "Button 11"));
		itsButton11Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_11", ""));
		itsButton11Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_11", "0"));
		progButton11.setText(itsButton11Info.getLabel());
		progButton11.setToolTipText(itsButton11Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton11Info.isValid())
			progButton11.setEnabled(true);
		else
			progButton11.setEnabled(false);

		/* 12TH BUTTON */
		itsButton12Info = new CProgButton("Button 12");
		itsButton12Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_12", "Button 12"));
		itsButton12Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_12", "Button 12"));
		itsButton12Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_12", ""));
		itsButton12Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_12", "0"));
		progButton12.setText(itsButton12Info.getLabel());
		progButton12.setToolTipText(itsButton12Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton12Info.isValid())
			progButton12.setEnabled(true);
		else
			progButton12.setEnabled(false);

		/* 13TH BUTTON */
		itsButton13Info = new CProgButton("Button 13");
		itsButton13Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_13", "Button 13"));
		itsButton13Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_13", "Button 13"));
		itsButton13Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_13", ""));
		itsButton13Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_13", "0"));
		progButton13.setText(itsButton13Info.getLabel());
		progButton13.setToolTipText(itsButton13Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton13Info.isValid())
			progButton13.setEnabled(true);
		else
			progButton13.setEnabled(false);

		/* 14TH BUTTON */
		itsButton14Info = new CProgButton("Button 14");
		itsButton14Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_14", "Button 14"));
		itsButton14Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_14", "Button 14"));
		itsButton14Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_14", ""));
		itsButton14Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_14", "0"));
		progButton14.setText(itsButton14Info.getLabel());
		progButton14.setToolTipText(itsButton14Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton14Info.isValid())
			progButton14.setEnabled(true);
		else
			progButton14.setEnabled(false);

		/* 15TH BUTTON */
		itsButton15Info = new CProgButton("Button 15");
		itsButton15Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_15", "Button 15"));
		itsButton15Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_15", "Button 15"));
		itsButton15Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_15", ""));
		itsButton15Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_15", "0"));
		progButton15.setText(itsButton15Info.getLabel());
		progButton15.setToolTipText(itsButton15Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton15Info.isValid())
			progButton15.setEnabled(true);
		else
			progButton15.setEnabled(false);

		/* 16TH BUTTON */
		itsButton16Info = new CProgButton("Button 16");
		itsButton16Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_16", "Button 16"));
		itsButton16Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_16", "Button 16"));
		itsButton16Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_16", ""));
		itsButton16Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_16", "0"));
		progButton16.setText(itsButton16Info.getLabel());
		progButton16.setToolTipText(itsButton16Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton16Info.isValid())
			progButton16.setEnabled(true);
		else
			progButton16.setEnabled(false);
		
		/* 17TH BUTTON */
		itsButton17Info = new CProgButton("Button 17");
		itsButton17Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_17", "Button 17"));
		itsButton17Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_17", "Button 17"));
		itsButton17Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_17", ""));
		itsButton17Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_17", "0"));
		progButton17.setText(itsButton17Info.getLabel());
		progButton17.setToolTipText(itsButton17Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton17Info.isValid())
			progButton17.setEnabled(true);
		else
			progButton17.setEnabled(false);

		/* 18TH BUTTON */
		itsButton18Info = new CProgButton("Button 18");
		itsButton18Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_18", "Button 18"));
		itsButton18Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_18", "Button 18"));
		itsButton18Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_18", ""));
		itsButton18Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_18", "0"));
		progButton18.setText(itsButton18Info.getLabel());
		progButton18.setToolTipText(itsButton18Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton18Info.isValid())
			progButton18.setEnabled(true);
		else
			progButton18.setEnabled(false);
		
		/* 19TH BUTTON */
		itsButton19Info = new CProgButton("Button 19");
		itsButton19Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_19", "Button 19"));
		itsButton19Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_19", "Button 19"));
		itsButton19Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_19", ""));
		itsButton19Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_19", "0"));
		progButton19.setText(itsButton19Info.getLabel());
		progButton19.setToolTipText(itsButton19Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton19Info.isValid())
			progButton19.setEnabled(true);
		else
			progButton19.setEnabled(false);

		/* 20TH BUTTON */
		itsButton20Info = new CProgButton("Button 20");
		itsButton20Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_20", "Button 20"));
		itsButton20Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_20", "Button 20"));
		itsButton20Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_20", ""));
		itsButton20Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_20", "0"));
		progButton20.setText(itsButton20Info.getLabel());
		progButton20.setToolTipText(itsButton20Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton20Info.isValid())
			progButton20.setEnabled(true);
		else
			progButton20.setEnabled(false);
		
		/* 21ST BUTTON */
		itsButton21Info = new CProgButton("Button 21");
		itsButton21Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_21", "Button 21"));
		itsButton21Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_21", "Button 21"));
		itsButton21Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_21", ""));
		itsButton21Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_21", "0"));
		progButton21.setText(itsButton21Info.getLabel());
		progButton21.setToolTipText(itsButton21Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton21Info.isValid())
			progButton21.setEnabled(true);
		else
			progButton21.setEnabled(false);

		/* 22ND BUTTON */
		itsButton22Info = new CProgButton("Button 22");
		itsButton22Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_22", "Button 22"));
		itsButton22Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_22", "Button 22"));
		itsButton22Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_22", ""));
		itsButton22Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_22", "0"));
		progButton22.setText(itsButton22Info.getLabel());
		progButton22.setToolTipText(itsButton22Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton22Info.isValid())
			progButton22.setEnabled(true);
		else
			progButton22.setEnabled(false);
		
		/* 23RD BUTTON */
		itsButton23Info = new CProgButton("Button 23");
		itsButton23Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_23", "Button 23"));
		itsButton23Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_23", "Button 23"));
		itsButton23Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_23", ""));
		itsButton23Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_23", "0"));
		progButton23.setText(itsButton23Info.getLabel());
		progButton23.setToolTipText(itsButton23Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton23Info.isValid())
			progButton23.setEnabled(true);
		else
			progButton23.setEnabled(false);

		/* 24TH BUTTON */
		itsButton24Info = new CProgButton("Button 24");
		// Last block. The plot path and all 24 buttons are now read from the same table instance,
		// which is created at the top of this method.
		itsButton24Info.setLabel(itsConfigTbl.getConfigItemValue("USER_LBL_24", "Button 24"));
		itsButton24Info.setTooltip(itsConfigTbl.getConfigItemValue("USER_TXT_24", "Button 24"));
		itsButton24Info.setPath(itsConfigTbl.getConfigItemValue("USER_PGM_24", ""));
		itsButton24Info.setParams(itsConfigTbl.getConfigItemValue("USER_PARAM_24", "0"));
		progButton24.setText(itsButton24Info.getLabel());
		progButton24.setToolTipText(itsButton24Info.getTooltip());
		/* Enable only if the button settings are valid */
		if (itsButton24Info.isValid())
			progButton24.setEnabled(true);
		else
			progButton24.setEnabled(false);
    }

}
