/*
 * Shows a modal dialog where the user picks one of three font names, three sizes and four styles,
 * previews the choice in a sample field, and writes it into a CFontData only when OK is pressed.
 * The constructor copies the data's values into the radio buttons and preview fields, builds the
 * layout, then wires the listeners. The name, size and style listeners update the preview fields
 * and redraw the sample. showDialog blocks on the modal dialog and returns the flag set by the OK
 * handler, so the caller reads the updated CFontData only after a true result; Cancel leaves the
 * data untouched.
 */
package com.zalmezo.library.color_font;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 *  <P>Provides a simple font preference panel
 */
public class CFontDialogSimple 		extends JPanel
{
	private static final long serialVersionUID = -8833010935174558379L;

	/**
	 * Result of the current showDialog call: cleared when the dialog opens and set to true only by
	 * the OK handler.
	 */
	private boolean itsOK;
	/**
	 * Built on first use and rebuilt whenever showDialog is called with a different owning frame.
	 */
	private JDialog itsDialog;
	/**
	 * Supplied by the caller and written to only by the OK handler; the other listeners change
	 * only the preview fields below.
	 */
	private CFontData itsData;
	/**
	 * Preview state used to build the sample font; these defaults are replaced by initializeDialog
	 * before the panel is ever shown.
	 */
	private String itsFont = "Dialog";
	private int itsSize = 12;
	private int itsStyle = Font.PLAIN;
	private CButtonWidget okBtn = new CButtonWidget();
	private CButtonWidget cancelBtn = new CButtonWidget();

	private CTextFieldWidget sampleTxtField = new CTextFieldWidget();
	private CRadioButtonWidget fontDialogRadBut = new CRadioButtonWidget("Dialog (default)");
	private CRadioButtonWidget fontSerifRadBut = new CRadioButtonWidget("Serif");
	private CRadioButtonWidget fontSansSerifRadBut = new CRadioButtonWidget("Sans Serif");

	private CRadioButtonWidget size10RadBut = new CRadioButtonWidget("10");
	private CRadioButtonWidget size12RadBut = new CRadioButtonWidget("12 (default)");
	private CRadioButtonWidget size14RadBut = new CRadioButtonWidget("14");
	private CRadioButtonWidget stylePlainRadBut = new CRadioButtonWidget("Plain (default)");
	private CRadioButtonWidget styleBoldRadBut = new CRadioButtonWidget("Bold");
	private CRadioButtonWidget styleItalicRadBut = new CRadioButtonWidget("Italic");
	private CRadioButtonWidget styleBoldItalicRadBut = new CRadioButtonWidget("Bold-Italic");

	/**
	 * Read once when the class loads, so a later change to MySystem's icon path does not reach
	 * this dialog.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;


	public CFontDialogSimple(JFrame theFrame, CFontData theData)
	{
		itsData = theData;

		// This runs before jbInit, so exactly one button per category is already selected when
		// jbInit adds it to its ButtonGroup; ButtonGroup.add adopts that selection instead of
		// clearing it.
		initializeDialog();
		try
			{
			jbInit();
			} catch (Exception e)
			{
			e.printStackTrace();
			}
		registerListeners();
	}

	/**
	 * The radio buttons are not re-read from the data here, so a reused panel opens with the
	 * buttons as they were last left, including choices from a cancelled session.
	 */
	public boolean showDialog(Component theParent, String theTitle )
	{
		itsOK = false;
		Frame aOwner = null;

		// A Frame parent is used as the owner directly; otherwise the nearest enclosing Frame is
		// used, which is null for a parent outside any Frame.
		if (theParent instanceof Frame)
			aOwner = (Frame) theParent;
		else
			aOwner = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, theParent);

		if (itsDialog == null || itsDialog.getOwner() != aOwner)
			{
			// The dialog is modal, so setVisible below does not return until OK or Cancel disposes
			// it or the window is closed; JDialog's default close operation hides it, which also
			// returns with itsOK still false.
			itsDialog = new JDialog(aOwner, true);
			itsDialog.add( this );
			// Pressing Enter anywhere in the dialog fires the OK button.
			itsDialog.getRootPane().setDefaultButton( okBtn );
			itsDialog.pack();
			}

		ResourceBundle aResources = ResourceManager.getResources();

		try
		{
		// A missing key or a failing bundle falls back to the caller's title.
		itsDialog.setTitle( aResources.getString("CFontDialogSimple.theTitle") );
		} catch (Exception e) { itsDialog.setTitle( theTitle ); }

		CGeneralUtilities.centerDialog( itsDialog );
		itsDialog.setVisible( true );
		return itsOK;
	}

	private void jbInit()
	{
		// main panel

		this.setLayout(new BorderLayout());
		this.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		CPanelWidget aCtrPanel = new CPanelWidget();
		aCtrPanel.setLayout(new BoxLayout(aCtrPanel, BoxLayout.PAGE_AXIS));
		aCtrPanel.setBorder(BorderFactory.createEmptyBorder(10,10,5,5));

		// font type
		CPanelWidget aTypePanel = new CPanelWidget(new GridLayout(3,1,5,5));
		TitledBorder aTypeTitledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),"Font Name",
			TitledBorder.LEFT, TitledBorder.TOP,null,Color.BLUE);

		Border aTypeBorder = BorderFactory.createCompoundBorder(
			aTypeTitledBorder, BorderFactory.createEmptyBorder(5,10,5,5) );

		aTypePanel.setBorder( aTypeBorder );

		// Each group makes its buttons mutually exclusive, so the listeners and the OK handler can
		// test them in turn and treat the last case as the default.
		ButtonGroup aFontGrp = new ButtonGroup();
		aFontGrp.add(fontDialogRadBut);
		aFontGrp.add(fontSerifRadBut);
		aFontGrp.add(fontSansSerifRadBut);

		aTypePanel.add(fontDialogRadBut);
		aTypePanel.add(fontSerifRadBut);
		aTypePanel.add(fontSansSerifRadBut);

		// font size
		CPanelWidget aSizePanel = new CPanelWidget(new GridLayout(3,1,5,5));
		TitledBorder aSizeTitledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),"Font Size",
			TitledBorder.LEFT, TitledBorder.TOP,null,Color.BLUE);

		Border aSizeBorder = BorderFactory.createCompoundBorder(
			aSizeTitledBorder, BorderFactory.createEmptyBorder(5,10,5,5) );

		aSizePanel.setBorder( aSizeBorder );

		ButtonGroup aSizeGrp = new ButtonGroup();
		aSizeGrp.add(size10RadBut);
		aSizeGrp.add(size12RadBut);
		aSizeGrp.add(size14RadBut);
		aSizePanel.add(size10RadBut);
		aSizePanel.add(size12RadBut);
		aSizePanel.add(size14RadBut);

		// font style
		CPanelWidget aStylePanel = new CPanelWidget(new GridLayout(4,1,5,5));
		TitledBorder aStyleTitledBorder = BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),"Font Style",
			TitledBorder.LEFT, TitledBorder.TOP,null,Color.BLUE);

		Border aStyleBorder = BorderFactory.createCompoundBorder(
			aStyleTitledBorder, BorderFactory.createEmptyBorder(5,10,5,5) );

		aStylePanel.setBorder( aStyleBorder );

		ButtonGroup aStyleGrp = new ButtonGroup();
		aStyleGrp.add(stylePlainRadBut);
		aStyleGrp.add(styleBoldRadBut);
		aStyleGrp.add(styleItalicRadBut);
		aStyleGrp.add(styleBoldItalicRadBut);

		aStylePanel.add(stylePlainRadBut);
		aStylePanel.add(styleBoldRadBut);
		aStylePanel.add(styleItalicRadBut);
		aStylePanel.add(styleBoldItalicRadBut);

		CPanelWidget aSamplePanel = new CPanelWidget();
		aSamplePanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,5));

		CLabelWidget aSampleLbl = new CLabelWidget("Sample Font:");
		aSampleLbl.setPreferredSize(new Dimension(110, 26));
		sampleTxtField.setPreferredSize(new Dimension(125, 27));

		aSamplePanel.add(aSampleLbl);
		aSamplePanel.add(sampleTxtField);

		// note

		CTextAreaWidget aNoteTA = new CTextAreaWidget();
		aNoteTA.setWrapStyleWord(true);
		aNoteTA.setLineWrap(true);
		aNoteTA.setEditable(false);
		// BoxLayout honours the maximum size, so the note stays 310 by 55 instead of stretching
		// across the box's width.
		aNoteTA.setPreferredSize(new Dimension(310, 55));
		aNoteTA.setMaximumSize(new Dimension(310, 55));
		aNoteTA.setOpaque(false);
		// English default that stays if the bundle cannot supply the note text.
		String aStr = "Note:  You may need to re-start the application to ensure all fonts in the application are changed";
		aNoteTA.setText( aStr );

		// layout panel
		aCtrPanel.add(aTypePanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0,5)));
		aCtrPanel.add(aSizePanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0,5)));
		aCtrPanel.add(aStylePanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0,10)));
		aCtrPanel.add(aSamplePanel);
		aCtrPanel.add(Box.createRigidArea(new Dimension(0,10)));
		aCtrPanel.add(aNoteTA);
		// Soaks up extra height so the sections stay packed at the top when the dialog grows.
		aCtrPanel.add(Box.createVerticalGlue());


		// button panel
		CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER,5,5));

		ImageIcon aIcon = new ImageIcon( MySystem.concatenateFileSpecs(sIconPath,"btn_okcheck_24.png") );
		okBtn.setIcon(aIcon);
		aIcon = new ImageIcon( MySystem.concatenateFileSpecs(sIconPath,"btn_cancel_24.png") );
		cancelBtn.setIcon(aIcon);
		okBtn.setText("OK");

		okBtn.setPreferredSize(new Dimension(105, 25));
		cancelBtn.setText("Cancel");
		cancelBtn.setPreferredSize(new Dimension(105, 25));
		CLabelWidget aSouthBlkLbl = new CLabelWidget();
		// Blank spacer that separates the OK and Cancel buttons.
		aSouthBlkLbl.setPreferredSize(new Dimension(10, 35));

		aSouthPanel.add(okBtn);
		aSouthPanel.add(aSouthBlkLbl);
		aSouthPanel.add(cancelBtn);

		// --- main layout ---
		this.add(aCtrPanel, BorderLayout.CENTER);
		this.add(aSouthPanel, BorderLayout.SOUTH);

		// *** translate the text ***
		ResourceBundle aResources = ResourceManager.getResources();

		// One try covers every lookup, so the first missing key stops the rest: if General.Ok were
		// missing, the sample label would be translated but OK, Cancel, the buttons, the border
		// titles and the note would keep their English text.
		try
		{
		aSampleLbl.setText( aResources.getString("CFontDialogSimple.aSampleLbl") );
		okBtn.setText( aResources.getString("General.Ok") );
		cancelBtn.setText( aResources.getString("General.Cancel") );

		fontDialogRadBut.setText( aResources.getString("CFontDialogSimple.fontDialogRadBut") );
		fontSerifRadBut.setText( aResources.getString("CFontDialogSimple.fontSerifRadBut") );
		fontSansSerifRadBut.setText( aResources.getString("CFontDialogSimple.fontSansSerifRadBut") );

		size10RadBut.setText( aResources.getString("CFontDialogSimple.size10RadBut") );
		size12RadBut.setText( aResources.getString("CFontDialogSimple.size12RadBut") );
		size14RadBut.setText( aResources.getString("CFontDialogSimple.size14RadBut") );

		stylePlainRadBut.setText( aResources.getString("CFontDialogSimple.stylePlainRadBut") );
		styleBoldRadBut.setText( aResources.getString("CFontDialogSimple.styleBoldRadBut") );
		styleItalicRadBut.setText( aResources.getString("CFontDialogSimple.styleItalicRadBut") );
		styleBoldItalicRadBut.setText( aResources.getString("CFontDialogSimple.styleBoldItalicRadBut") );

		aTypeTitledBorder.setTitle( aResources.getString("CFontDialogSimple.titledBorder1") );
		aSizeTitledBorder.setTitle( aResources.getString("CFontDialogSimple.titledBorder2") );
		aStyleTitledBorder.setTitle( aResources.getString("CFontDialogSimple.titledBorder3") );
		aStr = aResources.getString("CFontDialogSimple.aStr");
		aNoteTA.setText( aStr );
		} catch (Exception e) { }

		}

	private void registerListeners()
	{
		okBtn.addActionListener(  new CokButtonEH() );
		cancelBtn.addActionListener( new CcancelButtonEH() );
		// One listener instance serves all three buttons, because it re-reads which button is
		// selected instead of using the event source.
		CFontEH aFontEH = new CFontEH();
		fontDialogRadBut.addActionListener( aFontEH );
		fontSerifRadBut.addActionListener( aFontEH );
		fontSansSerifRadBut.addActionListener( aFontEH );
		CSizeEH aSizeEH = new CSizeEH();
		size10RadBut.addActionListener( aSizeEH );
		size12RadBut.addActionListener( aSizeEH );
		size14RadBut.addActionListener( aSizeEH );
		CStyleEH aStyleEH = new CStyleEH();
		stylePlainRadBut.addActionListener( aStyleEH );
		styleBoldRadBut.addActionListener( aStyleEH );
		styleItalicRadBut.addActionListener( aStyleEH );
		styleBoldItalicRadBut.addActionListener( aStyleEH );
	}

	private void initializeDialog()
	{
		// The data spells the sans-serif name with a space, so it is mapped to Font.SANS_SERIF for
		// the preview. Any other name selects the Dialog button but keeps that name in itsFont, so
		// the first preview uses it until a name button is clicked.
		itsFont = itsData.getFontName();
		if (itsFont.equals("Serif"))
			fontSerifRadBut.setSelected( true );
		else
			if (itsFont.equals("Sans Serif"))
			{
				fontSansSerifRadBut.setSelected( true );
				itsFont = Font.SANS_SERIF;
			}
			else
				fontDialogRadBut.setSelected( true );
		// Sizes other than 10 and 14 select the 12 button, but itsSize keeps the stored value; a
		// stored 16 previews at 16 until a size button is clicked.
		itsSize = itsData.getFontSize();
		if (itsSize == 10)
			size10RadBut.setSelected( true );
		else
			if (itsSize == 14)
				size14RadBut.setSelected( true );
			else
				size12RadBut.setSelected( true );
		itsStyle = itsData.getFontStyle();
		// Font.BOLD is 1 and Font.ITALIC is 2, so bold-italic is 3. Values other than 1, 2 and 3
		// select Plain, while itsStyle keeps the stored value for the preview.
		if (itsStyle == Font.BOLD)
			styleBoldRadBut.setSelected( true );
		else
			if (itsStyle == Font.ITALIC)
				styleItalicRadBut.setSelected( true );
			else
				if (itsStyle == Font.ITALIC + Font.BOLD)
					styleBoldItalicRadBut.setSelected( true );
				else
					stylePlainRadBut.setSelected( true );
		updateSample();
	}

	private void updateSample()
	{
		// Built from the preview fields, not the buttons, so each listener must assign its field
		// before calling this.
		Font aFont = new Font( itsFont, itsStyle, itsSize );
		sampleTxtField.setFont( aFont );
		sampleTxtField.setText("Sample");
		sampleTxtField.updateUI();
	}

	// **************************************************************************

	class SymWindow extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			// Disposes the dialog only when the closing event comes from this panel itself.
			if (object == CFontDialogSimple.this)
				itsDialog.dispose();
		}
	}

	class CokButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// The data is filled from the buttons, not the preview fields, so only these three
			// names, three sizes and four styles are ever stored; the sans-serif name is stored
			// with the space that initializeDialog expects.
			if (fontSerifRadBut.isSelected())
				itsData.setFontName("Serif");
			else
				if (fontSansSerifRadBut.isSelected())
					itsData.setFontName("Sans Serif");
				else
					itsData.setFontName("Dialog");
			if (size10RadBut.isSelected())
				itsData.setFontSize(10);
			else
				if (size14RadBut.isSelected())
					itsData.setFontSize(14);
				else
					itsData.setFontSize(12);
			if (styleBoldRadBut.isSelected())
				itsData.setFontStyle(Font.BOLD);
			else
				if (styleItalicRadBut.isSelected())
					itsData.setFontStyle(Font.ITALIC);
				else
					if (styleBoldItalicRadBut.isSelected())
						itsData.setFontStyle(Font.ITALIC + Font.BOLD);
					else
						itsData.setFontStyle(Font.PLAIN);
			// Set before dispose so the value is ready when the blocked setVisible in showDialog
			// returns.
			itsOK = true;
			try
			{
				itsDialog.dispose();
			} catch (Exception ex)
			{
			}
		}
	}

	class CcancelButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// Only closes the dialog; itsOK stays false from showDialog and itsData is not
				// written.
				itsDialog.dispose();
			} catch (Exception ex)
			{
			}
		}
	}

	class CFontEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (fontSerifRadBut.isSelected())
				itsFont = "Serif";
			else
				if (fontSansSerifRadBut.isSelected())
					itsFont = Font.SANS_SERIF;
				else
					itsFont = "Dialog";
			updateSample();
		}
	}

	class CSizeEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (size10RadBut.isSelected())
				itsSize = 10;
			else
				if (size14RadBut.isSelected())
					itsSize = 14;
				else
					itsSize = 12;
			updateSample();
		}
	}

	class CStyleEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			if (styleBoldRadBut.isSelected())
				itsStyle = Font.BOLD;
			else
				if (styleItalicRadBut.isSelected())
					itsStyle = Font.ITALIC;
				else
					if (styleBoldItalicRadBut.isSelected())
						itsStyle = Font.BOLD + Font.ITALIC;
					else
						itsStyle = Font.PLAIN;
			updateSample();
		}
	}

}
