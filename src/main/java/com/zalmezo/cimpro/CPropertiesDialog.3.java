package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.MyMetalTabbedPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog for the CimPro system settings. Everything is placed with absolute bounds, so a size or
 * position change in one place can overlap or clip a neighbour.
 */
public class CPropertiesDialog extends JDialog
{
	/**
	 * Frame that supplies the title colour and icon path used while building the dialog. It must
	 * be set before jbInit runs.
	 */
	private CCimProFrame itsFrame;
	/**
	 * Settings source read by jbInit for the look-and-feel code. It must be non-null before jbInit
	 * runs.
	 */
	private CPropertyItem itsPropItem;
	/**
	 * When true, jbInit adds the Startup Help button. Otherwise that button is sized but never
	 * shown.
	 */
	private boolean isLimitedStart = false;
	
	//	Main panels for tabbed dialog display
	private JTabbedPane tabPane = null;
	private CPanelWidget propertiesPanel = new CPanelWidget();
	
	private CButtonGroupWidget defaultDirGrp = new CButtonGroupWidget();
	private CRadioButtonWidget configRadBut = new CRadioButtonWidget("Defined in \"config.tbl\" file");
	private CRadioButtonWidget lastRadBut = new CRadioButtonWidget("Based on last directory visited");
	
	private CButtonGroupWidget multipleFileGrp = new CButtonGroupWidget();
	private CRadioButtonWidget queRadBut = new CRadioButtonWidget("Que file (*.que)");
	private CRadioButtonWidget normalRadBut = new CRadioButtonWidget("File type (e.g., apt, acl, etc.)     ");
	
	private CPanelWidget miscPanel = new CPanelWidget();
	
	private CCheckBoxWidget ptcOptFileChkBox = new CCheckBoxWidget("Set Option File Generator in PRO/NC mode");
	
	private CButtonWidget okButton = new CButtonWidget("OK");
	private CButtonWidget cancelButton = new CButtonWidget("Cancel");
	
	private CPanelWidget otherSettingsPanel = new CPanelWidget();
	private CTextAreaWidget noteTxtArea = new CTextAreaWidget();
	private CPanelWidget centerPanel = new CPanelWidget();
	private CLabelWidget keyLbl = new CLabelWidget("Setting Key:");
	private CLabelWidget valueLbl = new CLabelWidget("Setting Value:");
	private JComboBox keyCombo = new JComboBox();
	private CTextFieldWidget valueTxtField = new CTextFieldWidget();
	private CButtonWidget browseButton = new CButtonWidget("Browse...");
	private CLabelWidget commentsLbl = new CLabelWidget("Setting Comment (comments may preceed a setting):");
	private JScrollPane commentsScrollPane = new JScrollPane();
	private CListWidget commentsList = new CListWidget();
	private CButtonWidget addButton = new CButtonWidget("Add Setting...");
	private CButtonWidget deleteButton = new CButtonWidget("Delete Setting");
	private CButtonWidget editLineButton = new CButtonWidget("Edit Line...");
	private CButtonWidget addLineButton = new CButtonWidget("Add Line...");
	private CButtonWidget deleteLineButton = new CButtonWidget("Delete Line");
	/**
	 * Up and down carry no text. Their only content is the icon chosen in jbInit.
	 */
	private CButtonWidget upButton = new CButtonWidget();
	private CButtonWidget downButton = new CButtonWidget();
	
	//	Properties panel components
	private CButtonGroupWidget fileChoseGrp = new CButtonGroupWidget();
	
	private CButtonGroupWidget lookfeelGrp = new CButtonGroupWidget();
	
	private CRadioButtonWidget systemRadBut = new CRadioButtonWidget("System (e.g., Windows) L&F");
	
	private CRadioButtonWidget oceanRadBut = new CRadioButtonWidget("Ocean L&F");

	private CRadioButtonWidget synthRadBut = new CRadioButtonWidget("Modern Synth L&F (default)");

	
	private CCheckBoxWidget dirTreeChkBox = new CCheckBoxWidget();
	private CLabelWidget browserLbl = new CLabelWidget("Browser:");
	private CTextFieldWidget browserTxtField = new CTextFieldWidget();
	
	private CButtonWidget helpButton = new CButtonWidget("Startup Help");

	private CTextAreaWidget licenseTxtArea = new CTextAreaWidget();
	
	private CButtonWidget updateLicBtn = new CButtonWidget("Update License");
	private CTextAreaWidget updateLicTxtArea = new CTextAreaWidget();
	private CButtonWidget refreshBtn = new CButtonWidget("Refresh");


	private CButtonWidget editSystemButton = new CButtonWidget("Edit...");
	private CButtonWidget editSourceButton = new CButtonWidget("Edit...");
	private CButtonWidget editLibButton = new CButtonWidget("Edit...");
	private CButtonWidget editPlotButton = new CButtonWidget("Edit...");
	private CButtonWidget editBrowserButton = new CButtonWidget("Edit...");
	private CButtonWidget editEditorButton = new CButtonWidget("Edit...");
	private CTextFieldWidget libraryTxtField = new CTextFieldWidget();
	private CLabelWidget sourceLbl = new CLabelWidget("Source Directory:");
	private CTextFieldWidget editorTxtField = new CTextFieldWidget();
	private CLabelWidget plotLbl = new CLabelWidget("Plot Application:");
	private CTextFieldWidget systemTxtField = new CTextFieldWidget();
	private CLabelWidget editorLbl = new CLabelWidget("Text Editor:");
	private CPanelWidget systemPanel = new CPanelWidget();
	private CTextFieldWidget plotTxtField = new CTextFieldWidget();
	
	private CLabelWidget libraryLbl = new CLabelWidget("Library Directory:");
	private CTextFieldWidget sourceTxtField = new CTextFieldWidget();
	
	private CLabelWidget systemLbl = new CLabelWidget("System Directory:");
	
	/**
	 * Builds all five tabs and the OK and Cancel buttons. The dialog is 610 x 690. The tab pane
	 * spans y 10 to 602 and the bottom buttons sit at y 618 to 643, leaving room below for the
	 * window decorations.
	 */
	private void jbInit()
	{
		setSize(610, 690);
		setLocation(100, 70);
		
		int aLAF = itsPropItem.getLookAndFeel();
		
		// Look-and-feel code 4 gets a plain JTabbedPane, and any other value gets
		// MyMetalTabbedPane. The same test picks the up/down icon files and the inner button-set
		// tab pane, so all three checks must stay in step.
		if (aLAF == 4)
		{
			tabPane = new JTabbedPane();
		}
		else
		{
			tabPane = new MyMetalTabbedPane();
		}
		
		tabPane.setBorder(BorderFactory.createRaisedBevelBorder());
		tabPane.setBounds(new Rectangle(5, 10, 595, 592));
		
		// All titled borders use the frame's title colour. The null font means the border's
		// default font. Each titled border is wrapped with inner empty padding so contents do not
		// touch the etched line.
		TitledBorder titledBorder1 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Default Directory at Startup", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder3 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Multi-File Processing Options", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder4 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Miscellaneous", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder5 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Look and Feel (L&F)", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		Border aBorder6 = BorderFactory.createEmptyBorder(15, 15, 10, 10);
		
		TitledBorder titledBorder7 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "File Selection Dialog Type", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder7 = BorderFactory.createCompoundBorder(titledBorder7, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder8 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Programmable Buttons", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder8 = BorderFactory.createCompoundBorder(titledBorder8, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder9 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Main CimPro System Settings (config.tbl file)", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder9 = BorderFactory.createCompoundBorder(titledBorder9, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		// The Help, OK and Cancel buttons share the 25-pixel row below the tab pane at y 618.
		helpButton.setBounds(new Rectangle(40, 618, 150, 25));
		
		okButton.setBounds(new Rectangle(295, 618, 110, 25));
		cancelButton.setBounds(new Rectangle(415, 618, 110, 25));
		
		CPanelWidget aSystemPanel = new CPanelWidget();
		// The null layout makes every child of this panel rely on its own setBounds call.
		aSystemPanel.setLayout(null);
		aSystemPanel.setBounds(new Rectangle(15, 15, 540, 225));
		aSystemPanel.setBorder(aBorder9);
		
		systemPanel.setLayout(null);
		systemPanel.setRequestFocusEnabled(false);
		
		// The six rows start at y 25 and step by 28, which is a 24-pixel height plus a 4-pixel
		// gap. The last step is 29. Columns are label x 20 to 150, field 150 to 430 and button 440
		// to 520, all inside the 540-wide panel.
		systemLbl.setBounds(new Rectangle(20, 25, 130, 24));
		
		systemTxtField.setBounds(new Rectangle(150, 25, 280, 24));
		// The path fields are both non-editable and disabled so the user cannot type into them.
		// Black disabled text keeps the value readable instead of greyed out.
		systemTxtField.setEditable(false);
		systemTxtField.setEnabled(false);
		systemTxtField.setDisabledTextColor(Color.BLACK);
		
		editSystemButton.setBounds(new Rectangle(440, 25, 80, 24));
		
		sourceLbl.setBounds(new Rectangle(20, 53, 130, 24));
		
		sourceTxtField.setBounds(new Rectangle(150, 53, 280, 24));
		sourceTxtField.setEnabled(false);
		sourceTxtField.setEditable(false);
		sourceTxtField.setDisabledTextColor(Color.BLACK);
		
		editSourceButton.setBounds(new Rectangle(440, 53, 80, 24));
		
		libraryLbl.setBounds(new Rectangle(20, 81, 130, 24));
		
		libraryTxtField.setBounds(new Rectangle(150, 81, 280, 24));
		libraryTxtField.setEditable(false);
		libraryTxtField.setEnabled(false);
		libraryTxtField.setDisabledTextColor(Color.BLACK);
		
		editLibButton.setBounds(new Rectangle(440, 81, 80, 24));
		
		editorLbl.setBounds(new Rectangle(20, 109, 130, 24));
		
		editorTxtField.setBounds(new Rectangle(150, 109, 280, 24));
		editorTxtField.setEditable(false);
		editorTxtField.setEnabled(false);
		editorTxtField.setDisabledTextColor(Color.BLACK);
		
		editEditorButton.setBounds(new Rectangle(440, 109, 80, 24));
		
		plotLbl.setBounds(new Rectangle(20, 137, 130, 24));
		
		plotTxtField.setBounds(new Rectangle(150, 137, 280, 24));
		plotTxtField.setEditable(false);
		plotTxtField.setEnabled(false);
		plotTxtField.setDisabledTextColor(Color.BLACK);
		
		editPlotButton.setBounds(new Rectangle(440, 137, 80, 24));
		
		browserLbl.setBounds(new Rectangle(20, 166, 130, 24));
		
		browserTxtField.setEditable(false);
		browserTxtField.setEnabled(false);
		browserTxtField.setDisabledTextColor(Color.BLACK);
		
		browserTxtField.setBounds(new Rectangle(150, 166, 280, 24));
		
		editBrowserButton.setBounds(new Rectangle(440, 166, 80, 24));

		setupButtonIcons();
		
		ImageIcon aIcon = null;
	
		// This rereads the look-and-feel code rather than using aLAF, so it must return the same
		// value as the earlier call for the icons to match the tab pane type.
		if (itsPropItem.getLookAndFeel() == 4)
		{
			// ImageIcon does not throw for a missing file. The button then simply shows no image.
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_up24_synth.png"));
			upButton.setIcon(aIcon);
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_down24_synth.png"));
			downButton.setIcon(aIcon);
		}
		else
		{
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_up24.png"));
			upButton.setIcon(aIcon);
			aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_down24.png"));
			downButton.setIcon(aIcon);
		}
		
		// The inner tab pane puts its tabs at the bottom and holds the three sets of programmable
		// buttons.
		JTabbedPane aTabPane = null;
		if (aLAF == 4)
		{
			aTabPane = new JTabbedPane(JTabbedPane.BOTTOM);
		}
		else
		{
			aTabPane = new MyMetalTabbedPane(JTabbedPane.BOTTOM);
		}
		
		// This sits 10 pixels below the system panel, which ends at y 240, and ends at y 555,
		// inside the 592-high outer tab pane.
		aTabPane.setBounds(new Rectangle(15, 250, 540, 305));
		aTabPane.setBorder(aBorder8);
		
		// Each group has 8 rows, and 3 groups give the 24 programmable buttons. Button n goes in
		// group (n - 1) / 8 + 1, so button 9 opens group 2.
		CPanelWidget aGroup1Panel = new CPanelWidget(new GridLayout(8, 1, 0, 5));
		CPanelWidget aGroup2Panel = new CPanelWidget(new GridLayout(8, 1, 0, 5));
		CPanelWidget aGroup3Panel = new CPanelWidget(new GridLayout(8, 1, 0, 5));
		
		//	Each of these panels holds the items associated with each
		//	individual programmable button
		CPanelWidget aBtn1Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn2Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn3Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn4Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn5Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn6Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn7Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn8Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn9Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn10Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn11Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn12Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn13Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn14Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn15Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn16Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn17Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn18Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn19Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn20Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn21Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn22Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn23Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		CPanelWidget aBtn24Panel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 0));
		
		//	These sizes are shared by all Programmable Button rows
		Dimension aLblDim = new Dimension(65, 24);
		Dimension aPBDim = new Dimension(80, 24);
		Dimension aTFDim = new Dimension(330, 24);
		
		pgmBtn1Lbl.setPreferredSize(aLblDim);
		pgmBtn2Lbl.setPreferredSize(aLblDim);
		pgmBtn3Lbl.setPreferredSize(aLblDim);
		pgmBtn4Lbl.setPreferredSize(aLblDim);
		pgmBtn5Lbl.setPreferredSize(aLblDim);
		pgmBtn6Lbl.setPreferredSize(aLblDim);
		pgmBtn7Lbl.setPreferredSize(aLblDim);
		pgmBtn8Lbl.setPreferredSize(aLblDim);
		
		pgmBtn9Lbl.setPreferredSize(aLblDim);
		pgmBtn10Lbl.setPreferredSize(aLblDim);
		pgmBtn11Lbl.setPreferredSize(aLblDim);
		pgmBtn12Lbl.setPreferredSize(aLblDim);
		pgmBtn13Lbl.setPreferredSize(aLblDim);
		pgmBtn14Lbl.setPreferredSize(aLblDim);
		pgmBtn15Lbl.setPreferredSize(aLblDim);
		pgmBtn16Lbl.setPreferredSize(aLblDim);		
		
		pgmBtn17Lbl.setPreferredSize(aLblDim);
		pgmBtn18Lbl.setPreferredSize(aLblDim);
		pgmBtn19Lbl.setPreferredSize(aLblDim);
		pgmBtn20Lbl.setPreferredSize(aLblDim);
		pgmBtn21Lbl.setPreferredSize(aLblDim);
		pgmBtn22Lbl.setPreferredSize(aLblDim);
		pgmBtn23Lbl.setPreferredSize(aLblDim);
		pgmBtn24Lbl.setPreferredSize(aLblDim);		
		
		edit1Button.setPreferredSize(aPBDim);
		edit2Button.setPreferredSize(aPBDim);
		edit3Button.setPreferredSize(aPBDim);
		edit4Button.setPreferredSize(aPBDim);
		edit5Button.setPreferredSize(aPBDim);
		edit6Button.setPreferredSize(aPBDim);
		edit7Button.setPreferredSize(aPBDim);
		edit8Button.setPreferredSize(aPBDim);
		edit9Button.setPreferredSize(aPBDim);
		edit10Button.setPreferredSize(aPBDim);
		edit11Button.setPreferredSize(aPBDim);
		edit12Button.setPreferredSize(aPBDim);
		edit13Button.setPreferredSize(aPBDim);
		edit14Button.setPreferredSize(aPBDim);
		edit15Button.setPreferredSize(aPBDim);
		edit16Button.setPreferredSize(aPBDim);
		edit17Button.setPreferredSize(aPBDim);
		edit18Button.setPreferredSize(aPBDim);
		edit19Button.setPreferredSize(aPBDim);
		edit20Button.setPreferredSize(aPBDim);
		edit21Button.setPreferredSize(aPBDim);
		edit22Button.setPreferredSize(aPBDim);
		edit23Button.setPreferredSize(aPBDim);
		edit24Button.setPreferredSize(aPBDim);		
		
		// These fields are display-only, like the system path fields. They are disabled, not
		// editable, and shown in black.
		pb1TxtField.setEditable(false);
		pb1TxtField.setEnabled(false);
		pb1TxtField.setDisabledTextColor(Color.BLACK);
		pb1TxtField.setPreferredSize(aTFDim);
		
		pb2TxtField.setEditable(false);
		pb2TxtField.setEnabled(false);
		pb2TxtField.setDisabledTextColor(Color.BLACK);
		pb2TxtField.setPreferredSize(aTFDim);
		
		pb3TxtField.setEditable(false);
		pb3TxtField.setEnabled(false);
		pb3TxtField.setDisabledTextColor(Color.BLACK);
		pb3TxtField.setPreferredSize(aTFDim);
		
		pb4TxtField.setEditable(false);
		pb4TxtField.setEnabled(false);
		pb4TxtField.setDisabledTextColor(Color.BLACK);
		pb4TxtField.setPreferredSize(aTFDim);
		
		pb5TxtField.setEditable(false);
		pb5TxtField.setEnabled(false);
		pb5TxtField.setDisabledTextColor(Color.BLACK);
		pb5TxtField.setPreferredSize(aTFDim);
		
		pb6TxtField.setEditable(false);
		pb6TxtField.setEnabled(false);
		pb6TxtField.setDisabledTextColor(Color.BLACK);
		pb6TxtField.setPreferredSize(aTFDim);
		
		pb7TxtField.setEditable(false);
		pb7TxtField.setEnabled(false);
		pb7TxtField.setDisabledTextColor(Color.BLACK);
		pb7TxtField.setPreferredSize(aTFDim);
		
		pb8TxtField.setEditable(false);
		pb8TxtField.setEnabled(false);
		pb8TxtField.setDisabledTextColor(Color.BLACK);
		pb8TxtField.setPreferredSize(aTFDim);
		
		pb9TxtField.setEditable(false);
		pb9TxtField.setEnabled(false);
		pb9TxtField.setDisabledTextColor(Color.BLACK);
		pb9TxtField.setPreferredSize(aTFDim);
		
		pb10TxtField.setEditable(false);
		pb10TxtField.setEnabled(false);
		pb10TxtField.setDisabledTextColor(Color.BLACK);
		pb10TxtField.setPreferredSize(aTFDim);
		
		pb11TxtField.setEditable(false);
		pb11TxtField.setEnabled(false);
		pb11TxtField.setDisabledTextColor(Color.BLACK);
		pb11TxtField.setPreferredSize(aTFDim);
		
		pb12TxtField.setEditable(false);
		pb12TxtField.setEnabled(false);
		pb12TxtField.setDisabledTextColor(Color.BLACK);
		pb12TxtField.setPreferredSize(aTFDim);
		
		pb13TxtField.setEditable(false);
		pb13TxtField.setEnabled(false);
		pb13TxtField.setDisabledTextColor(Color.BLACK);
		pb13TxtField.setPreferredSize(aTFDim);
		
		pb14TxtField.setEditable(false);
		pb14TxtField.setEnabled(false);
		pb14TxtField.setDisabledTextColor(Color.BLACK);
		pb14TxtField.setPreferredSize(aTFDim);
		
		pb15TxtField.setEditable(false);
		pb15TxtField.setEnabled(false);
		pb15TxtField.setDisabledTextColor(Color.BLACK);
		pb15TxtField.setPreferredSize(aTFDim);
		
		pb16TxtField.setEditable(false);
		pb16TxtField.setEnabled(false);
		pb16TxtField.setDisabledTextColor(Color.BLACK);
		pb16TxtField.setPreferredSize(aTFDim);
		
		pb17TxtField.setEditable(false);
		pb17TxtField.setEnabled(false);
		pb17TxtField.setDisabledTextColor(Color.BLACK);
		pb17TxtField.setPreferredSize(aTFDim);
		
		pb18TxtField.setEditable(false);
		pb18TxtField.setEnabled(false);
		pb18TxtField.setDisabledTextColor(Color.BLACK);
		pb18TxtField.setPreferredSize(aTFDim);
		
		pb19TxtField.setEditable(false);
		pb19TxtField.setEnabled(false);
		pb19TxtField.setDisabledTextColor(Color.BLACK);
		pb19TxtField.setPreferredSize(aTFDim);
		
		pb20TxtField.setEditable(false);
		pb20TxtField.setEnabled(false);
		pb20TxtField.setDisabledTextColor(Color.BLACK);
		pb20TxtField.setPreferredSize(aTFDim);
		
		pb21TxtField.setEditable(false);
		pb21TxtField.setEnabled(false);
		pb21TxtField.setDisabledTextColor(Color.BLACK);
		pb21TxtField.setPreferredSize(aTFDim);
		
		pb22TxtField.setEditable(false);
		pb22TxtField.setEnabled(false);
		pb22TxtField.setDisabledTextColor(Color.BLACK);
		pb22TxtField.setPreferredSize(aTFDim);
		
		pb23TxtField.setEditable(false);
		pb23TxtField.setEnabled(false);
		pb23TxtField.setDisabledTextColor(Color.BLACK);
		pb23TxtField.setPreferredSize(aTFDim);
		
		pb24TxtField.setEditable(false);
		pb24TxtField.setEnabled(false);
		pb24TxtField.setDisabledTextColor(Color.BLACK);
		pb24TxtField.setPreferredSize(aTFDim);
		
		aBtn1Panel.add(pgmBtn1Lbl);
		aBtn1Panel.add(pb1TxtField);
		aBtn1Panel.add(edit1Button);
		
		aBtn2Panel.add(pgmBtn2Lbl);
		aBtn2Panel.add(pb2TxtField);
		aBtn2Panel.add(edit2Button);
		
		aBtn3Panel.add(pgmBtn3Lbl);
		aBtn3Panel.add(pb3TxtField);
		aBtn3Panel.add(edit3Button);
		
		aBtn4Panel.add(pgmBtn4Lbl);
		aBtn4Panel.add(pb4TxtField);
		aBtn4Panel.add(edit4Button);
		
		aBtn5Panel.add(pgmBtn5Lbl);
		aBtn5Panel.add(pb5TxtField);
		aBtn5Panel.add(edit5Button);
		
		aBtn6Panel.add(pgmBtn6Lbl);
		aBtn6Panel.add(pb6TxtField);
		aBtn6Panel.add(edit6Button);
		
		aBtn7Panel.add(pgmBtn7Lbl);
		aBtn7Panel.add(pb7TxtField);
		aBtn7Panel.add(edit7Button);
		
		aBtn8Panel.add(pgmBtn8Lbl);
		aBtn8Panel.add(pb8TxtField);
		aBtn8Panel.add(edit8Button);
		
		aBtn9Panel.add(pgmBtn9Lbl);
		aBtn9Panel.add(pb9TxtField);
		aBtn9Panel.add(edit9Button);
		
		aBtn10Panel.add(pgmBtn10Lbl);
		aBtn10Panel.add(pb10TxtField);
		aBtn10Panel.add(edit10Button);
		
		aBtn11Panel.add(pgmBtn11Lbl);
		aBtn11Panel.add(pb11TxtField);
		aBtn11Panel.add(edit11Button);
		
		aBtn12Panel.add(pgmBtn12Lbl);
		aBtn12Panel.add(pb12TxtField);
		aBtn12Panel.add(edit12Button);
		
		aBtn13Panel.add(pgmBtn13Lbl);
		aBtn13Panel.add(pb13TxtField);
		aBtn13Panel.add(edit13Button);
		
		aBtn14Panel.add(pgmBtn14Lbl);
		aBtn14Panel.add(pb14TxtField);
		aBtn14Panel.add(edit14Button);
		
		aBtn15Panel.add(pgmBtn15Lbl);
		aBtn15Panel.add(pb15TxtField);
		aBtn15Panel.add(edit15Button);
		
		aBtn16Panel.add(pgmBtn16Lbl);
		aBtn16Panel.add(pb16TxtField);
		aBtn16Panel.add(edit16Button);
		
		aBtn17Panel.add(pgmBtn17Lbl);
		aBtn17Panel.add(pb17TxtField);
		aBtn17Panel.add(edit17Button);
		
		aBtn18Panel.add(pgmBtn18Lbl);
		aBtn18Panel.add(pb18TxtField);
		aBtn18Panel.add(edit18Button);
		
		aBtn19Panel.add(pgmBtn19Lbl);
		aBtn19Panel.add(pb19TxtField);
		aBtn19Panel.add(edit19Button);
		
		aBtn20Panel.add(pgmBtn20Lbl);
		aBtn20Panel.add(pb20TxtField);
		aBtn20Panel.add(edit20Button);
		
		aBtn21Panel.add(pgmBtn21Lbl);
		aBtn21Panel.add(pb21TxtField);
		aBtn21Panel.add(edit21Button);
		
		aBtn22Panel.add(pgmBtn22Lbl);
		aBtn22Panel.add(pb22TxtField);
		aBtn22Panel.add(edit22Button);
		
		aBtn23Panel.add(pgmBtn23Lbl);
		aBtn23Panel.add(pb23TxtField);
		aBtn23Panel.add(edit23Button);
		
		aBtn24Panel.add(pgmBtn24Lbl);
		aBtn24Panel.add(pb24TxtField);
		aBtn24Panel.add(edit24Button);		
		
		// Add order sets the top-to-bottom row order inside each grid.
		aGroup1Panel.add(aBtn1Panel);
		aGroup1Panel.add(aBtn2Panel);
		aGroup1Panel.add(aBtn3Panel);
		aGroup1Panel.add(aBtn4Panel);
		aGroup1Panel.add(aBtn5Panel);
		aGroup1Panel.add(aBtn6Panel);
		aGroup1Panel.add(aBtn7Panel);
		aGroup1Panel.add(aBtn8Panel);
		
		aGroup2Panel.add(aBtn9Panel);
		aGroup2Panel.add(aBtn10Panel);
		aGroup2Panel.add(aBtn11Panel);
		aGroup2Panel.add(aBtn12Panel);
		aGroup2Panel.add(aBtn13Panel);
		aGroup2Panel.add(aBtn14Panel);
		aGroup2Panel.add(aBtn15Panel);
		aGroup2Panel.add(aBtn16Panel);
		
		aGroup3Panel.add(aBtn17Panel);
		aGroup3Panel.add(aBtn18Panel);
		aGroup3Panel.add(aBtn19Panel);
		aGroup3Panel.add(aBtn20Panel);
		aGroup3Panel.add(aBtn21Panel);
		aGroup3Panel.add(aBtn22Panel);
		aGroup3Panel.add(aBtn23Panel);
		aGroup3Panel.add(aBtn24Panel);
		
		// With the null layout, add order only matters where bounds overlap. Position comes
		// entirely from the bounds set above.
		aSystemPanel.add(systemLbl);
		aSystemPanel.add(sourceLbl);
		aSystemPanel.add(libraryLbl);
		aSystemPanel.add(editorLbl);
		aSystemPanel.add(systemTxtField);
		aSystemPanel.add(sourceTxtField);
		aSystemPanel.add(libraryTxtField);
		aSystemPanel.add(editorTxtField);
		aSystemPanel.add(editSystemButton);
		aSystemPanel.add(editSourceButton);
		aSystemPanel.add(editLibButton);
		aSystemPanel.add(editEditorButton);
		aSystemPanel.add(plotTxtField);
		aSystemPanel.add(plotLbl);
		aSystemPanel.add(editPlotButton);
		aSystemPanel.add(editBrowserButton);
		
		aSystemPanel.add(browserTxtField);
		aSystemPanel.add(browserLbl);
		
		// Tab titles follow group order, so Button Set 2 shows buttons 9 to 16.
		aTabPane.addTab("Button Set 1", aGroup1Panel);
		aTabPane.addTab("Button Set 2", aGroup2Panel);
		aTabPane.addTab("Button Set 3", aGroup3Panel);
		
		systemPanel.add(aSystemPanel);
		systemPanel.add(aTabPane);
		
		// Outer tabs appear in the order they are added: Main System Settings, Properties, Other
		// Settings, License Information, Update License. Moving an add call changes every later
		// tab's index.
		tabPane.add(systemPanel, "Main System Settings");
		
		setTitle("CimPro - System Settings");
		// The null layout means the tab pane and buttons rely on their own setBounds values.
		getContentPane().setLayout(null);
		
		propertiesPanel.setLayout(null);
		
		// The Properties groups stack at y 20, 100, 200, 280 and 360. Each starts 15 pixels below
		// the previous one's end. A group that grows taller must push every later y down.
		defaultDirGrp.setBorder(aBorder1);
		defaultDirGrp.setBounds(new Rectangle(20, 20, 470, 65));
		// With rows fixed at 1, GridLayout derives the column count from the number of children.
		// The two radio buttons therefore sit side by side in two columns.
		defaultDirGrp.setLayout(new GridLayout(1, 1, 5, 5));
		
		// These setSelected calls give each radio group an initial choice so none starts empty.
		configRadBut.setSelected(true);
		
		lookfeelGrp.setBorder(aBorder5);
		lookfeelGrp.setBounds(new Rectangle(20, 100, 470, 85));
		// Two rows and three buttons give (3 + 1) / 2 = 2 columns. Synth and System fill the first
		// row and Ocean sits alone on the second, so add order decides placement.
		lookfeelGrp.setLayout(new GridLayout(2, 2, 5, 5));
		
		multipleFileGrp.setBorder(aBorder3);
		multipleFileGrp.setBounds(new Rectangle(20, 280, 470, 65));
		multipleFileGrp.setLayout(new GridLayout(1, 1, 5, 5));
		queRadBut.setSelected(true);
	
		miscPanel.setBorder(aBorder4);
		miscPanel.setBounds(new Rectangle(20, 360, 470, 140));
		// Four rows hold the four check boxes one per row. A fifth box would make GridLayout add a
		// column instead of a row.
		miscPanel.setLayout(new GridLayout(4, 1, 5, 5));
	
		fileChoseGrp.setBorder(aBorder7);
		fileChoseGrp.setBounds(new Rectangle(20, 200, 470, 65));
		fileChoseGrp.setLayout(new GridLayout(1, 1, 5, 5));
		defaultFCRadBut.setSelected(true);
	
		fileChoseGrp.add(defaultFCRadBut);
		fileChoseGrp.add(winFCRadBut);
		
		defaultDirGrp.add(configRadBut);
		
		defaultDirGrp.add(lastRadBut);
	
		multipleFileGrp.add(normalRadBut);
		multipleFileGrp.add(queRadBut);
	
		miscPanel.add(ptcOptFileChkBox);
		miscPanel.add(dirTreeChkBox);
		miscPanel.add(btnPanelChkBox);
		miscPanel.add(extLenChkBox);
	
		lookfeelGrp.add(synthRadBut);
		lookfeelGrp.add(systemRadBut);
		lookfeelGrp.add(oceanRadBut);
		
		propertiesPanel.add(defaultDirGrp);
		propertiesPanel.add(lookfeelGrp);
		propertiesPanel.add(fileChoseGrp);
		propertiesPanel.add(multipleFileGrp);
		propertiesPanel.add(miscPanel);
		
		tabPane.add(propertiesPanel, "Properties");
	
		otherSettingsPanel.setLayout(new BorderLayout());
		// Enabled, non-editable and transparent, the note reads like a wrapped label in normal
		// text colour rather than disabled grey.
		noteTxtArea.setEnabled(true);
		noteTxtArea.setOpaque(false);
		noteTxtArea.setEditable(false);
		valueTxtField.setEnabled(false);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setBorder(aBorder6);
		noteTxtArea.setText("This tab contains the remainder of the settings that are specified on the current \"config.tbl\" file.  These settings can be edited (modified, added, deleted) here or directly in the \"config.tbl\" file.");
		// Edit Line, Delete Line, Browse, Up, Down and the value field all start disabled, and
		// nothing in this method enables them.
		editLineButton.setEnabled(false);
		editLineButton.setBounds(new Rectangle(410, 200, 105, 25));
		addLineButton.setBounds(new Rectangle(410, 165, 105, 25));
		deleteLineButton.setEnabled(false);
		deleteLineButton.setBounds(new Rectangle(410, 235, 105, 25));
		browseButton.setEnabled(false);
		dirTreeChkBox.setText("For G-Post directory tree, make the Library branch open by default");
		upButton.setEnabled(false);
		downButton.setEnabled(false);
		upButton.setBounds(new Rectangle(410, 275, 45, 25));
		downButton.setBounds(new Rectangle(470, 275, 45, 25));
	
		// Like the other absolute panels, centerPanel uses a null layout. It fills the Center
		// region of the BorderLayout, so only its own children rely on bounds.
		centerPanel.setLayout(null);
		
		keyLbl.setBounds(new Rectangle(20, 25, 100, 25));
		valueLbl.setBounds(new Rectangle(20, 70, 100, 25));
		keyCombo.setBounds(new Rectangle(121, 25, 250, 25));
		valueTxtField.setBounds(new Rectangle(121, 70, 250, 25));
		browseButton.setBounds(new Rectangle(385, 70, 105, 26));
		commentsLbl.setBounds(new Rectangle(20, 122, 340, 24));
		commentsScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
		commentsScrollPane.setBounds(new Rectangle(20, 153, 375, 150));
		addButton.setBounds(new Rectangle(125, 330, 125, 25));
		deleteButton.setBounds(new Rectangle(260, 330, 125, 25));
	
		otherSettingsPanel.add(noteTxtArea, "North");
		otherSettingsPanel.add(centerPanel, "Center");
		centerPanel.add(keyLbl);
		centerPanel.add(addButton);
		centerPanel.add(deleteButton);
		centerPanel.add(commentsScrollPane);
		centerPanel.add(keyCombo);
		centerPanel.add(valueTxtField);
		centerPanel.add(browseButton);
		centerPanel.add(valueLbl);
		centerPanel.add(commentsLbl);
		centerPanel.add(editLineButton);
		centerPanel.add(addLineButton);
		centerPanel.add(deleteLineButton);
		centerPanel.add(upButton);
		centerPanel.add(downButton);
	
		// Adding to the viewport makes the list the scroll pane's view. The null constraint is
		// ignored.
		commentsScrollPane.getViewport().add(commentsList, null);
	
		tabPane.add(otherSettingsPanel, "Other Settings");
		
		// Construct the License Information panel
		CPanelWidget licenseFilePanel = new CPanelWidget();
		licenseFilePanel.setLayout(new BorderLayout());
		
		Border aBdrTab4 = BorderFactory.createEmptyBorder(10, 10, 5, 10);
		licenseFilePanel.setBorder(aBdrTab4);
		
		// setup the north panel with the label
		CPanelWidget aT4NorthPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEADING, 5, 5));
		CLabelWidget aLogLbl = new CLabelWidget("License Information:");
		aLogLbl.setPreferredSize(new Dimension(150, 25));
		aT4NorthPanel.add(aLogLbl);
		
		// setup the center panel with the viewer	
		CPanelWidget aT4CtrPanel = new CPanelWidget(new GridLayout(1, 1, 5, 5));
		licenseTxtArea.setWrapStyleWord(true);
		licenseTxtArea.setLineWrap(true);
		licenseTxtArea.setEditable(false);
		licenseTxtArea.setMargin(new Insets(5, 5, 5, 5));
		// A white opaque background keeps the non-editable license text looking like a document
		// rather than taking the panel colour.
		licenseTxtArea.setBackground(Color.WHITE);
		licenseTxtArea.setOpaque(true);
		
		JScrollPane aSP = new JScrollPane(licenseTxtArea);
		aSP.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED), BorderFactory
				.createEmptyBorder(3, 3, 3, 3)));
		aT4CtrPanel.add(aSP);
		
		licenseFilePanel.add(aT4NorthPanel, BorderLayout.NORTH);
		licenseFilePanel.add(aT4CtrPanel, BorderLayout.CENTER);
		
		licenseFilePanel.setSize(new Dimension(400, 500));
		
		tabPane.add(licenseFilePanel, "License Information");

		// Construct the Update License panel
		CPanelWidget updateLicPanel = new CPanelWidget();
		updateLicPanel.setLayout(new BorderLayout());
		
		Border aBdrTab5 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
		updateLicPanel.setBorder(aBdrTab5);
		
		CPanelWidget aNorth5Panel = new CPanelWidget(new GridLayout(1, 1, 5, 5));
		
		CTextAreaWidget aNoteTxtArea = new CTextAreaWidget();
		aNoteTxtArea.setWrapStyleWord(true);
		aNoteTxtArea.setLineWrap(true);
		aNoteTxtArea.setEditable(false);
		aNoteTxtArea.setMargin(new Insets(10, 12, 15, 10));
		aNoteTxtArea.setPreferredSize(new Dimension(550, 75));
		aNoteTxtArea.setOpaque(false);
		String aStr = "Would you like to update your license (e.g., from a 'Node' " +
			"license to a 'Server' license)?  If so, click on the button below.  " +
			"This will create a log file which, after contacting Northfield Software Support " +
			"can be used to obtain a license file.";
		aNoteTxtArea.setText(aStr);
		aNorth5Panel.add(aNoteTxtArea);
		
		CPanelWidget aCtr5Panel = new CPanelWidget();
		BoxLayout aCtr5LO = new BoxLayout(aCtr5Panel, BoxLayout.PAGE_AXIS);
		// PAGE_AXIS stacks the children top to bottom. Every child uses CENTER_ALIGNMENT so
		// BoxLayout lines them up on one vertical axis, and mixing alignments would shift them
		// sideways.
		aCtr5Panel.setLayout(aCtr5LO);
		
		Dimension aBtnDim = new Dimension(135, 25);
		updateLicBtn.setPreferredSize(aBtnDim);
		// BoxLayout stretches a component toward its maximum size. Capping it at the preferred
		// size keeps the button from spanning the whole panel width.
		updateLicBtn.setMaximumSize(aBtnDim);
		updateLicBtn.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		Dimension aTADim = new Dimension(550, 350);
		// The capped size keeps the text area from expanding when the panel grows.
		updateLicTxtArea.setPreferredSize(aTADim);
		updateLicTxtArea.setMaximumSize(aTADim);
		updateLicTxtArea.setWrapStyleWord(true);
		updateLicTxtArea.setLineWrap(true);
		updateLicTxtArea.setEditable(false);
		updateLicTxtArea.setMargin(new Insets(5, 5, 5, 5));
		updateLicTxtArea.setBackground(Color.WHITE);
		
		JScrollPane aSP5 = new JScrollPane(updateLicTxtArea);
		aSP5.setAlignmentX(Component.CENTER_ALIGNMENT);
		aSP5.setBorder(BorderFactory.createCompoundBorder(BorderFactory
				.createBevelBorder(BevelBorder.LOWERED), BorderFactory
				.createEmptyBorder(3, 3, 3, 3)));
		
		Dimension aRefDim = new Dimension(100, 25);
		refreshBtn.setPreferredSize(aRefDim);
		refreshBtn.setMaximumSize(aRefDim);
		refreshBtn.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		aCtr5Panel.add(updateLicBtn);
		// Rigid areas fix the spacing at 15 pixels above the text area and 8 below it.
		aCtr5Panel.add(Box.createRigidArea(new Dimension(0, 15)));
		aCtr5Panel.add(aSP5);
		aCtr5Panel.add(Box.createRigidArea(new Dimension(0, 8)));
		aCtr5Panel.add(refreshBtn);
		// Vertical glue absorbs the spare height, keeping the stack at the top of the panel.
		aCtr5Panel.add(Box.createVerticalGlue());
		
		updateLicPanel.add(aNorth5Panel, BorderLayout.NORTH);
		updateLicPanel.add(aCtr5Panel, BorderLayout.CENTER);

		tabPane.add(updateLicPanel, "Update License");
		
		// Cancel and OK are added to the content pane beside the tab pane, not inside it, so they
		// stay visible on every tab.
		getContentPane().add(tabPane);
		getContentPane().add(cancelButton);
		getContentPane().add(okButton);
		
		// Startup Help only appears in the limited-start case. Its bounds are set either way, so
		// nothing else needs to change to show it.
		if (isLimitedStart)
		{
			getContentPane().add(helpButton);
		}
	}
}
