package com.zalmezo.cimpro;

import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.widgets.CButtonGroupWidget;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CCheckBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CRadioButtonWidget;
import com.zalmezo.widgets.CTextAreaWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This preferences dialog edits config.tbl settings through a key, value and comment editor, along
 * with directory paths, file chooser, look-and-feel, program-button and license tabs.
 */
public class CPropertiesDialog extends JDialog {
    private static final long serialVersionUID = 2443497347862055745L;
    private static final String LICENSE_EXE = "wprtsysid.exe";
    private static final String LICENSE_LOG = "wprtsysid.log";
    /**
     * The temp directory is read once, when the class loads.
     */
    private static final String TEMP_DIR = System.getProperty( "java.io.tmpdir" );
    
    /**
     * Handlers set this when an item or the value field changes.
     */
    private boolean isEdited = false;
    private boolean isLimitedStart = false;
    private CCimProFrame itsFrame;
    private CConfigTblFile itsConfigTbl;
    private CPropertyItem itsPropItem;
    private DefaultListModel itsCommentsModel;
    /**
     * This is null when no setting is selected, and value-field edits are ignored while it is
     * null.
     */
    private CConfigItem itsCurrentItem;
    private JTabbedPane tabPane = null;
    private CButtonWidget editSystemButton = new CButtonWidget( "Edit..." );
    private CButtonWidget editSourceButton = new CButtonWidget( "Edit..." );
    private CButtonWidget editLibButton = new CButtonWidget( "Edit..." );
    private CButtonWidget editPlotButton = new CButtonWidget( "Edit..." );
    private CButtonWidget editBrowserButton = new CButtonWidget( "Edit..." );
    private CButtonWidget editEditorButton = new CButtonWidget( "Edit..." );
    private CTextFieldWidget libraryTxtField = new CTextFieldWidget();
    private CLabelWidget sourceLbl = new CLabelWidget( "Source Directory:" );
    private CTextFieldWidget editorTxtField = new CTextFieldWidget();
    private CLabelWidget plotLbl = new CLabelWidget( "Plot Application:" );
    private CTextFieldWidget systemTxtField = new CTextFieldWidget();
    private CLabelWidget editorLbl = new CLabelWidget( "Text Editor:" );
    private CPanelWidget systemPanel = new CPanelWidget();
    private CTextFieldWidget plotTxtField = new CTextFieldWidget();
    private CLabelWidget libraryLbl = new CLabelWidget( "Library Directory:" );
    private CTextFieldWidget sourceTxtField = new CTextFieldWidget();
    private CLabelWidget systemLbl = new CLabelWidget( "System Directory:" );
    private CPanelWidget propertiesPanel = new CPanelWidget();
    private CButtonGroupWidget defaultDirGrp = new CButtonGroupWidget();
    private CRadioButtonWidget configRadBut = new CRadioButtonWidget( "Defined in \"config.tbl\" file" );
    private CRadioButtonWidget lastRadBut = new CRadioButtonWidget( "Based on last directory visited" );
    private CButtonGroupWidget multipleFileGrp = new CButtonGroupWidget();
    private CRadioButtonWidget queRadBut = new CRadioButtonWidget( "Que file (*.que)" );
    private CRadioButtonWidget normalRadBut = new CRadioButtonWidget( "File type (e.g., apt, acl, etc.)     " );
    private CPanelWidget miscPanel = new CPanelWidget();
    private CCheckBoxWidget ptcOptFileChkBox = new CCheckBoxWidget( "Set Option File Generator in PRO/NC mode" );
    private CButtonWidget okButton = new CButtonWidget( "OK" );
    private CButtonWidget cancelButton = new CButtonWidget( "Cancel" );
    private CPanelWidget otherSettingsPanel = new CPanelWidget();
    private CTextAreaWidget noteTxtArea = new CTextAreaWidget();
    private CPanelWidget centerPanel = new CPanelWidget();
    private CLabelWidget keyLbl = new CLabelWidget( "Setting Key:" );
    private CLabelWidget valueLbl = new CLabelWidget( "Setting Value:" );
    private JComboBox keyCombo = new JComboBox<Object>();
    private CTextFieldWidget valueTxtField = new CTextFieldWidget();
    private CButtonWidget browseButton = new CButtonWidget( "Browse..." );
    private CLabelWidget commentsLbl = new CLabelWidget( "Setting Comment (comments may preceed a setting):" );
    private JScrollPane commentsScrollPane = new JScrollPane();
    private CListWidget commentsList = new CListWidget();
    private CButtonWidget addButton = new CButtonWidget( "Add Setting..." );
    private CButtonWidget deleteButton = new CButtonWidget( "Delete Setting" );
    private DefaultComboBoxModel itsKeyModel = new DefaultComboBoxModel<Object>();
    private CButtonWidget editLineButton = new CButtonWidget( "Edit Line..." );
    private CButtonWidget addLineButton = new CButtonWidget( "Add Line..." );
    private CButtonWidget deleteLineButton = new CButtonWidget( "Delete Line" );
    private CButtonWidget upButton = new CButtonWidget();
    private CButtonWidget downButton = new CButtonWidget();
    private CButtonGroupWidget fileChoseGrp = new CButtonGroupWidget();
    private CButtonGroupWidget lookfeelGrp = new CButtonGroupWidget();
    private CRadioButtonWidget systemRadBut = new CRadioButtonWidget( "System (e.g., Windows) L&F" );
    private CRadioButtonWidget oceanRadBut = new CRadioButtonWidget( "Ocean L&F" );
    private CRadioButtonWidget synthRadBut = new CRadioButtonWidget( "Modern Synth L&F (default)" );
    private CCheckBoxWidget dirTreeChkBox = new CCheckBoxWidget();
    private CLabelWidget browserLbl = new CLabelWidget( "Browser:" );
    private CTextFieldWidget browserTxtField = new CTextFieldWidget();
    private CButtonWidget helpButton = new CButtonWidget( "Startup Help" );
    private CTextAreaWidget licenseTxtArea = new CTextAreaWidget();
    private CButtonWidget updateLicBtn = new CButtonWidget( "Update License" );
    private CTextAreaWidget updateLicTxtArea = new CTextAreaWidget();
    private CButtonWidget refreshBtn = new CButtonWidget( "Refresh" );
    private CRadioButtonWidget defaultFCRadBut = new CRadioButtonWidget( "File Chooser (Default)" );
    private CRadioButtonWidget winFCRadBut = new CRadioButtonWidget( "Windows File Dialog" );
    private CCheckBoxWidget btnPanelChkBox = new CCheckBoxWidget( "Display View File Buttons" );
    private CCheckBoxWidget extLenChkBox = new CCheckBoxWidget( "Use 4-digit machine number extensions for GPosts (e.g., *.p0001)" );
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
    private CTextFieldWidget pb17TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb18TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb19TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb20TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb21TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb22TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb23TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb24TxtField = new CTextFieldWidget();
    private CLabelWidget pgmBtn1Lbl = new CLabelWidget( "Button #1:" );
    private CLabelWidget pgmBtn2Lbl = new CLabelWidget( "Button #2:" );
    private CLabelWidget pgmBtn3Lbl = new CLabelWidget( "Button #3:" );
    private CLabelWidget pgmBtn4Lbl = new CLabelWidget( "Button #4:" );
    private CLabelWidget pgmBtn5Lbl = new CLabelWidget( "Button #5:" );
    private CLabelWidget pgmBtn6Lbl = new CLabelWidget( "Button #6:" );
    private CLabelWidget pgmBtn7Lbl = new CLabelWidget( "Button #7:" );
    private CLabelWidget pgmBtn8Lbl = new CLabelWidget( "Button #8:" );
    private CLabelWidget pgmBtn9Lbl = new CLabelWidget( "Button #9:" );
    private CLabelWidget pgmBtn10Lbl = new CLabelWidget( "Button #10:" );
    private CLabelWidget pgmBtn11Lbl = new CLabelWidget( "Button #11:" );
    private CLabelWidget pgmBtn12Lbl = new CLabelWidget( "Button #12:" );
    private CLabelWidget pgmBtn13Lbl = new CLabelWidget( "Button #13:" );
    private CLabelWidget pgmBtn14Lbl = new CLabelWidget( "Button #14:" );
    private CLabelWidget pgmBtn15Lbl = new CLabelWidget( "Button #15:" );
    private CLabelWidget pgmBtn16Lbl = new CLabelWidget( "Button #16:" );
    private CLabelWidget pgmBtn17Lbl = new CLabelWidget( "Button #17:" );
    private CLabelWidget pgmBtn18Lbl = new CLabelWidget( "Button #18:" );
    private CLabelWidget pgmBtn19Lbl = new CLabelWidget( "Button #19:" );
    private CLabelWidget pgmBtn20Lbl = new CLabelWidget( "Button #20:" );
    private CLabelWidget pgmBtn21Lbl = new CLabelWidget( "Button #21:" );
    private CLabelWidget pgmBtn22Lbl = new CLabelWidget( "Button #22:" );
    private CLabelWidget pgmBtn23Lbl = new CLabelWidget( "Button #23:" );
    private CLabelWidget pgmBtn24Lbl = new CLabelWidget( "Button #24:" );
    private CButtonWidget edit1Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit2Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit3Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit4Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit5Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit6Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit7Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit8Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit9Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit10Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit11Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit12Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit13Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit14Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit15Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit16Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit17Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit18Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit19Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit20Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit21Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit22Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit23Button = new CButtonWidget( "Edit..." );
    private CButtonWidget edit24Button = new CButtonWidget( "Edit..." );


    /**
     * theLimitedStart opens the dialog directly on the fourth tab.
     */
    public CPropertiesDialog(JFrame theFrame, CPropertyItem theItem, boolean theLimitedStart) {
        // JDialog(Frame) makes a modeless dialog owned by the frame, so the frame stays usable
        // unless modality is set elsewhere.
        super(theFrame);
        // The owner must be a CCimProFrame; any other JFrame throws ClassCastException here.
        itsFrame = (CCimProFrame) theFrame;
        itsPropItem = theItem;
        isLimitedStart = theLimitedStart;

        // The order matters: jbInit creates tabPane, which starts out null, and registerListeners
        // attaches a listener to it. Listeners are added only after initializeDialog fills the
        // widgets, so loading values does not run handlers such as the value-field caret handler,
        // which sets isEdited.
        jbInit();
        initializeDialog();
        registerListeners();

        if (isLimitedStart) {
            // Index 3 is zero-based, so a limited start opens on the fourth tab. Reordering tabs
            // in jbInit changes which tab this selects.
            tabPane.setSelectedIndex(3); // Set Active Tab
        }
    } // End constructor CPropertiesDialog()


    private void initializeDialog() {
        // The table is loaded once per dialog, and every setting handler reads and edits this same
        // instance.
        itsConfigTbl = new CConfigTblFile( itsFrame );
        // The model is attached before settings load, so the combo shows whatever keys are placed
        // in it.
        keyCombo.setModel( itsKeyModel );
        setMainSystemSettings();
        setupProperties();
        // The comments list gets a fresh model on each dialog. It starts empty until a setting is
        // chosen.
        itsCommentsModel = new DefaultListModel();
        commentsList.setModel( itsCommentsModel );
        setupSecondarySystemSettings();
        // Tabs are configured last, after both system-setting passes and the properties setup have
        // filled their widgets.
        setupTabs();
    }


    private void registerListeners() {
        SymWindow aSymWindow = new SymWindow();
        addWindowListener( aSymWindow );

        updateLicBtn.addActionListener( new CUpdateLicEH() );
        refreshBtn.addActionListener( new CRefreshEH() );

        helpButton.addActionListener( new CHelpEH() );
        okButton.addActionListener( new COkEH() );
        cancelButton.addActionListener( new CCancelEH() );

        commentsList.addListSelectionListener( new CCommentsListEH() );
        browseButton.addActionListener( new CBrowseEH() );
        valueTxtField.addCaretListener( new CValueTxtFieldEH() );
        lookfeelGrp.addActionListener( new CLafEH() );
        tabPane.addChangeListener( new CTabPaneEH() );

        editSystemButton.addActionListener( new CSysBtnEH() );
        editSourceButton.addActionListener( new CSrcBtnEH() );
        editLibButton.addActionListener( new CLibBtnEH() );
        editEditorButton.addActionListener( new CEditorBtnEH() );
        editBrowserButton.addActionListener( new CBrowserBtnEH() );
        editPlotButton.addActionListener( new CPlotBtnEH() );

        // The 24 program-button edit buttons each have their own handler, in the same order as the
        // pb1 to pb24 text fields.
        edit1Button.addActionListener( new C1BtnEH() );
        edit2Button.addActionListener( new C2BtnEH() );
        edit3Button.addActionListener( new C3BtnEH() );
        edit4Button.addActionListener( new C4BtnEH() );
        edit5Button.addActionListener( new C5BtnEH() );
        edit6Button.addActionListener( new C6BtnEH() );
        edit7Button.addActionListener( new C7BtnEH() );
        edit8Button.addActionListener( new C8BtnEH() );
        edit9Button.addActionListener( new C9BtnEH() );
        edit10Button.addActionListener( new C10BtnEH() );
        edit11Button.addActionListener( new C11BtnEH() );
        edit12Button.addActionListener( new C12BtnEH() );
        edit13Button.addActionListener( new C13BtnEH() );
        edit14Button.addActionListener( new C14BtnEH() );
        edit15Button.addActionListener( new C15BtnEH() );
        edit16Button.addActionListener( new C16BtnEH() );
        edit17Button.addActionListener( new C17BtnEH() );
        edit18Button.addActionListener( new C18BtnEH() );
        edit19Button.addActionListener( new C19BtnEH() );
        edit20Button.addActionListener( new C20BtnEH() );
        edit21Button.addActionListener( new C21BtnEH() );
        edit22Button.addActionListener( new C22BtnEH() );
        edit23Button.addActionListener( new C23BtnEH() );
        edit24Button.addActionListener( new C24BtnEH() );

        keyCombo.addActionListener( new CKeyComboEH() );
        addLineButton.addActionListener( new CAddLineBtnEH() );
        editLineButton.addActionListener( new CEditLineBtnEH() );
        deleteLineButton.addActionListener( new CDelLineBtnEH() );
        upButton.addActionListener( new CUpBtnEH() );
        downButton.addActionListener( new CDownBtnEH() );
        deleteButton.addActionListener( new CDelBtnEH() );
        addButton.addActionListener( new CAddBtnEH() );
        extLenChkBox.addActionListener( new CMachNbrLenEH());
    }


    class SymWindow extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            // The window is disposed only when the event comes from this dialog itself.
            if (object == CPropertiesDialog.this)
                CPropertiesDialog.this.dispose();
        }
    } // End class SymWindow


    // Start Button Event Handler Objects
    class CRefreshEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // The wait cursor and message are set before the read so the user sees that a refresh
            // was requested.
            setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
            updateLicTxtArea.setText( "Please wait..." );
            try {
                // This pause adds a fixed 250 ms before the read. An interrupt is only printed,
                // and the read still happens.
                Thread.sleep( 250 );
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }

            // This runs on the event thread, so the dialog does not respond until the license file
            // has been read.
            String aLicStr = readLicenseFile();

            updateLicTxtArea.setText( aLicStr );

            // Moving the caret to 0 scrolls the area back to the top after the new text is set.
            updateLicTxtArea.setCaretPosition( 0 );
            // This is reached only when readLicenseFile returns normally.
            setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
        }
    } // End class CRefreshEH

    class CCancelEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            // Any exception from hiding or disposing is swallowed, so Cancel always returns
            // quietly. Nothing here looks at isEdited or writes itsConfigTbl.
            try {
                setVisible( false );
                dispose();
            } catch (Exception e1) {
            }
        }
    } // End class CCancelEH

    class CBrowseEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {

            // Open File Name Dialog to make a new or select an existing file.
            CFileChooser aChooser = new CFileChooser( System.getProperty( "user.dir" ) );
            aChooser.setMultiSelectionEnabled( false );
            aChooser.setDialogTitle( "Select File or Directory" );
            // 2 selects both files and directories, so a directory can be chosen as a setting
            // value.
            aChooser.setFileSelectionMode( 2 ); // Files and directories
            int aVal = aChooser.showOpenDialog( itsFrame ); // Uses Custom Dialog
            // Any other result, such as cancel or error, leaves the value field as it was.
            if (aVal == 0) { // Approved
                File aFile = aChooser.getSelectedFile();
                if (aFile.exists()) {
                    valueTxtField.setText( aFile.getAbsolutePath() );
                } else {
                    // A name that does not exist on disk is reduced to its parent directory plus
                    // the platform separator, leaving the user to type the file name.
                    valueTxtField.setText( aFile.getParent() + System.getProperty( "file.separator" ) );
                }
            }
        }
    } // End class CBrowseEH

    class CCommentsListEH implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            if (commentsList.getSelectedIndex() == -1) // If Nothing is Selected
                manageButtonEnabling( false ); // Update Some Buttons
            else // Else if Something is Selected
                manageButtonEnabling( true ); // Update Some Buttons
        }
    } // End class CCommentsListEH

    class CValueTxtFieldEH implements CaretListener {
        @Override
        public void caretUpdate(CaretEvent e) { // When User Types in the Value Field
            // Caret events fire on any caret move, including a click or arrow key, not only on
            // typing. Any such move while a setting is selected writes the field text back to the
            // item and marks the dialog edited.
            if (itsCurrentItem != null) { // If Something is Selected
                itsCurrentItem.setValue( valueTxtField.getText() );
                isEdited = true; // Something Changed
            }
        }
    } // End class CValueTxtFieldEH


    class CTabPaneEH implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            // This runs on every tab switch as well as once during initialization, so setupTabs
            // must be safe to call repeatedly.
            setupTabs(); // Configures/Enables specific properties on the preferences form.
        }
    } // End class CTabPaneEH


    class CSysBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            // Each directory button edits its config.tbl entry by key; the key string must match
            // the entry in the table.
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$SYSTEM" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            // A modal editor makes setVisible block until the editor closes, so the lines below
            // read the item only after the user has finished with it.
            aDialog.setModal( true );
            aDialog.setVisible( true );
            // The edit flag comes from the item, which the editor updates.
            isEdited = aItem.getIsEdited(); // Something Changed?
            // The field is reloaded from the item whether or not it was changed, so it always
            // shows the stored value after the editor closes.
            systemTxtField.setText( aItem.getValue() );
        }
    } // End class CSysBtnEH


    class CSrcBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$SOURCE" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            aDialog.setModal( true );
            aDialog.setVisible( true );
            isEdited = aItem.getIsEdited(); // Something Changed?
            sourceTxtField.setText( aItem.getValue() );
        }
    } // End class CSrcBtnEH


    class CLibBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$LIBRARY" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            aDialog.setModal( true );
            aDialog.setVisible( true );
            isEdited = aItem.getIsEdited(); // Something Changed?
            libraryTxtField.setText( aItem.getValue() );
        }
    } // End class CLibBtnEH


} // End class CPropertiesDialog
