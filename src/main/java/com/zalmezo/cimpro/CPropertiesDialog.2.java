package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;

/**
 * Dialog for editing the CimPro properties and the entries of config.tbl. Changes made here go
 * into itsConfigTbl, and missing primary keys are added to it while the dialog is filled in.
 */
public class CPropertiesDialog extends JDialog {
    // instance variables
    private CCimProFrame itsFrame;
    private CConfigTblFile itsConfigTbl;
    private CPropertyItem itsPropItem;
    /**
     * Holds the comments of itsCurrentItem while they are edited. updateComment copies them back.
     */
    private DefaultListModel itsCommentsModel;
    /**
     * This is null until a key is chosen in keyCombo.
     */
    private CConfigItem itsCurrentItem;

    // controls
    private JTabbedPane tabPane = null;

    private CTextFieldWidget libraryTxtField = new CTextFieldWidget();
    private CTextFieldWidget editorTxtField = new CTextFieldWidget();
    private CTextFieldWidget systemTxtField = new CTextFieldWidget();
    private CTextFieldWidget plotTxtField = new CTextFieldWidget();
    private CTextFieldWidget sourceTxtField = new CTextFieldWidget();

    private CRadioButtonWidget configRadBut = new CRadioButtonWidget("Defined in \"config.tbl\" file");
    private CRadioButtonWidget lastRadBut = new CRadioButtonWidget("Based on last directory visited");

    private CRadioButtonWidget queRadBut = new CRadioButtonWidget("Que file (*.que)");
    private CRadioButtonWidget normalRadBut = new CRadioButtonWidget("File type (e.g., apt, acl, etc.)     ");
    private CCheckBoxWidget ptcOptFileChkBox = new CCheckBoxWidget("Set Option File Generator in PRO/NC mode");

    private CButtonWidget okButton = new CButtonWidget("OK");
    private CButtonWidget cancelButton = new CButtonWidget("Cancel");

    private JComboBox keyCombo = new JComboBox();
    private CTextFieldWidget valueTxtField = new CTextFieldWidget();
    private DefaultComboBoxModel itsKeyModel = new DefaultComboBoxModel();
    private CButtonWidget editLineButton = new CButtonWidget("Edit Line...");
    private CButtonWidget deleteLineButton = new CButtonWidget("Delete Line");
    private CButtonWidget upButton = new CButtonWidget();
    private CButtonWidget downButton = new CButtonWidget();

    private CRadioButtonWidget systemRadBut = new CRadioButtonWidget("System (e.g., Windows) L&F");
    private CRadioButtonWidget oceanRadBut = new CRadioButtonWidget("Ocean L&F");
    private CRadioButtonWidget synthRadBut = new CRadioButtonWidget("Modern Synth L&F (default)");

    private CCheckBoxWidget dirTreeChkBox = new CCheckBoxWidget();
    private CTextFieldWidget browserTxtField = new CTextFieldWidget();
    private CButtonWidget helpButton = new CButtonWidget("Startup Help");

    private CTextAreaWidget licenseTxtArea = new CTextAreaWidget();
    private CButtonWidget refreshBtn = new CButtonWidget("Refresh");

    private CRadioButtonWidget defaultFCRadBut = new CRadioButtonWidget("File Chooser (Default)");
    private CRadioButtonWidget winFCRadBut = new CRadioButtonWidget("Windows File Dialog");

    private CCheckBoxWidget btnPanelChkBox =
            new CCheckBoxWidget("Display View File Buttons");

    private CCheckBoxWidget extLenChkBox =
            new CCheckBoxWidget("Use 4-digit machine number extensions for GPosts (e.g., *.p0001)");

    private CTextFieldWidget pb1TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb2TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb3TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb4TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb5TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb6TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb7TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb8TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb9TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb10TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb11TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb12TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb13TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb14TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb15TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb16TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb17TxtField = new CTextFieldWidget();        //extended BtnPanel
    private CTextFieldWidget pb18TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb19TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb20TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb21TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb22TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb23TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb24TxtField = new CTextFieldWidget();

    /**
     * Copies each primary key's value into its field. Any of the UNC$ keys, EDITOR, PLOT, BROWSER
     * or MAX_MACHINE_NBR that is missing is added as a new item, so the table always holds them
     * afterwards. USER_PGM_* keys are only read, never added, and their fields stay unchanged when
     * a key is absent.
     */
    private void setMainSystemSettings() {
        CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
        if (aItem != null) {
            systemTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("UNC$SYSTEM");
            itsConfigTbl.addItemToConfigTbl(aItem);
        }
        aItem = itsConfigTbl.getConfigTblItem("UNC$SOURCE");
        if (aItem != null) {
            sourceTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("UNC$SOURCE");
            itsConfigTbl.addItemToConfigTbl(aItem);
        }
        aItem = itsConfigTbl.getConfigTblItem("UNC$LIBRARY");
        if (aItem != null) {
            libraryTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("UNC$LIBRARY");
            itsConfigTbl.addItemToConfigTbl(aItem);
        }
        aItem = itsConfigTbl.getConfigTblItem("EDITOR");
        if (aItem != null) {
            editorTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("EDITOR");
            itsConfigTbl.addItemToConfigTbl(aItem);
            // The field shows this notice instead of a value. Whatever is written back from the
            // field will be this text unless the user replaces it.
            editorTxtField.setText("Not currently defined in the config.tbl");
        }
        aItem = itsConfigTbl.getConfigTblItem("PLOT");
        if (aItem != null) {
            plotTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("PLOT");
            itsConfigTbl.addItemToConfigTbl(aItem);
            plotTxtField.setText("Not currently defined in the config.tbl");
        }
        aItem = itsConfigTbl.getConfigTblItem("BROWSER");
        if (aItem != null) {
            browserTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("BROWSER");
            itsConfigTbl.addItemToConfigTbl(aItem);
            browserTxtField.setText("Not currently defined in the config.tbl");
        }
        aItem = itsConfigTbl.getConfigTblItem("MAX_MACHINE_NBR");
        if (aItem == null) {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("MAX_MACHINE_NBR");
            itsConfigTbl.addItemToConfigTbl(aItem);
        }
        // Four-digit extensions are on only when the value is exactly "9999". Any other text, such
        // as "999" or " 9999", turns them off.
        if (aItem.getValue().equals("9999")) {
            // This overwrites the stored flag. setupProperties reads it back into extLenChkBox, so
            // setupProperties must run after this method.
            itsPropItem.setFourDigit(true);
        } else {
            itsPropItem.setFourDigit(false);
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_RED");
        if (aItem != null) {
            pb1TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLUE");
        if (aItem != null) {
            pb2TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_GREEN");
        if (aItem != null) {
            pb3TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_YELLOW");
        if (aItem != null) {
            pb4TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLACK");
        if (aItem != null) {
            pb5TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_WHITE");
        if (aItem != null) {
            pb6TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_MAROON");
        if (aItem != null) {
            pb7TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_ORANGE");
        if (aItem != null) {
            pb8TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_9");
        if (aItem != null) {
            pb9TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_10");
        if (aItem != null) {
            pb10TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_11");
        if (aItem != null) {
            pb11TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_12");
        if (aItem != null) {
            pb12TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_13");
        if (aItem != null) {
            pb13TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_14");
        if (aItem != null) {
            pb14TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_15");
        if (aItem != null) {
            pb15TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_16");
        if (aItem != null) {
            pb16TxtField.setText(aItem.getValue());
        }
        // extended BtnPanel items
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_17");
        if (aItem != null) {
            pb17TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_18");
        if (aItem != null) {
            pb18TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_19");
        if (aItem != null) {
            pb19TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_20");
        if (aItem != null) {
            pb20TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_21");
        if (aItem != null) {
            pb21TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_22");
        if (aItem != null) {
            pb22TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_23");
        if (aItem != null) {
            pb23TxtField.setText(aItem.getValue());
        }
        aItem = itsConfigTbl.getConfigTblItem("USER_PGM_24");
        if (aItem != null) {
            pb24TxtField.setText(aItem.getValue());
        }
    }

    /**
     * Maps the stored codes onto the controls. Default directory 0 selects config.tbl, and any
     * other value selects last directory. Only file dialog type 1 selects the Windows dialog. Only
     * filter 0 selects que files. Any nonzero option-file mode checks the box. Look and feel 5
     * selects Ocean, 6 selects System, and every other value selects Synth.
     */
    private void setupProperties() {
        if (itsPropItem.getDefaultDirectory() == 0) {
            configRadBut.setSelected(true);
        } else {
            lastRadBut.setSelected(true);
        }
        if (itsPropItem.getFileDialogType() == 1) {
            winFCRadBut.setSelected(true);
        } else {
            defaultFCRadBut.setSelected(true);
        }
        if (itsPropItem.getDefaultFilter() == 0) {
            queRadBut.setSelected(true);
        } else {
            normalRadBut.setSelected(true);
        }
        if (itsPropItem.getOptFileGenMode() == 0) {
            ptcOptFileChkBox.setSelected(false);
        } else {
            ptcOptFileChkBox.setSelected(true);
        }
        if (itsPropItem.getViewBtn()) {
            btnPanelChkBox.setSelected(true);
        } else {
            btnPanelChkBox.setSelected(false);
        }
        if (itsPropItem.getFourDigit()) {
            extLenChkBox.setSelected(true);
        } else {
            extLenChkBox.setSelected(false);
        }
        if (itsPropItem.getDirectoryTree() == 1) {
            dirTreeChkBox.setSelected(true);
        } else {
            dirTreeChkBox.setSelected(false);
        }
        switch (itsPropItem.getLookAndFeel()) {
            case 5:
                oceanRadBut.setSelected(true);
                break;
            case 6:
                systemRadBut.setSelected(true);
                break;
            default:
                synthRadBut.setSelected(true);
                break;
        }
    }

    /**
     * Only non-primary items go into the combo box. Primary keys are edited on the main tab
     * instead.
     */
    private void setupSecondarySystemSettings() {
        ArrayList<CConfigItem> aList = itsConfigTbl.getConfigTblItems();
        for (int i = 0; i < aList.size(); i++) {
            CConfigItem aItem = aList.get(i);
            if (aItem.getIsPrimary() == false) {
                itsKeyModel.addElement(aItem);
            }
        }
        // Index -1 leaves nothing selected, so no key looks chosen until the user picks one.
        keyCombo.setSelectedIndex(-1);        // force to turn off highlighting
    }

    private void updateSecondaryTabSettings() {
        // Needs a selected key. After setupSecondarySystemSettings the index is -1, so
        // getSelectedItem returns null and this throws. The lookup uses the item's string form, so
        // it finds the entry only when that string equals the stored key.
        String aStr = keyCombo.getSelectedItem().toString();
        itsCurrentItem = itsConfigTbl.getConfigTblItem(aStr);
        valueTxtField.setText(itsCurrentItem.getValue());
        // get to comments
        itsCommentsModel.clear();
        ArrayList aComments = itsCurrentItem.getComments();
        for (int i = 0; i < aComments.size(); i++)
            itsCommentsModel.addElement(aComments.get(i));
    }

    /**
     * Writes the shown comments back into the current item as a new list. Later edits to the model
     * do not reach the item until this runs again. With no current item the comments are dropped.
     */
    private void updateComment() {
        // 11 is only the starting capacity, not a limit on the number of comments.
        ArrayList<Object> aList = new ArrayList<Object>(11);
        for (int i = 0; i < itsCommentsModel.size(); i++)
            aList.add(itsCommentsModel.get(i));
        if (itsCurrentItem != null)
            itsCurrentItem.setComments(aList);
    }

    /**
     * Any exception is ignored, so a failing beep or message box never stops the dialog.
     */
    private void displayMessage() {
        try {
            Toolkit.getDefaultToolkit().beep();
            String aMsg = "CAUTION - any changes made on the following dialog will\n"
                    + "result in changes to the config.tbl file";
            CMessageBox.warningMessageOK(itsFrame, aMsg, "CimPro");
        } catch (Exception e) {
        }
    }

    /**
     * Adds a button label entry: the key, the label as its value, one comment line, and a blank
     * line written before it.
     */
    private void createLabelItem(String theButton, String theLbl, String theComment) {
        CConfigItem aLblItem = new CConfigItem();
        aLblItem.setKey(theButton);
        aLblItem.setValue(theLbl);
        ArrayList<Object> aVect = new ArrayList<Object>(11);
        aVect.add(theComment);
        aLblItem.setComments(aVect);
        aLblItem.setBlankLine(true);                // blank line first
        itsConfigTbl.addItemToConfigTbl(aLblItem);
    }

    /**
     * Adds a button function entry with an empty value.
     */
    private void createFunctionItem(String theButton) {
        CConfigItem aFuncItem = new CConfigItem();
        aFuncItem.setKey(theButton);
        aFuncItem.setValue("");
        itsConfigTbl.addItemToConfigTbl(aFuncItem);
    }

    /**
     * Adds a tooltip entry whose value is the tip text.
     */
    private void createTooltipItem(String theButton, String theTip) {
        CConfigItem aTipItem = new CConfigItem();
        aTipItem.setKey(theButton);
        aTipItem.setValue(theTip);
        itsConfigTbl.addItemToConfigTbl(aTipItem);
    }

    /**
     * Adds a parameter entry whose value is "0".
     */
    private void createParamItem(String theButton) {
        CConfigItem aParamItem = new CConfigItem();
        aParamItem.setKey(theButton);
        aParamItem.setValue(String.valueOf(0));
        itsConfigTbl.addItemToConfigTbl(aParamItem);
    }

    /**
     * The four line-editing buttons are always enabled or disabled together.
     */
    private void manageButtonEnabling(boolean isEnabled) {
        editLineButton.setEnabled(isEnabled);
        deleteLineButton.setEnabled(isEnabled);
        upButton.setEnabled(isEnabled);
        downButton.setEnabled(isEnabled);
    }

    private void setupButtonIcons() {
        ImageIcon aIcon =
                new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_question_24.png"));
        helpButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_okcheck_24.png"));
        okButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_cancel_24.png"));
        cancelButton.setIcon(aIcon);
    }

    /**
     * Tab 3 runs wprtsysid.exe from the UNC$SYSTEM directory with "jcimpro" and shows the log it
     * writes. Nothing runs when UNC$SYSTEM is missing. Tab 4 disables Refresh. Other tabs need no
     * setup.
     */
    private void setupTabs() {
        int aSelectedTab = tabPane.getSelectedIndex();
        if (aSelectedTab == 3) {
            CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
            String[] aArgs = new String[2];
            if (aItem != null) {
                aArgs[0] = aItem.getValue().concat("wprtsysid.exe");
                aArgs[1] = "jcimpro";
                itsFrame.launchApp(aArgs);
                // read in the generated file
                String aLicStr = readLicenseFile();
                licenseTxtArea.setText(aLicStr);
                // Moves the caret to the start so the text area shows the top of the log.
                licenseTxtArea.setCaretPosition(0);
            }
        } else if (aSelectedTab == 4) {
            refreshBtn.setEnabled(false);
        }
    }

    /**
     * Reads the log written by wprtsysid.exe from TEMP_DIR and ends every line with '\n'. On any
     * read error the trace is printed and whatever was read so far is returned, which is an empty
     * string if the file could not be opened.
     */
    private String readLicenseFile() {
        StringBuffer aBuffer = new StringBuffer("");
        // give the launched tool time to write the log file
        try {
            // This is a fixed wait with no check on the launched tool. If the tool takes longer
            // than 950 ms, the file read may be old or absent.
            Thread.sleep(950);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }        // read it in
        try {
            String aLicenseFile = TEMP_DIR.concat(System.getProperty("file.separator")).concat("wprtsysid.log");
            BufferedReader aReader = new BufferedReader(new FileReader(aLicenseFile));
            for (String aLine = aReader.readLine(); aLine != null; aLine = aReader.readLine()) {
                aBuffer.append(aLine + '\n');
            }
            aReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aBuffer.toString();
    }

}
