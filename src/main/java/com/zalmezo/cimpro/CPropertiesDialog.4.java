package com.zalmezo.cimpro;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;
import com.zalmezo.library.config_tbl.CProgButtonItem;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for editing config.tbl entries and the CPropertyItem settings. The config table is
 * written to disk only from the OK handler, and only when isEdited is true.
 */
public class CPropertiesDialog extends JDialog {
	private static final String TEMP_DIR = System.getProperty("java.io.tmpdir");

	/**
	 * Only the OK handler reads this flag, to decide whether config.tbl is saved. The item-editor
	 * handlers assign it from the item just edited rather than adding to it, so the most recent
	 * edit decides its value.
	 */
	private boolean						isEdited = false;
	
	private CCimProFrame				itsFrame;
	private CConfigTblFile 				itsConfigTbl;
	private CPropertyItem				itsPropItem;		
	private CConfigItem					itsCurrentItem;
	private CTextFieldWidget 			libraryTxtField= new CTextFieldWidget();
	private CTextFieldWidget 			editorTxtField = new CTextFieldWidget();
	private CTextFieldWidget 			systemTxtField = new CTextFieldWidget();
	private CTextFieldWidget 			plotTxtField = new CTextFieldWidget();
	private CTextFieldWidget			sourceTxtField = new CTextFieldWidget();
	private CRadioButtonWidget 			configRadBut = new CRadioButtonWidget("Defined in \"config.tbl\" file");
	private CRadioButtonWidget 			queRadBut = new CRadioButtonWidget("Que file (*.que)");
	private CCheckBoxWidget				ptcOptFileChkBox = new CCheckBoxWidget("Set Option File Generator in PRO/NC mode");
	private CTextFieldWidget			valueTxtField = new CTextFieldWidget();
	private CListWidget					commentsList = new CListWidget();
	private CRadioButtonWidget			systemRadBut = new CRadioButtonWidget("System (e.g., Windows) L&F");
	private CRadioButtonWidget			oceanRadBut = new CRadioButtonWidget("Ocean L&F");
	private CRadioButtonWidget			synthRadBut = new CRadioButtonWidget("Modern Synth L&F (default)");
	private CCheckBoxWidget				dirTreeChkBox = new CCheckBoxWidget();
	private CTextFieldWidget 			browserTxtField = new CTextFieldWidget();
	private CTextAreaWidget				updateLicTxtArea = new CTextAreaWidget();
	private CButtonWidget				refreshBtn = new CButtonWidget("Refresh");
	private CRadioButtonWidget			winFCRadBut = new CRadioButtonWidget("Windows File Dialog");
	private CCheckBoxWidget				btnPanelChkBox= new CCheckBoxWidget("Display View File Buttons");
	private CCheckBoxWidget				extLenChkBox= new CCheckBoxWidget(
			"Use 4-digit machine number extensions for GPosts (e.g., *.p0001)");
	private CTextFieldWidget 			pb1TxtField = new CTextFieldWidget();

	
	/**
	 * Disposes of the dialog when its window is closed.
	 *
	 */
	class SymWindow extends WindowAdapter
	{
		public void windowClosing(WindowEvent event) {
			Object object = event.getSource();
			if (object == CPropertiesDialog.this)
				dispose();
		}
	}

	
	/**
	 * Displays the help message for a failed launch.
	 *
	 */
	class CHelpEH implements ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)  {
			String aMsg = "CimPro cannot be launched correctly.  You may need to:\n\n" +
					"1) Check the CAMSYS directory and / or the \"config.tbl\" to ensure correct setup.  OR,\n\n" +
					"2) Obtain a Software Node or Software Server License.  You will need to obtain the\"wprtsysid.exe\" program (in the CAMSYS\n" +
					"directory or you can download it from Example Vendor) and run it on your Workstation or Client.  For a NODE License, log on to \n" +
					"the Workstation that needs the license and run \"wprtsysid.exe\".  When the window appears, type \"N\" and press enter.  Your\n" +
					"Node System ID will be displayed.  For a SERVER License, log on to a Client machine and run \"wprtsysid.exe\".  In the window,\n" +
					"type \"S\" and press Enter.  When prompted, enter the drive letter of the mapped drive for the Example Vendor software (i.e. S:).\n" +
					"DO NOT forget the colon, and press Enter.  Your Server System ID will be displayed.\n\n" +
					"The System ID is also written to a log file called \"wprtsysid.log\" AND is displayed in this System Settings dialog tab.\n" +
					"Send the System ID or the file to Example Vendor so a license file can be generated and returned to you.  For additional \n" +
					"information. go to:  http://www.vendor.example/license.html.  OR,\n\n" +
					"3) Contact Example Vendor at 555-555-0100 or support@vendor.example.  When you do contact Example Vendor, our support personnel \n" +
					"may need the \"License Information\" in this dialog tab to help diagnose the problem.\n";
			CMessageBox.errorMessage(itsFrame, aMsg, "CimPro - CimPro Failed To Launch Correctly");
		}
	}

	
	/**
	 * Runs the WPRTSYSID program, waits for its log file to be written
	 * and then displays the license information.
	 *
	 */
	class CUpdateLicEH implements ActionListener
	{
		/**
		 * Launches wprtsysid.exe and only returns once its log file has content, so the dialog
		 * stays busy for the whole wait.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)  {
			CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
			String[] aArgs = new String[2];
			if (aItem != null) {
				// The UNC$SYSTEM value is joined directly to the program name, so it must end with
				// a separator, e.g. "C:\camsys\" gives "C:\camsys\wprtsysid.exe".
				aArgs[0] = aItem.getValue().concat("wprtsysid.exe");
				aArgs[1] = "jcimproget";
				itsFrame.launchApp(aArgs);
				
				// This path has to match where the launched program writes its log, i.e.
				// java.io.tmpdir plus "wprtsysid.log".
				String aPath = TEMP_DIR.concat(System.getProperty("file.separator")).concat("wprtsysid.log");
				File aFile = new File(aPath);
				
				// Poll until the log file has content.
				Boolean isDone = false;
				// Checks every 750 ms. File.length() returns 0 for a missing file as well as an
				// empty one, so the loop keeps waiting until the log exists and has content. An
				// interrupt is printed and polling carries on.
				while (!isDone) {
					try {
						Thread.sleep(750L);
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (aFile.length() != 0L)
						isDone = true;
				}
				
				String aLicStr = readLicenseFile();
				updateLicTxtArea.setText(aLicStr);
				updateLicTxtArea.setCaretPosition(0);
				// Refresh is enabled only here, after a log has been produced that it can re-read.
				refreshBtn.setEnabled(true);
			}
		}
	}

	
	/**
	 * Re-reads the license file and displays its content.
	 *
	 */
	class CRefreshEH implements ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)  {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			updateLicTxtArea.setText("Please wait...");
			try {
				// Short pause before re-reading the log. An interrupt is printed and the read
				// still happens.
				Thread.sleep(250L);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
			String aLicStr = readLicenseFile();
			updateLicTxtArea.setText(aLicStr);
			updateLicTxtArea.setCaretPosition(0);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	
  	/**
  	 * Perform the final editing step for the dialog box.  
  	 *
  	 */
  	class COkEH implements ActionListener
    {
      	/**
      	 * The config table is saved before the property item is updated. Both steps run whenever
      	 * OK is pressed, but the file write depends on isEdited.
      	 */
      	public void actionPerformed(java.awt.event.ActionEvent event)  {
      		/*
      		 * Save the configuration table file, but only if
      		 * it has actually been edited.
      		 */
            if (isEdited)
                itsConfigTbl.saveConfigTbl();

            /*
             * Setup the properties item object to reflect the current
             * edited state of the configuration table file.
             */
            if (configRadBut.isSelected())
                itsPropItem.setDefaultDirectory(0);
            else
                itsPropItem.setDefaultDirectory(1);

            // The radio buttons map a selected state to 0 and anything else to 1. The check boxes
            // below do the opposite: checked gives 1 or true.
            if (queRadBut.isSelected())
                itsPropItem.setDefaultFilter(0);
            else
                itsPropItem.setDefaultFilter(1);
            
            /*
             * Save the mode for the option file generation
             */
            if (ptcOptFileChkBox.isSelected())
                itsPropItem.setOptFileGenMode(1);
            else
                itsPropItem.setOptFileGenMode(0);
            
            
            /*
             * Set the check box for displaying the "View File" panel.
             */
            if(btnPanelChkBox.isSelected())
                itsPropItem.setViewBtn(true);
            else
                itsPropItem.setViewBtn(false);
                
            /*
             * Now set up 4 vs 3 digit GPostprocess.
             */
            if (extLenChkBox.isSelected())
                itsPropItem.setFourDigit(true);
            else
                itsPropItem.setFourDigit(false);
                 
            /*
             * Setup the directory tree display.
             */
            if (dirTreeChkBox.isSelected())
                itsPropItem.setDirectoryTree(1);
            else
                itsPropItem.setDirectoryTree(0);
            
            // Windows file dialog selected gives 1; otherwise 0.
            if (winFCRadBut.isSelected())
                itsPropItem.setFileDialogType(1);
            else
                itsPropItem.setFileDialogType(0);

            // Dispose of the Dialog
            try  {
                // Any exception while hiding or disposing is swallowed, so OK always finishes
                // without an error.
                setVisible(false);
                dispose();
            }
            catch (Exception e) {}
      	}
    }

    
  	/**
  	 * Abort any changes made in the dialog box -- as long as they 
  	 * have not been saved.
  	 *
  	 */
  	class CCancelEH implements ActionListener
    {
      	/**
      	 * Cancel skips the file save only. Values already pushed into config items by the value
      	 * field or the item editors stay in those in-memory objects.
      	 */
      	public void actionPerformed(java.awt.event.ActionEvent event)  {
            try  {
                setVisible(false);
                dispose();
            }
            catch (Exception e) {}
      	}
    }

  	
  	/**
  	 * Generates a file dialog box when editing the value for
  	 * the default directory.
  	 *
  	 */
  	class CBrowseEH implements ActionListener
    {
      	public void actionPerformed(java.awt.event.ActionEvent event)  {
            // The chooser opens at the working directory.
            String userDir = System.getProperty("user.dir");

            CFileChooser aChooser = new CFileChooser(userDir);
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setDialogTitle("Select File or Directory");
            aChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int aVal = aChooser.showOpenDialog(itsFrame);
            if (aVal == JFileChooser.APPROVE_OPTION) {
                File aFile = aChooser.getSelectedFile();
                // If the chosen name does not exist, its parent directory plus a separator is used
                // instead, e.g. a typed "C:\jobs\new" becomes "C:\jobs\".
                if (aFile.exists())
                	valueTxtField.setText(aFile.getAbsolutePath());
                else
                	valueTxtField.setText(aFile.getParent() + System.getProperty("file.separator"));
            }
      	}
    }

  	
  	/**
  	 * Enables or disables the buttons depending on whether
  	 * an item is selected in the comments list.
  	 *
  	 */
  	class CCommentsListEH implements ListSelectionListener {
		public void valueChanged(ListSelectionEvent theEvent) {
			// An index of -1 means nothing is selected, so the dependent buttons are disabled.
			if (commentsList.getSelectedIndex() == -1)
				manageButtonEnabling(false);
			else
				manageButtonEnabling(true);
		}
  	}

  	
  	/**
  	 * Stores the text field value in the current configuration item.
  	 *
  	 */
  	class CValueTxtFieldEH implements CaretListener {
  		/**
  		 * Caret events fire on any caret move, not only on text changes. Just clicking in the
  		 * field therefore rewrites the current item's value and sets isEdited.
  		 */
  		public void caretUpdate(CaretEvent theEvent) {
			if (itsCurrentItem != null) {
				itsCurrentItem.setValue(valueTxtField.getText());
				isEdited = true;
			}
		}
  	}

  	class CLafEH implements ActionListener {
		/**
		 * System gives 6, Ocean gives 5, Synth or no selection gives 4. Any exception falls back
		 * to 6. The change is only stored here and applies after a restart.
		 */
		public void actionPerformed(java.awt.event.ActionEvent theEvent) {
			try {
				if (systemRadBut.isSelected())
					itsPropItem.setLookAndFeel(6);
				else if (oceanRadBut.isSelected())
					itsPropItem.setLookAndFeel(5);
				else if (synthRadBut.isSelected())
					itsPropItem.setLookAndFeel(4);
				else if (systemRadBut.isSelected())
					itsPropItem.setLookAndFeel(6);
				else
					itsPropItem.setLookAndFeel(4);
				String aMsg = "You must re-start CimPro in order for the new " +
						"Look and Feel to take effect";
				CMessageBox.informationalMessageOK(itsFrame, aMsg, "CimPro");
			} 
			catch (Exception e) {
				itsPropItem.setLookAndFeel(6);
			}
		}
  	}
  	
  	class CTabPaneEH implements ChangeListener {
		/**
		 * Every tab switch re-runs setupTabs.
		 */
		public void stateChanged(ChangeEvent theEvent) {
			setupTabs();
		}
  	}
  	
  	// Event handlers for the different tabs on the dialog box.
  	/**
  	 * Event handler for the "System Settings" tab in the dialog box.
  	 * Reads in the UNC$SYSTEM parameter from the config.tbl file, and
  	 * displays the value of the parameter.
  	 *
  	 */
  	class CSysBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                // The item editor is modal, so setVisible blocks until it closes. The edited flag
                // and value read afterwards therefore reflect the user's changes.
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 0, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                systemTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the UNC$SOURCE parameter from the config.tbl file, and
     * displays the value of the parameter.
     *
     */
    class CSrcBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();

                CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SOURCE");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 0, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                sourceTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the UNC$LIBRARY parameter from the config.tbl file, and
     * displays the value of the parameter.
     *
     */
    class CLibBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$LIBRARY");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 0, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                libraryTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the EDITOR (or else EDITOR_EXE) parameter from the config.tbl
     * file, and displays the value of the parameter.
     *
     */
    class CEditorBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                // Falls back to EDITOR_EXE when the table has no EDITOR entry.
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("EDITOR");
                if (aItem == null)
                    aItem = itsConfigTbl.getConfigTblItem("EDITOR_EXE");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                editorTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the BROWSER parameter from the config.tbl file, and
     * displays the value of the parameter.
     *
     */
    class CBrowserBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("BROWSER");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                browserTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the PLOT parameter from the config.tbl file, and
     * displays the value of the parameter.
     *
     */
    class CPlotBtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("PLOT");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited = aItem.getIsEdited();
                plotTxtField.setText(aItem.getValue());
            }
    }

    /**
     * Event handler for the "System Settings" tab.
     * Reads in the parameters of programmable button #1 from the
     * config.tbl file, creating any that are missing, and edits them.
     *
     */
    class C1BtnEH implements ActionListener
    {
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                /*
                 * Retrieve the configuration item for the label;
                 * then retrieve the information item for the label.
                 */
                CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_RED");
                // Missing button entries are created with defaults and then fetched again, because
                // the create helpers do not hand back the new item.
                if (aLblItem == null) {
                    createLabelItem("USER_LBL_RED", "Red", "# Programmable button #1");
                    aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_RED");
                }
                
                /*
                 * Retrieve the configuration item for the function;
                 * then retrieve the information for the function.
                 */
                CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_RED");
                if (aFuncItem == null) {
                    createFunctionItem("USER_PGM_RED");
                    aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_RED");
                }
                
                /*
                 * Retrieve the configuration item for the ToolTip;
                 * then retrieve the information for the ToolTip.
                 */
                CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_RED");
                if (aTipItem == null) {
                    createTooltipItem("USER_TXT_RED", "Red button");
                    aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_RED");
                }
                
                /*
                 * Retrieve the configuration item for the Parameter;
                 * then retrieve the information for the Parameter.
                 */
                CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_RED");
                if (aParamItem == null) {
                    createParamItem("USER_PARAM_RED");
                    aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_RED");
                }
                                
                /*
                 * Create the programmable button item and
                 * launch the button editor.
                 */
                CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);

                /*
                 * Setup the button description.
                 */
                aItem.setDescription("Programmable button #1");

                CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                
                isEdited = aItem.getIsEdited();
                
                // The four items are written back into the table, and the button's function is
                // shown, only when the button editor reports a change.
                if (isEdited) {
                    itsConfigTbl.editItemInConfigTbl(aLblItem);
                    itsConfigTbl.editItemInConfigTbl(aFuncItem);
                    itsConfigTbl.editItemInConfigTbl(aTipItem);
                    itsConfigTbl.editItemInConfigTbl(aParamItem);
                    pb1TxtField.setText(aItem.getButtonFunction());
                }
            }
    }

}
