/*
 * Lets the user pick files to process in one of two modes: a single existing que file, or a set of
 * apt, cl or other filtered files whose paths are written into a new que file. The constructor
 * builds the layout, merges built-in, default, apt and post filters into one sorted list, then
 * configures the embedded file selector through updateDialog. The selector reports its current
 * selection back through notifyOwnwerOfUpdate, which stores the list and enables OK only when it
 * is non-empty. OK resolves or writes the que file, points itsFTP at it, reports the mode to the
 * frame and closes; the radio buttons switch itsDefaultFilter and rebuild the selector.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.fileselector.CFileItem;
import com.zalmezo.library.fileselector.CFileSelector;
import com.zalmezo.library.fileselector.IFileSelectorOwner;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Multi File Dialog
 * 
 */
public class CMultiFileDialog extends JDialog implements IFileSelectorOwner {

    private static final long serialVersionUID = -8787070208767005722L;

    /**
     * Filter name and file extension of the que mode; when itsDefaultFilter equals this,
     * updateDialog and setupQueFile take their que branch.
     */
    static final String QUE = "que";

    /**
     * Position of the default filter in the sorted itsFilters, set by createFilterList and used by
     * updateDialog when the default has no trailing "*".
     */
    private int itsDefIndex = 0;

    private CCimProFrame itsFrame;

    /**
     * Sorted, merged filters offered in apt mode.
     */
    private ArrayList<String> itsFilters;

    /**
     * Either QUE or a filter name, possibly ending in "*"; updateDialog strips the star on its
     * first apt-mode pass, and CFilterTypeEH replaces the value with QUE or "apt".
     */
    private String itsDefaultFilter;

    /**
     * Latest selection from the file selector; null until notifyOwnwerOfUpdate first runs, and OK
     * stays disabled until then, so setupQueFile does not run before it is set.
     */
    private DefaultListModel itsFilesList;

    private CFileToProcess itsFTP;

    private CPanelWidget southPanel = new CPanelWidget();

    private CPanelWidget centerPanel = new CPanelWidget();

    private CButtonWidget okButton = new CButtonWidget("OK");

    private CButtonWidget cancelButton = new CButtonWidget("Cancel");

    private CButtonWidget helpButton = new CButtonWidget("Help");

    private CFileSelector fileSelectorWidget = new CFileSelector(true, true);

    private CButtonGroupWidget filterGrp = new CButtonGroupWidget();

    private CRadioButtonWidget queFileRadBut = new CRadioButtonWidget("Select by 'que' file");

    private CRadioButtonWidget aptRadBut = new CRadioButtonWidget("Select by 'apt' or 'cl' file");

    private CLabelWidget queLbl = new CLabelWidget("Name of \"que\" File:     ");

    private CTextFieldWidget queTxtField = new CTextFieldWidget();

    /**
     * @param theFrame - Owning frame
     * @param theFTP - File to process
     * @param theDefault - Default Type to select
     */
    public CMultiFileDialog(CCimProFrame theFrame, CFileToProcess theFTP, String theDefault) {
        super(theFrame);

        itsFrame = theFrame;
        itsFTP = theFTP;
        itsDefaultFilter = theDefault;

        // Initialize Dialog
        try {
            // Layout errors are swallowed here, so the dialog can still open with only part of its
            // layout.
            jbInit();
        } catch (Exception e) {
            // problem setting up dialog
        }

        // Load Filters
        createFilterList(theDefault);
        // Must follow createFilterList, since updateDialog reads itsFilters and itsDefIndex.
        setupFileSelector();

        // Setup Help
        itsFrame.setDialogAsHelpOwner(this);

        // Setup EH
        okButton.addActionListener(new COkButtonEH());
        queTxtField.addKeyListener(new CEnterKeyEH());
        cancelButton.addActionListener(new CCancelButtonEH());
        helpButton.addActionListener(new CHelpButtonEH());
        filterGrp.addActionListener(new CFilterTypeEH());

    }

    /**
     * 
     * @param theList - Files to be processed
     */
    public void notifyOwnwerOfUpdate(DefaultListModel theList) {

        // Files to be processed...
        itsFilesList = theList;
        // Moving focus to the que name field lets Enter, through CEnterKeyEH, submit the dialog.
        queTxtField.grabFocus();

        // Enable/Disable Ok button
        if (itsFilesList.getSize() == 0)
            okButton.setEnabled(false);
        else
            okButton.setEnabled(true);

    }

    /**
     * Builds the sorted list of filters without duplicates
     * 
     * @param theDefault - Default filter
     */
    private void createFilterList(String theDefault) {

        // Create Overall List of Filters
        itsFilters = new ArrayList<String>();
        // The built-in filters are added without a duplicate check; the default, apt and post
        // filters are skipped when already present.
        String[] aFilters = CCadCamTypes.FILTERS;
        int i = 0;
        while (i < aFilters.length) {
            itsFilters.add(aFilters[i]);
            i++;
        }

        // Add the Default Filter, without a trailing "*"; the que default maps to apt
        String aDefault = theDefault;
        // Example: "cl*" becomes "cl"; "que" or "que*" becomes "apt", because the star is stripped
        // before the que check.
        if (aDefault.endsWith("*"))
            aDefault = aDefault.substring(0, aDefault.length() - 1);
        if (aDefault.compareTo(QUE) == 0)
            aDefault = "apt";
        if (!itsFilters.contains(aDefault))
            itsFilters.add(aDefault);

        // Add Specific Post Processing Filters
        ArrayList<String> aApt = itsFrame.getAptFilters();
        ArrayList<String> aPost = itsFrame.getPostFilters();
        i = 0;
        // An apt filter is added only if no equal string is already in itsFilters, which by now
        // includes earlier apt filters, so repeats within aApt are dropped too.
        while (i < aApt.size()) {
            boolean isSet = false;
            String aFilter = aApt.get(i);
            int j = 0;
            while (j < itsFilters.size()) {
                if (aFilter.equals(itsFilters.get(j)))
                    isSet = true;
                j++;
            }

            if (!isSet)
                itsFilters.add(aFilter);

            i++;
        }

        i = 0;
        // Same check for post filters, now also against every apt filter added above.
        while (i < aPost.size()) {
            boolean isSet = false;
            String aFilter = aPost.get(i);
            int j = 0;
            while (j < itsFilters.size()) {
                if (aFilter.equals(itsFilters.get(j)))
                    isSet = true;
                j++;
            }

            if (!isSet)
                itsFilters.add(aFilter);

            i++;
        }

        // Now sort the Filters
        Collections.sort(itsFilters);
        // aDefault is always in the list, so indexOf never returns -1; with duplicates it
        // returns the first match.
        itsDefIndex = itsFilters.indexOf(aDefault);

    }

    /**
     * Setup File Selector
     */
    private void setupFileSelector() {

        // Setup File Selector
        fileSelectorWidget.setOwner(this);
        fileSelectorWidget.setFrame(itsFrame);
        // The selector opens in the directory of the file to process.
        fileSelectorWidget.setInitialDirectory(new File(itsFTP.getDirectory()));

        // Setup Filters
        updateDialog();

    }

    /**
     * Update File Selector and Dialog Widgets
     */
    private void updateDialog() {

        // Clearing first drops files picked under the previous mode, whose filters and selection
        // limit differ.
        fileSelectorWidget.clearSelectedList();
        if (itsDefaultFilter.compareTo(QUE) == 0) {
            // Que mode lists only que files, allows one pick, turns off the bulk add/remove
            // buttons, and blanks and disables the name field because the chosen file itself is
            // the que file.
            queFileRadBut.setSelected(true);
            fileSelectorWidget.removeFilters();
            fileSelectorWidget.addFilter(QUE);
            fileSelectorWidget.setMaxSelectedFiles(1);
            fileSelectorWidget.enableAddAllButton(false);
            fileSelectorWidget.enableRemoveAllButton(false);
            queTxtField.setText("");
            queLbl.setEnabled(false);
            queTxtField.setEnabled(false);
            fileSelectorWidget.setSingleSelection(true);
        }
        else { // apt or cl file
            // Apt mode offers all merged filters, up to 1000 files, and an editable name for the
            // que file to be written, prefilled with "queFile".
            aptRadBut.setSelected(true);
            fileSelectorWidget.removeFilters();
            fileSelectorWidget.addFilters(itsFilters);
            fileSelectorWidget.setMaxSelectedFiles(1000);
            fileSelectorWidget.enableAddAllButton(true);
            fileSelectorWidget.enableRemoveAllButton(true);
            queTxtField.setText("queFile");
            queLbl.setEnabled(true);
            queTxtField.setEnabled(true);
            // A starred default such as "cl*" is stripped and stored back, so it is applied once;
            // later calls take the else branch and use the filter at itsDefIndex, fixed from the
            // constructor argument.
            if (itsDefaultFilter.endsWith("*")) {
                itsDefaultFilter = itsDefaultFilter.substring(0, itsDefaultFilter.length() - 1);
                fileSelectorWidget.setDefaultFilter(itsDefaultFilter);
            }
            else
                fileSelectorWidget.setDefaultFilter(itsFilters.get(itsDefIndex));
            fileSelectorWidget.setSingleSelection(false);
        }

        // Applies the filter and selection settings made above.
        fileSelectorWidget.updateFileSelector();

    }

    /**
     * @return false if the file already exists and the user does not want to overwrite the file
     */
    private boolean setupQueFile() {

        // Check if que file exists
        int aVal = JOptionPane.YES_OPTION;
        // File names are appended directly to the selector's current path string, with no
        // separator added.
        StringBuffer aQueFile = new StringBuffer(fileSelectorWidget.getFileSystemWidget().getPath());
        File aFile;
        // Que mode uses the first selected entry, the only one since selection is limited to one
        // file; nothing is written.
        if (itsDefaultFilter.compareTo(QUE) == 0) {
            // Selecting files by named que file
            aQueFile.append(itsFilesList.getElementAt(0).toString());
            aFile = new File(aQueFile.toString());
        }
        else { // apt or cl file
            String aQue = queTxtField.getText();
            // An empty name falls back to "queFile", giving queFile.que in the current path.
            if (aQue.compareTo("") == 0)
                aQue = "queFile";
            aQueFile.append(aQue);
            aQueFile.append(".que");
            aFile = new File(aQueFile.toString());
            // Only existing files whose names do not start with "queFile" trigger the question; an
            // existing myJob.que asks, while queFile.que or queFile2.que is overwritten without
            // asking.
            if (aFile.exists() && (aFile.getName().startsWith("queFile") == false)) {

                // Que file exists, ask if they want to overwrite it...
                aVal = CMessageBox.questionMessageYes_No(itsFrame, "Que file alreay exists.  Do you with to continue?",
                        "QUE File");

            }

            // aVal stays YES_OPTION when no question was asked; any other answer leaves the dialog open and
            // writes nothing.
            if (aVal != JOptionPane.YES_OPTION)
                return false;

            // Write Que file...
            // FileWriter truncates an existing file; each selected item's path goes on its own
            // line.
            try (BufferedWriter aWriter = new BufferedWriter(new FileWriter(aFile))) {
                for (int i = 0; i < itsFilesList.getSize(); i++) {
                    // Each entry is cast to CFileItem, so the selector's list must hold only
                    // CFileItem objects.
                    CFileItem aItem = (CFileItem) itsFilesList.get(i);
                    aWriter.write(aItem.getPath());
                    aWriter.newLine();
                }
            }
            catch (IOException e) {
                // The file was not created...
                CMessageBox.errorMessage(itsFrame, "Unable to write que file " + aFile.getPath(), "QUE File");
                // Returning false keeps the dialog open and leaves itsFTP unchanged.
                return false;
            }
        }

        // itsFTP is pointed at the que file only when it was selected or written.
        itsFTP.updateFilePath(aFile, true);

        return true;
    }

    /**
     * Sets the icons of the OK, Cancel and Help buttons
     */
    private void setupButtonIcons() {
        // Each icon file is joined to the frame's icon directory with
        // MySystem.concatenateFileSpecs.
        ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_okcheck_24.png"));
        okButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_cancel_24.png"));
        cancelButton.setIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(itsFrame.getIconPath(), "btn_question_24.png"));
        helpButton.setIcon(aIcon);
    }

    /**
     * Builds the layout: file selector at the top, a centre panel holding the mode radio buttons
     * and que name field at absolute positions, and the OK, Cancel and Help row at the bottom.
     */
    private void jbInit() throws Exception {

        TitledBorder titledBorder1 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "File Type",
                TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
        Border border1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(3, 5, 3, 5));

        this.setSize(510, 640);
        this.setTitle("Multi-File Processing");
        CGeneralUtilities.centerDialog(this);

        this.getContentPane().setLayout(new BorderLayout());
        // With a null layout each child here needs the explicit bounds set below, or it has no
        // size and is not shown.
        centerPanel.setLayout(null);
        fileSelectorWidget.setPreferredSize(new Dimension(450, 440));

        // OK starts disabled and is enabled only by notifyOwnwerOfUpdate once a selection exists.
        okButton.setEnabled(false);
        this.getContentPane().add(southPanel, BorderLayout.SOUTH);
        Dimension aSouthDim = new Dimension(105, 25);
        okButton.setPreferredSize(aSouthDim);
        cancelButton.setPreferredSize(aSouthDim);
        helpButton.setPreferredSize(aSouthDim);
        CLabelWidget southBlankLbl = new CLabelWidget();
        // Empty label used as a spacer ahead of the buttons.
        southBlankLbl.setPreferredSize(new Dimension(100, 50));
        southPanel.add(southBlankLbl);
        southPanel.add(okButton);
        southPanel.add(cancelButton);
        southPanel.add(helpButton);

        filterGrp.setBorder(border1);
        filterGrp.setLayout(new GridLayout(2, 1));
        // This initial selection and the name text set below are replaced by updateDialog
        // according to the default filter.
        queFileRadBut.setSelected(true);

        this.getContentPane().add(centerPanel, BorderLayout.CENTER);
        centerPanel.add(filterGrp);
        filterGrp.add(queFileRadBut);
        filterGrp.add(aptRadBut);
        centerPanel.add(queLbl);
        centerPanel.add(queTxtField);
        queTxtField.setText("queFile");

        queLbl.setBounds(new Rectangle(275, 25, 215, 24));
        queTxtField.setBounds(new Rectangle(275, 55, 175, 25));
        filterGrp.setBounds(new Rectangle(15, 10, 200, 90));

        this.getContentPane().add(fileSelectorWidget, BorderLayout.NORTH);

        setupButtonIcons();

    }

    class CEnterKeyEH implements KeyListener {

        public void keyPressed(KeyEvent e) {
            // doClick fires nothing while OK is disabled, so Enter cannot submit an empty
            // selection.
            if (e.getKeyCode() == KeyEvent.VK_ENTER)
                okButton.doClick();
        }

        public void keyReleased(KeyEvent e) {
        }

        public void keyTyped(KeyEvent e) {
        }

    }

    class COkButtonEH extends KeyAdapter implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            // setMultiFileFilter runs whatever isOK is, so the frame records the mode even when
            // the dialog stays open, e.g. after a declined overwrite.
            boolean isOK = setupQueFile();
            // 0 = select by que file, 1 = select by apt or cl files
            if (queFileRadBut.isSelected())
                itsFrame.setMultiFileFilter(0);
            else
                itsFrame.setMultiFileFilter(1);

            // Closes only after the que file was found or written.
            if (isOK) {
                try {
                    dispose();
                }
                catch (Exception e1) {
                }
            }
        }

    }

    class CCancelButtonEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            try {
                // Closes without touching itsFTP or the frame's mode setting.
                dispose();
            }
            catch (Exception e1) {
            }
        }
    }

    class CHelpButtonEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            itsFrame.setupHelp("html.multi_file_processing");

        }

    }

    class CFilterTypeEH implements ActionListener {

        public void actionPerformed(ActionEvent e) {

            // Switching to apt mode sets "apt" without a star, so updateDialog takes its default
            // from itsDefIndex.
            if (queFileRadBut.isSelected())
                itsDefaultFilter = QUE;
            else
                itsDefaultFilter = "apt";
            updateDialog();

        }

    }

}
