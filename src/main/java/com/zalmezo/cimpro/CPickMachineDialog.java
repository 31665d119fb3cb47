/*
 * Lets the user pick, add or delete machine entries kept as "name = directory" lines in a
 * machine_list.txt file, and reports the choice back to the owning frame. The constructor finds
 * the file's directory from the configuration, creates the file with a header line if it is
 * absent, loads the entries sorted into the list model, and only then wires the listeners. Add and
 * delete change only the in-memory model and set isUpdateRequired. The file is rewritten from the
 * model when the dialog closes through Select or Close. Both close paths also pass the checkbox
 * state to the frame.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.sort.CAlphaCompare;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

public class CPickMachineDialog extends	JDialog {

	private static final long serialVersionUID = 8159595483624136088L;
	private static final String MACHINES = "UNC$MACHINES";	
	private static final String LIBRARY  = "UNC$LIBRARY";	
	private CCimProFrame itsFrame;
	/**
	 * Holds the entries shown in machineList, in display order; it is what updateFile writes back.
	 */
	private DefaultListModel itsModel;
	/**
	 * Becomes true after any add or delete, so the file is rewritten only when the model has
	 * changed.
	 */
	private boolean isUpdateRequired = false;
	private File itsList;
	private CPanelWidget mainPanel= new CPanelWidget();
	private JScrollPane listScrollPane = new JScrollPane();
	private CButtonWidget okButton = new CButtonWidget("Select");
	private CButtonWidget cancelButton = new CButtonWidget("Close");
	private CListWidget machineList = new CListWidget();
	private CLabelWidget listLbl = new CLabelWidget("Select an ID / Directory Item from the List Below:");
	private CButtonWidget addButton = new CButtonWidget("Add");
	private CButtonWidget deleteButton = new CButtonWidget("Delete");
	private CCheckBoxWidget configChkBox = new CCheckBoxWidget("Re-read the \"config.tbl\" file");

	public CPickMachineDialog (CCimProFrame theFrame, boolean isReadConfig) {
		super(theFrame);
		itsFrame = theFrame;
		try {
			jbInit();
		} catch (Exception ex) {
		}

		// The machines location falls back to the library location when it is unset or empty.
		String aLoc = Environment.getConfigValue(MACHINES);
		if (aLoc == null || aLoc.compareTo("") == 0) aLoc = Environment.getConfigValue(LIBRARY);
		if (isReadConfig)
			configChkBox.setSelected(true);
		else
			configChkBox.setSelected(false);
		if (aLoc != null && new File(aLoc).exists()) {
			// The file name is appended with no separator, so the configured location must already
			// end in a path separator for the file to land inside that directory.
			aLoc += "machine_list.txt";
			itsList = new File(aLoc);
			itsModel = new DefaultListModel<Object>();
			if (!itsList.exists()) {
				try {
					itsList.createNewFile();
					addHeaderToFile();
				}
				catch (IOException ex) {
					CMessageBox.informationalMessageOK(itsFrame, "The machine_list.txt file cannot be written.\nCheck " +
							  "directory permissions","CimPro");
				}

			}
			// Runs even when creating the file failed; a read error then shows its own message and
			// leaves the list empty.
			readListFromFile();
			machineList.setModel(itsModel);
			registerListeners();
		}
		else {
			String aMsg = "The machine_list.txt file cannot be written.\nSee online help for specifying file location"; 
			CMessageBox.informationalMessageOK(itsFrame, aMsg,"CimPro");
			// Without a usable location no listeners are registered, so the dialog's buttons do
			// nothing.
			itsFrame.setMachine("cancelm");
		}
	}

	private void addHeaderToFile() {
		try {
			BufferedWriter aWriter = new BufferedWriter(new FileWriter(itsList));
			aWriter.write("MACHINE_NAME = MACHINE_PATH");
			aWriter.close();
		}
		catch (Exception ex) {

		}
	}

	/**
	 * The first line is always discarded as the header. Reading stops at the first null or empty
	 * line, so any entries after a blank line are not loaded. Entries are sorted only here, on
	 * load.
	 */
	private void readListFromFile() {
		boolean aSuccess = false;
		ArrayList<String> aList = new ArrayList<String>();
		try (BufferedReader aReader = new BufferedReader(new FileReader(itsList))) {
			String aLine = aReader.readLine(); // first readline removes the Header line
			while (!aSuccess) {
				aLine = aReader.readLine();
				if (aLine != null  && !aLine.equals(""))
					aList.add(aLine);
				else
					aSuccess = true;
			}
		}
		catch (Exception ex) {
			CMessageBox.errorMessage(itsFrame, "File containing source files could not be read","CimPro");
		}
		Collections.sort(aList, new CAlphaCompare());
		for (int i=0; i<aList.size(); i++)
			itsModel.addElement(aList.get(i));
	}

	/**
	 * Overwrites the whole file: a header first, then one model entry per line, each preceded by a
	 * line break so the file has no trailing newline.
	 */
	private void updateFile() {
		try (BufferedWriter aWriter = new BufferedWriter(new FileWriter(itsList))) {
			aWriter.write("MACHINE_NAME = MACHINE_PATH)");
			for (int i=0; i<itsModel.size(); i++) {
				aWriter.newLine();
				aWriter.write(itsModel.getElementAt(i).toString());
			}
		}
		catch (Exception ex) {
			CMessageBox.errorMessage(itsFrame, "File containing source files could not be updated","CimPro");
		}
	}

	/**
	 * Called only after the model is loaded, so handlers always see a populated model.
	 */
	private void registerListeners() {
		okButton.addActionListener(new COKButtonEH());
		machineList.addKeyListener(new CEnterKeyEH());
		cancelButton.addActionListener(new CCancelEH());
		deleteButton.addActionListener(new CDeleteEH());
		addButton.addActionListener(new CAddEH());
		machineList.addMouseListener(new CListEH());
		itsFrame.setMachine("cancelp");
	}
	
	private void setupButtonIcons() {
		ImageIcon aIcon;
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_okcheck_24.png"));
		okButton.setIcon(aIcon);
		
		// This button is usually disabled unless an item is selected
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_exit_24.png"));
		deleteButton.setIcon(aIcon);
		
		// This button is always enabled
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_plus24.png"));
		addButton.setIcon(aIcon);
		
		// this button is always enabled
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_cancel_24.png"));
		cancelButton.setIcon(aIcon);	  	
	}

	private void jbInit () throws Exception {
		// Size and centering are set before the components are added; the panel uses absolute
		// bounds because its layout is null.
		this.setSize(415, 398);
		CGeneralUtilities.centerDialog(this);
		this.setTitle("User Specified Directories for Machine Locations");
		mainPanel.setLayout(null);
		mainPanel.setPreferredSize(new Dimension(400, 350));
		listScrollPane.setBounds(new Rectangle(20, 50, 270, 275));
		// Select and Delete stay disabled until the list is first clicked (see CListEH).
		okButton.setEnabled(false);
		okButton.setBounds(new Rectangle(295, 50, 105, 25));
		cancelButton.setBounds(new Rectangle(295, 85, 105, 25));
		machineList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		listLbl.setBounds(new Rectangle(20, 17, 350, 24));
		addButton.setBounds(new Rectangle(295, 120, 105, 25));
		deleteButton.setEnabled(false);
		deleteButton.setBounds(new Rectangle(295, 155, 105, 25));
		configChkBox.setBounds(new Rectangle(20, 335, 210, 24));
		listScrollPane.getViewport().add(machineList, null);
		setupButtonIcons();
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(listScrollPane);
		mainPanel.add(okButton);
		mainPanel.add(cancelButton);
		mainPanel.add(listLbl);
		mainPanel.add(addButton);
		mainPanel.add(deleteButton);
		mainPanel.add(configChkBox);
	}

	/**
	 * With no selection the frame is told null rather than a machine. The checkbox state is pushed
	 * and pending edits are saved before the dialog is disposed.
	 */
	class COKButtonEH implements ActionListener{
		public void actionPerformed(ActionEvent e) {

			if (machineList.getSelectedIndex() > -1)
				itsFrame.updateMachine(machineList.getSelectedValue().toString());
			else
				itsFrame.setMachine(null);
			if (configChkBox.isSelected()) 
				itsFrame.setReadConfigTbl(true);
			else
				itsFrame.setReadConfigTbl(false);
			if (isUpdateRequired)
				updateFile();
			try {
				dispose();
			} catch (Exception ex) {
			}
		}
	}

	/**
	 * Enter is acted on at key release and routed through the Select button so it follows the same
	 * path as a click.
	 */
	class CEnterKeyEH implements KeyListener {

		public void keyTyped(KeyEvent e) {
		}


		public void keyPressed(KeyEvent e) {
		}


		public void keyReleased(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				okButton.doClick();
			}			
		}
	}


	/**
	 * Saves pending edits and passes the checkbox state just as Select does, but always reports no
	 * machine.
	 */
	class CCancelEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (isUpdateRequired)
				updateFile();
			if (configChkBox.isSelected()) 
				itsFrame.setReadConfigTbl(true);
			else
				itsFrame.setReadConfigTbl(false);
			itsFrame.setMachine(null);
			try {
				dispose();
			} catch (Exception ex) {
			}
		}
	}


	/**
	 * The modal add dialog blocks until closed, then fills aMachine. A null name means nothing was
	 * entered. An entry whose directory exists is appended unsorted, e.g. name MILL1 with
	 * directory /data/mill1/ gives "MILL1 = /data/mill1/".
	 */
	class CAddEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			CMachineObj aMachine = new CMachineObj();
			CAddMachineDialog aDialog = new CAddMachineDialog(itsFrame, aMachine);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			String aItem = aMachine.getMachineName();
			if (aItem != null) {
				File aMach = new File(aMachine.getDirectory());
				if (aMach.exists()) {
					aItem += (" = " + aMachine.getDirectory());
					itsModel.addElement(aItem);
					isUpdateRequired=true;
					machineList.setSelectedIndex(-1);
					deleteButton.setEnabled(false);
				}
				else {
					CMessageBox.errorMessage(itsFrame, "Not a valid directory","CimPro");
				}
			}
		}
	}


	class CDeleteEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			int aIndex = machineList.getSelectedIndex();
			// With no selection the click is ignored; after a removal the selection is cleared so
			// Delete cannot act twice on the shifted index.
			if (aIndex > -1) {
				itsModel.removeElementAt(aIndex);
				isUpdateRequired=true;
				machineList.setSelectedIndex(-1);
				deleteButton.setEnabled(false);
			}
		}
	}


	class CListEH implements MouseListener {

		/**
		 * Any click enables both buttons. A double click selects at once through the Select
		 * button's handler.
		 */
		public void mouseClicked(MouseEvent e) {
			okButton.setEnabled(true);
			deleteButton.setEnabled(true);
			if (e.getClickCount() == 2)
				okButton.doClick();
		}


		public void mouseEntered(MouseEvent e) {
		}


		public void mousePressed(MouseEvent e) {
		}


		public void mouseExited(MouseEvent e) {
		}


		public void mouseReleased(MouseEvent e) {
		}
	}
}
