/*
 * Dialog for editing a CProgButtonItem's label, function and tooltip, plus its accept-parameters
 * flag unless isOne is set. The description is shown read-only and is never saved. The constructor
 * runs in a fixed order: jbInit builds and positions the widgets, initializeDialog copies the
 * item's values into them, and registerListeners attaches the handlers. OK, or Enter in any
 * editable field, copies the fields back through saveButtonData, marks the item edited and
 * disposes the dialog. Cancel disposes without touching the item. Browse and Remove only change
 * the on-screen fields, so their effect reaches the item only through OK.
 */
package com.zalmezo.library.config_tbl;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.filechooser.CMyFileFilter;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Allows user to edit the values of the
 * Programmable Button.
 */
public class CButtonEditor extends JDialog {

	private static final long serialVersionUID = -1166012255558851795L;

	/**
	 * Parent frame, used as the owner of the note message box and the file chooser rather than
	 * this dialog.
	 */
	private JFrame itsFrame;
	private CProgButtonItem itsButton;
	/**
	 * When true, the parameters checkbox and the note button are disabled, and the item's
	 * accept-params value is neither shown nor written back.
	 */
	private boolean isOne = false;

	/**
	 * Icon directory, static and so shared by every instance; it is read from MySystem when the
	 * class is initialised.
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;
	
	private CPanelWidget    southPanel = new CPanelWidget();
	private CButtonWidget   okButton = new CButtonWidget();
	private CButtonWidget   cancelButton = new CButtonWidget();
	private CLabelWidget    southBlankLbl = new CLabelWidget();
	private CPanelWidget    centerPanel = new CPanelWidget();
	private CLabelWidget    descriptionLbl = new CLabelWidget();
	private CTextFieldWidget descriptionTxtField = new CTextFieldWidget();
	private CTextFieldWidget labelTxtField = new CTextFieldWidget();
	private CTextFieldWidget valueTxtField = new CTextFieldWidget();
	private CLabelWidget    labelLbl = new CLabelWidget();
	private CLabelWidget    valueLbl = new CLabelWidget();
	private CButtonWidget   browseButton = new CButtonWidget();
	private CTextFieldWidget tooltipTxtField = new CTextFieldWidget();
	private CCheckBoxWidget paramsChkBox = new CCheckBoxWidget();
	private CLabelWidget    tooltipLbl = new CLabelWidget();
	private CButtonWidget   noteButton = new CButtonWidget();
	private CButtonWidget   deleteButton = new CButtonWidget();

	/**
	 * Constructor for button editor
	 * @param pFrame
	 * @param theButton
	 * @param theOne
	 */
	public CButtonEditor(JFrame pFrame, CProgButtonItem theButton, boolean theOne) {
		super(pFrame);
		itsFrame = pFrame;
		itsButton = theButton;
		isOne = theOne;
		
		// A failure while building the layout is only printed, so initializeDialog and
		// registerListeners still run on a partly built dialog.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}

		initializeDialog();
		registerListeners();
	}

	/**
	 * Populate widgets with button data
	 */
	private void initializeDialog() {
		descriptionTxtField.setText(itsButton.getDescription());
		labelTxtField.setText(itsButton.getButtonLabel());
		valueTxtField.setText(itsButton.getButtonFunction());
		tooltipTxtField.setText(itsButton.getButtonTooltip());

		// In the isOne case the checkbox is never set from the item, so it does not reflect the
		// stored value.
		if (isOne) {
			paramsChkBox.setEnabled(false);
			noteButton.setEnabled(false);
		}
		else {
			// Only the value 1 selects the box; 0 or any other number clears it.
			if (itsButton.getButtonAcceptParams() == 1) {
				paramsChkBox.setSelected(true);
			}
			else {
				paramsChkBox.setSelected(false);
			}
		}
		setupButtonIcons();
	}

	/**
	 * Places icons onto buttons
	 */
	private void setupButtonIcons() {
		// The OK and Cancel buttons get icons; the Browse, Note and Remove buttons show text only.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_okcheck_24.png"));
		okButton.setIcon(aIcon);

		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "btn_cancel_24.png"));
		cancelButton.setIcon(aIcon);
	}

	/**
	 * Store dialog info into the button object
	 */
	private void saveButtonData() {
		// The description is not written back because its field is disabled and not editable.
		itsButton.setButtonLabel(labelTxtField.getText());
		itsButton.setButtonFunction(valueTxtField.getText());
		itsButton.setButtonTooltip(tooltipTxtField.getText());
		// The checkbox is stored as 1 when selected or 0 when not, matching the read in
		// initializeDialog.
		if (!isOne) {
			if (paramsChkBox.isSelected()) {
				itsButton.setButtonAcceptParams(1);
			}
			else {
				itsButton.setButtonAcceptParams(0);
			}
		}
	}

	/**
	 * Components
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		this.setSize(new Dimension(480, 310));
		this.setTitle("Programmable Button Setting");
		CGeneralUtilities.centerDialog(this);
		this.getContentPane().setLayout(new BorderLayout());
		okButton.setText("OK");
		cancelButton.setText("Cancel");
		Dimension aSouthDim = new Dimension(105, 25);
		okButton.setPreferredSize(aSouthDim);
		cancelButton.setPreferredSize(aSouthDim);
		southBlankLbl.setPreferredSize(new Dimension(30, 40));
		deleteButton.setText("Remove Button Function");
		deleteButton.setPreferredSize(new Dimension(182, 25));

		this.getContentPane().add(southPanel, BorderLayout.SOUTH);
		southPanel.add(deleteButton);
		southPanel.add(southBlankLbl);
		southPanel.add(okButton);
		southPanel.add(cancelButton);
		this.getContentPane().add(centerPanel, BorderLayout.CENTER);
		// With no layout manager, every child below is placed by setBounds in absolute pixels.
		// Rows sit 35 px apart at y = 15, 50, 85 and 120, with labels at x = 15 and fields at x =
		// 131.
		centerPanel.setLayout(null);
		descriptionLbl.setText("Button Desc:");
		descriptionLbl.setBounds(new Rectangle(15, 15, 115, 25));
		// The field is both disabled and not editable; the black disabled-text colour keeps the
		// description readable instead of the greyed-out default.
		descriptionTxtField.setEnabled(false);
		descriptionTxtField.setEditable(false);
		descriptionTxtField.setDisabledTextColor(Color.BLACK);
		descriptionTxtField.setBounds(new Rectangle(131, 15, 300, 25));
		labelTxtField.setBounds(new Rectangle(131, 50, 195, 25));
		valueTxtField.setBounds(new Rectangle(131, 85, 195, 25));
		labelLbl.setText("Button Label:");
		labelLbl.setBounds(new Rectangle(15, 50, 115, 25));
		valueLbl.setText("Button Function:");
		valueLbl.setBounds(new Rectangle(15, 85, 115, 25));
		browseButton.setText("Browse...");
		browseButton.setBounds(new Rectangle(335, 85, 97, 25));
		tooltipTxtField.setBounds(new Rectangle(131, 120, 300, 25));
		paramsChkBox.setText("Accept Parameters");
		paramsChkBox.setBounds(new Rectangle(15, 170, 175, 25));
		tooltipLbl.setText("Button Tooltip:");
		tooltipLbl.setBounds(new Rectangle(15, 120, 115, 25));
		noteButton.setText("Note About Parameters");
		noteButton.setBounds(new Rectangle(200, 170, 190, 26));

		centerPanel.add(descriptionLbl, null);
		centerPanel.add(descriptionTxtField);
		centerPanel.add(labelTxtField, null);
		centerPanel.add(valueTxtField, null);
		centerPanel.add(labelLbl, null);
		centerPanel.add(valueLbl, null);
		centerPanel.add(browseButton, null);
		centerPanel.add(tooltipTxtField, null);
		centerPanel.add(paramsChkBox, null);
		centerPanel.add(tooltipLbl, null);
		centerPanel.add(noteButton, null);
	}

	/**
	 * Listeners, register the ActionListeners
	 */
	private void registerListeners() {
		// Each text field and the checkbox gets its own CEnterKeyEH instance, so Enter anywhere in
		// the form behaves like OK.
		okButton.addActionListener(new COkButtonEH());
		cancelButton.addActionListener(new CCancelButtonEH());
		browseButton.addActionListener(new CBrowseEH());
		noteButton.addActionListener(new CNoteEH());
		labelTxtField.addKeyListener(new CEnterKeyEH());
		valueTxtField.addKeyListener(new CEnterKeyEH());
		tooltipTxtField.addKeyListener(new CEnterKeyEH());
		paramsChkBox.addKeyListener(new CEnterKeyEH());
		deleteButton.addActionListener(new CDeleteEH());
	}
	
	/**
	 * Inner class represents the ActionListener
	 * to the Ok button on the south panel.
	 */
	class COkButtonEH implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Saving runs before setIsEdited(true), and the item is flagged as edited even when no
			// field was changed.
			saveButtonData();
			itsButton.setIsEdited(true);
			try {
				// Any exception from dispose is ignored, so the handler always returns normally.
				dispose();
			}
			catch (Exception ex) {}
		}
	}

	/**
	 * Inner class represents the ActionListener
	 * to the Cancel button on the south panel.
	 */
	class CCancelButtonEH implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			try {
				dispose();
			}
			catch (Exception ex) {}

		}
	}

	/**
	 * Inner class represents the ActionListener
	 * to the note button.
	 */
	class CNoteEH implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			String aNote = "Up to 6 parameters will be applied if this check box is set; thus, \n"+
					"the '*.bat' file or '*.exe' file they are passed to must be be able to accept them.\n"+
					"The 6 parameters are:   \n"+
					"1)  full path and file name\n"+
					"2)  directory\n"+
					"3)  file name\n"+
					"4)  file extension\n"+
					"5)  post name\n"+
					"6)  post number";
			// The note is owned by the parent frame, not by this dialog.
			CMessageBox.informationalMessageOK(itsFrame, aNote, "Programmable Button");
		}
	}

	/**
	 * Inner class represents the ActionListener
	 * to the Browse button on the center panel.
	 */
	class CBrowseEH implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Create a file chooser
			CFileChooser aChooser = new CFileChooser(System.getProperty("user.dir"));
			// The chooser opens in the process working directory, allows a single selection, and
			// offers a .bat/.exe filter.
			aChooser.setMultiSelectionEnabled(false);
			aChooser.setDialogTitle("Select File or Directory");
			CMyFileFilter aFilter = new CMyFileFilter();
			aFilter.addExtension(".bat");
			aFilter.addExtension(".exe");
			aFilter.addDescription("Batch or Executables (*.bat, *.exe)");
			aChooser.addChoosableFileFilter(aFilter);
			int aVal = aChooser.showOpenDialog(itsFrame);
			// The function field changes only when the user approves a file; cancelling the
			// chooser leaves the current text.
			if(aVal == javax.swing.JFileChooser.APPROVE_OPTION)
			{
				// The function field receives the full path of the chosen file.
				valueTxtField.setText(aChooser.getSelectedFile().toString());
			}
		}
	}

	/**
	 * Inner class represents the KeyListener
	 * to any of the fields in this dialog.
	 */
	class CEnterKeyEH implements KeyListener {
		/**
		 * Listen for Enter key
		 */
		@Override
		public void keyReleased(KeyEvent e) {
			// The check runs on key release and clicks OK programmatically, so the same
			// save-and-close path as the OK button runs.
			if (e.getKeyCode() == KeyEvent.VK_ENTER)
				okButton.doClick();
		}

		@Override
		public void keyPressed(KeyEvent e) {} // don't care
		
		@Override
		public void keyTyped(KeyEvent e) {} // don't care
	}
	
	/**
	 * Inner class represents the ActionListener
	 * to the delete button.
	 */
	class CDeleteEH implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The fields are reset to a default built from the description, and the function is
			// cleared.
			String aLabel = itsButton.getDescription();
			
			// Some buttons will have format like 'Btn 01 (program)'
			int aIndex = aLabel.indexOf("(");
			// For "Btn 01 (program)", "(" is at index 7, so substring(8, 15) gives "program". The
			// final character is dropped whatever it is, and without "(" the whole description is
			// used.
			if (aIndex >= 0) {
				aLabel = aLabel.substring(aIndex+1,aLabel.length()-1);
			}
			
			// Only the on-screen fields change here; the item is updated only if OK is pressed
			// afterwards.
			labelTxtField.setText(aLabel);
			valueTxtField.setText("");
			tooltipTxtField.setText(aLabel);
			paramsChkBox.setSelected(false);
		}
	}
}
