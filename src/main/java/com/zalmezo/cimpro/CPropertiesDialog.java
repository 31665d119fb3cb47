/*
 * Shows a five-tab settings dialog that edits an in-memory config.tbl table and a property item,
 * and runs an external license tool. The constructor lays out the widgets, loads table and
 * property values into them, then attaches listeners, in that order. Edit handlers change table
 * items in place and raise the shared isEdited flag. OK writes the table only when that flag is
 * set and copies every option widget into the property item. Cancel and closing the window only
 * dispose the dialog, though a look-and-feel choice is already stored in the property item by
 * then.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.config_tbl.CButtonEditor;
import com.zalmezo.library.config_tbl.CCommentItem;
import com.zalmezo.library.config_tbl.CCommentLineEditor;
import com.zalmezo.library.config_tbl.CConfigItem;
import com.zalmezo.library.config_tbl.CConfigTblFile;
import com.zalmezo.library.config_tbl.CItemEditor;
import com.zalmezo.library.config_tbl.CProgButtonItem;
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
import com.zalmezo.widgets.MyMetalTabbedPane;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Owns one table object, one property item and the widgets that mirror them. Every handler is an
 * inner class so it can reach these fields directly. Programmable buttons 1 to 24 each have a
 * display field, an Edit button and a handler class with the matching number.
 */
public class CPropertiesDialog extends JDialog {
    private static final long serialVersionUID = 2443497347862055745L;
    private static final String LICENSE_EXE = "wprtsysid.exe";
    private static final String LICENSE_LOG = "wprtsysid.log";
    /**
     * Read once when the class loads. The license log path is built from it by appending the
     * platform file separator and the log name, so a temp dir of "/tmp" gives
     * "/tmp/wprtsysid.log".
     */
    private static final String TEMP_DIR = System.getProperty( "java.io.tmpdir" );

    /**
     * Raised by every handler that changes the table, mostly with |= so an earlier edit is never
     * cleared by a later unchanged one. COkEH saves the table only when it is true.
     */
    private boolean isEdited = false;
	/**
	 * When true, the constructor opens on the License Information tab and jbInit adds the Startup
	 * Help button to the content pane.
	 */
	private boolean isLimitedStart = false;
	/**
	 * Cast from the constructor's JFrame, so any other frame type fails with ClassCastException.
	 * Supplies the icon path, title colour and launchApp used across the dialog.
	 */
	private CCimProFrame itsFrame;
    /**
     * Created in initializeDialog before anything reads it. Every lookup, add, edit, delete and
     * the final save go through this one instance.
     */
    private CConfigTblFile itsConfigTbl;
	/**
	 * Read in jbInit and setupProperties to set up widgets. COkEH writes it from the widgets, and
	 * CLafEH writes the look-and-feel code as soon as a radio button fires.
	 */
	private CPropertyItem itsPropItem;
    /**
     * Mirrors the comment lines of itsCurrentItem on the Other Settings tab. updateComment copies
     * it back into the item after each change.
     */
    private DefaultListModel itsCommentsModel;
    /**
     * The table item chosen in keyCombo. It is null until a key is picked and again when the
     * selection clears; the caret listener and updateComment do nothing while it is null.
     */
    private CConfigItem itsCurrentItem;
	
	//	Main panels for tabbed dialog display
	private JTabbedPane tabPane = null;
    /**
     * The six Edit buttons on tab 0 each open a CItemEditor for one primary key and then refresh
     * the matching read-only text field.
     */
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
    /**
     * Like the other primary-setting fields, it is disabled and non-editable, so its value changes
     * only through its Edit button. Its disabled text colour is set to black so it still reads
     * normally.
     */
    private CTextFieldWidget systemTxtField = new CTextFieldWidget();
    private CLabelWidget editorLbl = new CLabelWidget( "Text Editor:" );
    private CPanelWidget systemPanel = new CPanelWidget();
    private CTextFieldWidget plotTxtField = new CTextFieldWidget();
    private CLabelWidget libraryLbl = new CLabelWidget( "Library Directory:" );
    private CTextFieldWidget sourceTxtField = new CTextFieldWidget();
    private CLabelWidget systemLbl = new CLabelWidget( "System Directory:" );
    private CPanelWidget propertiesPanel = new CPanelWidget();
    /**
     * Holds the two startup-directory radio buttons. COkEH maps the config button to 0 and the
     * other to 1.
     */
    private CButtonGroupWidget defaultDirGrp = new CButtonGroupWidget();
    private CRadioButtonWidget configRadBut = new CRadioButtonWidget( "Defined in \"config.tbl\" file" );
    private CRadioButtonWidget lastRadBut = new CRadioButtonWidget( "Based on last directory visited" );
    /**
     * Holds the multi-file radio buttons. COkEH stores 0 when the que button is selected and 1
     * otherwise.
     */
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
    /**
     * Its model is itsKeyModel, set in initializeDialog, and its entries are CConfigItem objects.
     * updateSecondaryTabSettings looks an entry back up in the table by its toString text.
     */
    private JComboBox keyCombo = new JComboBox<Object>();
    /**
     * Stays disabled until CKeyComboEH enables it on the first key selection. Its caret listener
     * writes the whole text into itsCurrentItem on every caret event.
     */
    private CTextFieldWidget valueTxtField = new CTextFieldWidget();
    private CButtonWidget browseButton = new CButtonWidget( "Browse..." );
    private CLabelWidget commentsLbl = new CLabelWidget( "Setting Comment (comments may preceed a setting):" );
    private JScrollPane commentsScrollPane = new JScrollPane();
	/**
	 * Shows itsCommentsModel. Its selection decides whether the edit, delete, up and down line
	 * buttons are enabled.
	 */
	private CListWidget					commentsList = new CListWidget();
    private CButtonWidget addButton = new CButtonWidget( "Add Setting..." );
    private CButtonWidget deleteButton = new CButtonWidget( "Delete Setting" );
    /**
     * Filled by setupSecondarySystemSettings with non-primary items only. CAddBtnEH appends
     * accepted new items, and CDelBtnEH removes entries from it.
     */
    private DefaultComboBoxModel itsKeyModel = new DefaultComboBoxModel<Object>();
    private CButtonWidget editLineButton = new CButtonWidget( "Edit Line..." );
    private CButtonWidget addLineButton = new CButtonWidget( "Add Line..." );
    private CButtonWidget deleteLineButton = new CButtonWidget( "Delete Line" );
	/**
	 * The up and down buttons carry no text. jbInit gives them icons that depend on the
	 * look-and-feel code.
	 */
	private CButtonWidget upButton = new CButtonWidget();
    private CButtonWidget downButton = new CButtonWidget();
	
	//	Properties panel components
	private CButtonGroupWidget fileChoseGrp = new CButtonGroupWidget();
    /**
     * Holds the three look-and-feel radio buttons. CLafEH maps them to code 6 (system), 5 (ocean)
     * or 4 (synth).
     */
    private CButtonGroupWidget lookfeelGrp = new CButtonGroupWidget();
    private CRadioButtonWidget systemRadBut = new CRadioButtonWidget( "System (e.g., Windows) L&F" );
    private CRadioButtonWidget oceanRadBut = new CRadioButtonWidget( "Ocean L&F" );
    private CRadioButtonWidget synthRadBut = new CRadioButtonWidget( "Modern Synth L&F (default)" );

    /**
     * Its label text is assigned later in jbInit. COkEH stores 1 for checked and 0 for unchecked
     * as the directory tree setting.
     */
    private CCheckBoxWidget dirTreeChkBox = new CCheckBoxWidget();
    private CLabelWidget browserLbl = new CLabelWidget( "Browser:" );
    private CTextFieldWidget browserTxtField = new CTextFieldWidget();
    private CButtonWidget helpButton = new CButtonWidget( "Startup Help" );

    /**
     * Filled by setupTabs each time tab 3 is selected, with the log contents read after launching
     * the license tool.
     */
    private CTextAreaWidget licenseTxtArea = new CTextAreaWidget();
    private CButtonWidget updateLicBtn = new CButtonWidget( "Update License" );
    /**
     * Filled by CUpdateLicEH after the tool writes a non-empty log, and again by CRefreshEH.
     */
    private CTextAreaWidget updateLicTxtArea = new CTextAreaWidget();
    /**
     * setupTabs disables it whenever tab 4 is selected. CUpdateLicEH enables it again once a log
     * has been read.
     */
    private CButtonWidget refreshBtn = new CButtonWidget( "Refresh" );
    /**
     * Paired with winFCRadBut. COkEH stores file dialog type 1 when the Windows button is selected
     * and 0 otherwise.
     */
    private CRadioButtonWidget defaultFCRadBut = new CRadioButtonWidget( "File Chooser (Default)" );
    private CRadioButtonWidget winFCRadBut = new CRadioButtonWidget( "Windows File Dialog" );

    /**
     * COkEH copies its checked state straight into the property item's view-button flag.
     */
    private CCheckBoxWidget btnPanelChkBox =
            new CCheckBoxWidget("Display View File Buttons");

    /**
     * Each click runs CMachNbrLenEH, which writes MAX_MACHINE_NBR into the table at once. COkEH
     * also copies its state into the four-digit flag.
     */
    private CCheckBoxWidget extLenChkBox =
            new CCheckBoxWidget("Use 4-digit machine number extensions for GPosts (e.g., *.p0001)");

    /**
     * Fields pb1 to pb24 show the USER_PGM value of each programmable button. The first eight are
     * keyed by colour names (RED, BLUE, GREEN, YELLOW, BLACK, WHITE, MAROON, ORANGE), and 9 to 24
     * by number.
     */
    private CTextFieldWidget pb1TxtField = new CTextFieldWidget();

    private CTextFieldWidget pb2TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb3TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb4TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb5TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb6TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb7TxtField = new CTextFieldWidget();
    private CTextFieldWidget pb8TxtField = new CTextFieldWidget();		// The data structure read in from file
	
	private CTextFieldWidget 	pb9TxtField = new CTextFieldWidget(); 		// Text field contents from button function
	private CTextFieldWidget 	pb10TxtField = new CTextFieldWidget();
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
     * One label per programmable-button row. jbInit gives all 24 the same preferred size so the
     * rows line up.
     */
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
    /**
     * Each Edit button is wired in registerListeners to the handler with its own number, for
     * example edit7Button to C7BtnEH.
     */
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
     * The order of the three init calls matters. jbInit needs itsFrame and itsPropItem and creates
     * tabPane. initializeDialog's setupTabs reads tabPane, and registerListeners attaches to
     * tabPane, so neither can run before jbInit.
     */
    public CPropertiesDialog(JFrame theFrame, CPropertyItem theItem, boolean theLimitedStart) {
        super(theFrame);
        // Assigned before jbInit, which calls getTitleColor and getIconPath on it.
        itsFrame = (CCimProFrame) theFrame;
        itsPropItem = theItem;
        isLimitedStart = theLimitedStart;

        // Builds all widgets and tabs.
        jbInit();
        // Loads the table and fills the widgets. Tab 0 is selected at this point, so its setupTabs
        // call launches nothing.
        initializeDialog();
        // Runs after the widgets are filled, so filling them fires none of the handlers.
        registerListeners();

        if (isLimitedStart) {
            // Runs after the listeners exist, so the change event reaches CTabPaneEH. Its
            // setupTabs call then launches the license tool and fills the License Information tab
            // straight away.
            tabPane.setSelectedIndex(3); // Set Active Tab
        }
    } // End constructor CPropertiesDialog()


    /**
     * Loads the table, fills the tab 0 fields, sets the option widgets from the property item,
     * fills the key combo, and finally runs the tab hook. setMainSystemSettings must run before
     * setupProperties, because it sets the four-digit flag that setupProperties then shows.
     */
    private void initializeDialog() {
        // Every later lookup in this dialog reads this object, so it has to exist before
        // setMainSystemSettings and setupSecondarySystemSettings run.
        itsConfigTbl = new CConfigTblFile( itsFrame );
        // The model is attached before setupSecondarySystemSettings adds items to it.
        keyCombo.setModel( itsKeyModel );
        setMainSystemSettings();
        setupProperties();
        // A fresh model starts empty. Comment lines appear only after a key is chosen.
        itsCommentsModel = new DefaultListModel();
        commentsList.setModel( itsCommentsModel );
        setupSecondarySystemSettings();
        // Tab 0 is still the selected tab here, so setupTabs falls through both branches and does
        // nothing.
        setupTabs();
    }


    /**
     * Attaches one handler instance per widget. Because this runs last, the programmatic
     * selections made during initialization, such as clearing keyCombo, trigger no handler.
     */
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
        // A caret listener rather than a document listener, so any caret event on the value field
        // counts as an edit of the current item.
        valueTxtField.addCaretListener( new CValueTxtFieldEH() );
        // Each look-and-feel choice updates the property item at once and shows a restart notice.
        lookfeelGrp.addActionListener( new CLafEH() );
        // Every tab switch reruns setupTabs, so entering tab 3 relaunches the license tool each
        // time.
        tabPane.addChangeListener( new CTabPaneEH() );

        editSystemButton.addActionListener( new CSysBtnEH() );
        editSourceButton.addActionListener( new CSrcBtnEH() );
        editLibButton.addActionListener( new CLibBtnEH() );
        editEditorButton.addActionListener( new CEditorBtnEH() );
        editBrowserButton.addActionListener( new CBrowserBtnEH() );
        editPlotButton.addActionListener( new CPlotBtnEH() );

        // Twenty-four separate handler classes, one per button. They differ only in config keys,
        // default texts, description and the display field they refresh.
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
        // Keeps MAX_MACHINE_NBR in the table in step with the checkbox as soon as it is clicked.
        extLenChkBox.addActionListener( new CMachNbrLenEH());
    }


    /**
     * Disposes the dialog when its own window closes. Nothing is saved on this path.
     */
    class SymWindow extends WindowAdapter {
        @Override
        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            // The source check restricts the dispose to close events from this dialog.
            if (object == CPropertiesDialog.this)
                CPropertiesDialog.this.dispose();
        }
    }

	
	/**
	 * Re-reads the license file and displays its content.
	 *
	 */
	class CRefreshEH implements ActionListener
	{
		/**
		 * Rereads the existing log without relaunching the tool. It shows a wait cursor and
		 * placeholder text, pauses 250 ms, then calls readLicenseFile, which pauses 950 ms more
		 * before reading.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)  {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			updateLicTxtArea.setText("Please wait...");
			try {
				Thread.sleep(250L);
			}
			catch (InterruptedException e) {
				// An interrupt is only printed; the reread still goes ahead.
				e.printStackTrace();
			}
			String aLicStr = readLicenseFile();
			updateLicTxtArea.setText(aLicStr);
			// Moves the caret to the start so the text area shows the top of the log rather than
			// its end.
			updateLicTxtArea.setCaretPosition(0);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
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
      	 * Only hides and disposes. Table edits made in memory are not saved because saveConfigTbl
      	 * runs only in COkEH. Exceptions from hiding are swallowed.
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
      	/**
      	 * Lets the user pick a file or directory path for the current Other Settings value. The
      	 * chooser always starts in the JVM's user.dir, not at the current value.
      	 */
      	public void actionPerformed(java.awt.event.ActionEvent event)  {
            String userDir = System.getProperty("user.dir");

            CFileChooser aChooser = new CFileChooser(userDir);
            aChooser.setMultiSelectionEnabled(false);
            aChooser.setDialogTitle("Select File or Directory");
            aChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int aVal = aChooser.showOpenDialog(itsFrame);
            // Any other chooser result leaves the value field unchanged.
            if (aVal == JFileChooser.APPROVE_OPTION) {
                File aFile = aChooser.getSelectedFile();
                // An existing selection is used in full. A typed name that does not exist falls
                // back to its parent directory plus a trailing separator, so "/work/new.txt" gives
                // "/work/".
                if (aFile.exists())
                	valueTxtField.setText(aFile.getAbsolutePath());
                else
                	valueTxtField.setText(aFile.getParent() + System.getProperty("file.separator"));
            }
      	}
    } // End class CBrowseEH

    /**
     * Index -1 means no line is selected. The edit, delete, up and down line buttons are usable
     * only while a line is selected; Add Line is not affected.
     */
    class CCommentsListEH implements ListSelectionListener {
        @Override
        public void valueChanged(ListSelectionEvent e) {
            if (commentsList.getSelectedIndex() == -1) // If Nothing is Selected
                manageButtonEnabling( false ); // Update Some Buttons
            else // Else if Something is Selected
                manageButtonEnabling( true ); // Update Some Buttons
        }
    } // End class CCommentsListEH

    /**
     * Copies the full field text into the current item on each caret event and raises isEdited.
     * With no key chosen, the field is disabled and the null check skips the write.
     */
    class CValueTxtFieldEH implements CaretListener {
        @Override
        public void caretUpdate(CaretEvent e) { // When User Types in the Value Field
            if (itsCurrentItem != null) { // If Something is Selected
                itsCurrentItem.setValue( valueTxtField.getText() );
                isEdited = true; // Something Changed
            }
        }
    } // End class CValueTxtFieldEH


    /**
     * Delegates to setupTabs, which acts only on tabs 3 and 4.
     */
    class CTabPaneEH implements ChangeListener {
        @Override
        public void stateChanged(ChangeEvent e) {
            setupTabs(); // Configures/Enables specific properties on the preferences form.
        }
    } // End class CTabPaneEH


    /**
     * Warns first, then edits UNC$SYSTEM in a modal CItemEditor and shows the result. The item
     * cannot be null here because setMainSystemSettings created it if it was missing.
     */
    class CSysBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$SYSTEM" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            // Modal before visible, so setVisible blocks until the editor closes. The item is read
            // only after the user is done with it.
            aDialog.setModal( true );
            aDialog.setVisible( true );
            // OR-ing keeps isEdited true if any earlier edit already set it.
            isEdited |= aItem.getIsEdited(); // Something Changed?
            systemTxtField.setText( aItem.getValue() );
        }
    } // End class CSysBtnEH


    /**
     * Same flow as CSysBtnEH for UNC$SOURCE, with editor mode 0 like the other directory keys.
     */
    class CSrcBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$SOURCE" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            aDialog.setModal( true );
            aDialog.setVisible( true );
            isEdited |= aItem.getIsEdited(); // Something Changed?
            sourceTxtField.setText( aItem.getValue() );
        }
    } // End class CSrcBtnEH


    /**
     * Same flow as CSysBtnEH for UNC$LIBRARY.
     */
    class CLibBtnEH implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            displayMessage();
            CConfigItem aItem = itsConfigTbl.getConfigTblItem( "UNC$LIBRARY" );
            CItemEditor aDialog = new CItemEditor( itsFrame, aItem, 0, false );
            aDialog.setModal( true );
            aDialog.setVisible( true );
            isEdited |= aItem.getIsEdited(); // Something Changed?
            libraryTxtField.setText( aItem.getValue() );
        }
    }

    /**
     * Looks up each primary key. A missing SYSTEM, SOURCE, LIBRARY, EDITOR, PLOT, BROWSER or
     * MAX_MACHINE_NBR item is created empty and added, so later Edit handlers always get a
     * non-null item. Adding these does not raise isEdited, so they reach the file only if some
     * other change is saved.
     */
    private void setMainSystemSettings() {
        CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
        if (aItem != null) {
            systemTxtField.setText(aItem.getValue());
        } else {
            // item not found so add it to the configTable file
            aItem = new CConfigItem("UNC$SYSTEM");
            // A created directory item leaves its text field blank, while EDITOR, PLOT and BROWSER
            // show a placeholder sentence instead.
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
        // Only the exact text "9999" turns the four-digit flag on; "99" or any other value turns
        // it off. This overrides the flag the property item held, and setupProperties then sets
        // the checkbox from it.
        if (aItem.getValue().equals("9999")) {
            itsPropItem.setFourDigit(true);
        } else {
            itsPropItem.setFourDigit(false);
        }
        // Programmable-button function values are only displayed here. Missing USER_PGM items are
        // not created until that button's Edit handler runs.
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
        // From button 9 on, the keys use the button number instead of a colour name.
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
     * Turns property codes into widget states and overrides the defaults jbInit selected. The
     * default directory is 0 for the config.tbl button and any other value for the last-visited
     * button. The file dialog type is 1 for Windows and anything else for the default chooser.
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
        // An option-file mode of 0 clears the checkbox; any other value checks it.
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
        // Only a directory tree value of exactly 1 checks the box.
        if (itsPropItem.getDirectoryTree() == 1) {
            dirTreeChkBox.setSelected(true);
        } else {
            dirTreeChkBox.setSelected(false);
        }
        // Code 5 selects Ocean and 6 selects System. Every other value, including 4, falls to
        // Synth, so a code of 0 shows the Synth button.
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
     * Puts every item not marked primary into the key combo in table order. Primary items are
     * edited on tab 0 instead.
     */
    private void setupSecondarySystemSettings() {
        ArrayList<CConfigItem> aList = itsConfigTbl.getConfigTblItems();
        for (int i = 0; i < aList.size(); i++) {
            CConfigItem aItem = aList.get(i);
            if (aItem.getIsPrimary() == false) {
                itsKeyModel.addElement(aItem);
            }
        }
        // DefaultComboBoxModel selects the first element added to an empty model. Resetting to -1
        // leaves no key chosen, so the value field stays disabled and the comment list stays
        // empty. No listener is attached yet, so nothing fires.
        keyCombo.setSelectedIndex(-1);        // force to turn off highlighting
    }

    /**
     * Requires a non-null combo selection, which CKeyComboEH checks first. The entry's toString
     * text must match a table key for the lookup to find the item.
     */
    private void updateSecondaryTabSettings() {
        String aStr = keyCombo.getSelectedItem().toString();
        itsCurrentItem = itsConfigTbl.getConfigTblItem(aStr);
        // Loading the value before the comments keeps the two areas consistent for the newly
        // chosen item.
        valueTxtField.setText(itsCurrentItem.getValue());
        // get to comments
        itsCommentsModel.clear();
        ArrayList aComments = itsCurrentItem.getComments();
        for (int i = 0; i < aComments.size(); i++)
            itsCommentsModel.addElement(aComments.get(i));
    }

    /**
     * Rebuilds the item's comment list from the model in display order. The 11 is only initial
     * capacity. When no key is chosen, the model's contents are not stored anywhere.
     */
    private void updateComment() {
        ArrayList<Object> aList = new ArrayList<Object>(11);
        for (int i = 0; i < itsCommentsModel.size(); i++)
            aList.add(itsCommentsModel.get(i));
        if (itsCurrentItem != null)
            itsCurrentItem.setComments(aList);
    }

    /**
     * Beeps and shows a warning before each primary or button editor opens. Any exception from the
     * beep or message box is swallowed, so the edit proceeds anyway.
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
     * Builds the label entry, which is the first of a button's four entries. It carries the
     * button's "# Programmable button" comment line and the blank-line flag, and is added to the
     * table before the function, tooltip and parameter entries.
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
     * Function entries start with an empty value, which the programmable-button display field then
     * shows as blank.
     */
    private void createFunctionItem(String theButton) {
        CConfigItem aFuncItem = new CConfigItem();
        aFuncItem.setKey(theButton);
        aFuncItem.setValue("");
        itsConfigTbl.addItemToConfigTbl(aFuncItem);
    }

    /**
     * The tooltip entry gets the default text passed by the handler, such as "Button 9".
     */
    private void createTooltipItem(String theButton, String theTip) {
        CConfigItem aTipItem = new CConfigItem();
        aTipItem.setKey(theButton);
        aTipItem.setValue(theTip);
        itsConfigTbl.addItemToConfigTbl(aTipItem);
    }

    /**
     * Parameter entries start with the text "0".
     */
    private void createParamItem(String theButton) {
        CConfigItem aParamItem = new CConfigItem();
        aParamItem.setKey(theButton);
        aParamItem.setValue(String.valueOf(0));
        itsConfigTbl.addItemToConfigTbl(aParamItem);
    }

    /**
     * Add Line stays usable whatever the selection, because adding needs no selected line.
     */
    private void manageButtonEnabling(boolean isEnabled) {
        editLineButton.setEnabled(isEnabled);
        deleteLineButton.setEnabled(isEnabled);
        upButton.setEnabled(isEnabled);
        downButton.setEnabled(isEnabled);
    }

    /**
     * Icons are loaded by file name from the frame's icon directory for Help, OK and Cancel.
     */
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
     * Tab 3 runs the license tool with argument "jcimpro" and fills the License Information area;
     * tab 4 only disables Refresh; other tabs do nothing. The executable path is the UNC$SYSTEM
     * value with the file name appended directly, so "C:\camsys\" gives "C:\camsys\wprtsysid.exe"
     * and the value needs a trailing separator.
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
                licenseTxtArea.setCaretPosition(0);
            }
        } else if (aSelectedTab == 4) {
            // Refresh stays disabled on this tab until CUpdateLicEH has produced a log.
            refreshBtn.setEnabled(false);
        }
    }

    /**
     * Pauses 950 ms, then reads the log from the temp directory line by line. Any failure, such as
     * a missing file, is printed, and the text read so far is returned, which can be an empty
     * string.
     */
    private String readLicenseFile() {
        StringBuffer aBuffer = new StringBuffer("");
        // give the launched tool time to write the log file
        try {
            Thread.sleep(950);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }        // read it in
        try {
            String aLicenseFile = TEMP_DIR.concat(System.getProperty("file.separator")).concat("wprtsysid.log");
            BufferedReader aReader = new BufferedReader(new FileReader(aLicenseFile));
            for (String aLine = aReader.readLine(); aLine != null; aLine = aReader.readLine()) {
                // readLine strips line endings, so a newline is put back after each line. A file
                // with CRLF endings comes back with plain newlines.
                aBuffer.append(aLine + '\n');
            }
            aReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aBuffer.toString();
    }
	
	/**
	 * Lays out every tab with absolute bounds on a 610 by 690 dialog. Look-and-feel code 4 uses
	 * plain JTabbedPane for both tab panes and different up/down icons; every other code uses
	 * MyMetalTabbedPane.
	 */
	private void jbInit()
	{
		setSize(610, 690);
		setLocation(100, 70);
		
		int aLAF = itsPropItem.getLookAndFeel();
		
		if (aLAF == 4)
		{
			tabPane = new JTabbedPane();
		}
		else
		{
			tabPane = new MyMetalTabbedPane();
		}
		
		// The main tab pane fills y 10 to 602, leaving room below for the Help, OK and Cancel
		// buttons at y 618.
		tabPane.setBorder(BorderFactory.createRaisedBevelBorder());
		tabPane.setBounds(new Rectangle(5, 10, 595, 592));
		
		// Each titled border uses the frame's title colour and is wrapped with a 5,10,5,5 empty
		// border to pad the contents inside the title frame.
		TitledBorder titledBorder1 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Default Directory at Startup", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder1 = BorderFactory.createCompoundBorder(titledBorder1, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder3 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Multi-File Processing Options", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder3 = BorderFactory.createCompoundBorder(titledBorder3, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder4 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Miscellaneous", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder4 = BorderFactory.createCompoundBorder(titledBorder4, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder5 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Look and Feel (L&F)", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder5 = BorderFactory.createCompoundBorder(titledBorder5, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		// Plain padding only, used around the note text on the Other Settings tab.
		Border aBorder6 = BorderFactory.createEmptyBorder(15, 15, 10, 10);
		
		TitledBorder titledBorder7 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "File Selection Dialog Type", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder7 = BorderFactory.createCompoundBorder(titledBorder7, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder8 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Programmable Buttons", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder8 = BorderFactory.createCompoundBorder(titledBorder8, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		TitledBorder titledBorder9 = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Main CimPro System Settings (config.tbl file)", TitledBorder.LEFT, TitledBorder.TOP, null, itsFrame.getTitleColor());
		Border aBorder9 = BorderFactory.createCompoundBorder(titledBorder9, BorderFactory.createEmptyBorder(5, 10, 5, 5));
		
		helpButton.setBounds(new Rectangle(40, 618, 150, 25));
		
		okButton.setBounds(new Rectangle(295, 618, 110, 25));
		cancelButton.setBounds(new Rectangle(415, 618, 110, 25));
		
		// Null layout, so each label, field and button is placed by its bounds. Rows are 28 pixels
		// apart from y 25 (25, 53, 81, 109, 137), with the browser row at 166.
		CPanelWidget aSystemPanel = new CPanelWidget();
		aSystemPanel.setLayout(null);
		aSystemPanel.setBounds(new Rectangle(15, 15, 540, 225));
		aSystemPanel.setBorder(aBorder9);
		
		// Null layout: the settings box sits at y 15 with height 225, and the button tab pane goes
		// at y 250, leaving a 10-pixel gap.
		systemPanel.setLayout(null);
		systemPanel.setRequestFocusEnabled(false);
		
		systemLbl.setBounds(new Rectangle(20, 25, 130, 24));
		
		systemTxtField.setBounds(new Rectangle(150, 25, 280, 24));
		// Non-editable and disabled with black disabled text, so the value reads normally but
		// changes only through the Edit button. The other five primary fields get the same
		// treatment.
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
	
		// Code 4 picks the synth-styled up/down icons; every other code uses the plain ones.
		if (itsPropItem.getLookAndFeel() == 4)
		{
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
		
		// Inner tab pane for the 24 programmable buttons, with its tabs drawn at the bottom.
		JTabbedPane aTabPane = null;
		if (aLAF == 4)
		{
			aTabPane = new JTabbedPane(JTabbedPane.BOTTOM);
		}
		else
		{
			aTabPane = new MyMetalTabbedPane(JTabbedPane.BOTTOM);
		}
		
		aTabPane.setBounds(new Rectangle(15, 250, 540, 305));
		aTabPane.setBorder(aBorder8);
		
		// Three panels of eight rows each give the 24 button rows, one panel per Button Set tab.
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
		
		// Same read-only, black-text treatment as the primary fields; only the row's Edit handler
		// changes this text.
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
		
		// Every row holds its label, display field and Edit button in that order, which is the
		// left-to-right order on screen.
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
		
		// Set 1 gets rows 1 to 8; sets 2 and 3 take 9 to 16 and 17 to 24.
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
		
		// Under the null layout, the order of these adds has no effect on placement; the bounds
		// set earlier decide it.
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
		
		aTabPane.addTab("Button Set 1", aGroup1Panel);
		aTabPane.addTab("Button Set 2", aGroup2Panel);
		aTabPane.addTab("Button Set 3", aGroup3Panel);
		
		systemPanel.add(aSystemPanel);
		systemPanel.add(aTabPane);
		
		// Added first, so it becomes index 0 and is the tab selected when the dialog opens.
		tabPane.add(systemPanel, "Main System Settings");
		
		setTitle("CimPro - System Settings");
		// The content pane also uses a null layout: the tab pane, OK, Cancel and, in limited
		// start, Help are placed by their own bounds.
		getContentPane().setLayout(null);
		
		propertiesPanel.setLayout(null);
		
		// The property groups stack at y 20, 100, 200, 280 and 360 inside the Properties tab.
		defaultDirGrp.setBorder(aBorder1);
		defaultDirGrp.setBounds(new Rectangle(20, 20, 470, 65));
		defaultDirGrp.setLayout(new GridLayout(1, 1, 5, 5));
		
		// Placeholder selections. setupProperties later sets the real state from the property
		// item.
		configRadBut.setSelected(true);
		
		lookfeelGrp.setBorder(aBorder5);
		lookfeelGrp.setBounds(new Rectangle(20, 100, 470, 85));
		// A 2 by 2 grid holding three radio buttons, so one cell stays empty.
		lookfeelGrp.setLayout(new GridLayout(2, 2, 5, 5));
		
		multipleFileGrp.setBorder(aBorder3);
		multipleFileGrp.setBounds(new Rectangle(20, 280, 470, 65));
		multipleFileGrp.setLayout(new GridLayout(1, 1, 5, 5));
		queRadBut.setSelected(true);
	
		miscPanel.setBorder(aBorder4);
		miscPanel.setBounds(new Rectangle(20, 360, 470, 140));
		// Four rows for the four checkboxes added below.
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
		
		// Becomes tab index 1.
		tabPane.add(propertiesPanel, "Properties");
	
		// BorderLayout puts the note at the top, and the null-layout centre panel holds the key
		// editor.
		otherSettingsPanel.setLayout(new BorderLayout());
		noteTxtArea.setEnabled(true);
		noteTxtArea.setOpaque(false);
		noteTxtArea.setEditable(false);
		// The value field and Browse button start disabled and are enabled by CKeyComboEH once a
		// key is chosen.
		valueTxtField.setEnabled(false);
		noteTxtArea.setWrapStyleWord(true);
		noteTxtArea.setLineWrap(true);
		noteTxtArea.setBorder(aBorder6);
		noteTxtArea.setText("This tab contains the remainder of the settings that are specified on the current \"config.tbl\" file.  These settings can be edited (modified, added, deleted) here or directly in the \"config.tbl\" file.");
		// These line buttons start disabled; CCommentsListEH enables them when a comment line is
		// selected.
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
	
		// The list sits in the scroll pane's viewport so long comment blocks can scroll.
		commentsScrollPane.getViewport().add(commentsList, null);
	
		// Becomes tab index 2.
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
		
		// Becomes tab index 3, the index setupTabs and the constructor test for.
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
		// PAGE_AXIS stacks the children vertically. The maximum sizes below stop BoxLayout from
		// stretching the buttons to full width.
		BoxLayout aCtr5LO = new BoxLayout(aCtr5Panel, BoxLayout.PAGE_AXIS);
		aCtr5Panel.setLayout(aCtr5LO);
		
		Dimension aBtnDim = new Dimension(135, 25);
		updateLicBtn.setPreferredSize(aBtnDim);
		updateLicBtn.setMaximumSize(aBtnDim);
		updateLicBtn.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		Dimension aTADim = new Dimension(550, 350);
		// The text area has a fixed preferred and maximum size of 550 by 350 inside its scroll
		// pane.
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
		aCtr5Panel.add(Box.createRigidArea(new Dimension(0, 15)));
		aCtr5Panel.add(aSP5);
		aCtr5Panel.add(Box.createRigidArea(new Dimension(0, 8)));
		aCtr5Panel.add(refreshBtn);
		// The glue takes the leftover height, keeping the stack packed at the top of the tab.
		aCtr5Panel.add(Box.createVerticalGlue());
		
		updateLicPanel.add(aNorth5Panel, BorderLayout.NORTH);
		updateLicPanel.add(aCtr5Panel, BorderLayout.CENTER);

		// Becomes tab index 4, where setupTabs disables Refresh.
		tabPane.add(updateLicPanel, "Update License");
		
		getContentPane().add(tabPane);
		getContentPane().add(cancelButton);
		getContentPane().add(okButton);
		
		// The help button exists only in limited start, for the case when the application could
		// not start normally.
		if (isLimitedStart)
		{
			getContentPane().add(helpButton);
		}
	}

	
	/**
	 * Displays the help message for a failed launch.
	 *
	 */
	class CHelpEH implements ActionListener
	{
		/**
		 * Shows a fixed multi-paragraph error text with setup and license steps. It reads nothing
		 * from the table or property item.
		 */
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
			// Shown as an error message titled for a failed launch, owned by the main frame.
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
		 * Runs the license tool with "jcimproget", waits until the log has content, then shows it
		 * and enables Refresh. Nothing happens when UNC$SYSTEM is absent from the table.
		 */
		public void actionPerformed(java.awt.event.ActionEvent event)  {
			CConfigItem aItem = itsConfigTbl.getConfigTblItem("UNC$SYSTEM");
			String[] aArgs = new String[2];
			if (aItem != null) {
				// As in setupTabs, the file name is appended to the directory value without adding
				// a separator.
				aArgs[0] = aItem.getValue().concat("wprtsysid.exe");
				aArgs[1] = "jcimproget";
				itsFrame.launchApp(aArgs);
				
				String aPath = TEMP_DIR.concat(System.getProperty("file.separator")).concat("wprtsysid.log");
				File aFile = new File(aPath);
				
				// Poll until the log file has content.
				Boolean isDone = false;
				// Checks every 750 ms and stops only once the log reports a nonzero length.
				// File.length gives 0 for a missing file, so the loop keeps waiting until the file
				// exists with content.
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
				
				// readLicenseFile adds its own 950 ms pause before reading the file that the loop
				// has just seen become non-empty.
				String aLicStr = readLicenseFile();
				updateLicTxtArea.setText(aLicStr);
				updateLicTxtArea.setCaretPosition(0);
				// Refresh is enabled only on this path, once a log has been read.
				refreshBtn.setEnabled(true);
			}
		}
	}

	
  	/**
  	 * Perform the final editing step for the dialog box.  
  	 *
  	 */
  	class COkEH implements ActionListener
    {
      	/**
      	 * Saves the table only if isEdited is set, then copies every Properties-tab widget into
      	 * the property item whether or not anything changed. The four-digit flag therefore takes
      	 * the checkbox state, not the value setMainSystemSettings derived from the table.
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

            // The que radio button maps to filter 0; the normal file-type button maps to 1.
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
            
            // The property item is fully updated before the dialog is disposed, so the caller can
            // read the new values after the dialog closes.
            if (winFCRadBut.isSelected())
                itsPropItem.setFileDialogType(1);
            else
                itsPropItem.setFileDialogType(0);

            // Dispose of the Dialog
            try  {
                // Hiding before disposing matches CCancelEH; any exception from either call is
                // swallowed.
                setVisible(false);
                dispose();
            }
            catch (Exception e) {}
      	}
    }

  	class CLafEH implements ActionListener {
		/**
		 * Writes the code at once (6 system, 5 ocean, 4 synth, 4 when none is selected), so Cancel
		 * does not undo it. The notice explains that the new look takes effect only after a
		 * restart.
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
				// If the notice or anything before it throws, the code is set to 6 whatever button
				// was selected.
				itsPropItem.setLookAndFeel(6);
			}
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
            /**
             * Tries EDITOR and falls back to EDITOR_EXE when EDITOR is missing. It opens the
             * editor in mode 1, the same mode as the browser and plot handlers.
             */
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("EDITOR");
                if (aItem == null)
                    aItem = itsConfigTbl.getConfigTblItem("EDITOR_EXE");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited |= aItem.getIsEdited();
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
            /**
             * Same flow as the editor handler for BROWSER. The item exists because
             * setMainSystemSettings adds it when it is missing.
             */
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("BROWSER");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited |= aItem.getIsEdited();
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
            /**
             * Same flow for PLOT, which setMainSystemSettings also guarantees is present.
             */
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                CConfigItem aItem = itsConfigTbl.getConfigTblItem("PLOT");
                CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                isEdited |= aItem.getIsEdited();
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
            /**
             * Gathers the four entries of button 1 (label, function, tooltip, parameter) and
             * creates any that are missing. It then edits them together in a modal CButtonEditor.
             * Only this button's default label is "Red"; the others default to "Button N".
             */
            public void actionPerformed(ActionEvent event)
            {
                displayMessage();
                
                /*
                 * Retrieve the configuration item for the label;
                 * then retrieve the information item for the label.
                 */
                CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_RED");
                // After creating a missing entry, the handler fetches it again, so it works with
                // the instance the table holds.
                if (aLblItem == null) {
                    createLabelItem("USER_LBL_RED", "Red", "# Programmable button #1");
                    aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_RED");
                }
                
                /*
                 * Retrieve the configuration item for the function;
                 * then retrieve the information for the function.
                 */
                CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_RED");
                // A new function entry starts empty, so the display field stays blank until the
                // editor sets a value.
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
                // New parameter entries start as "0" through createParamItem.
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

                // The four entries are wrapped in one CProgButtonItem, so the editor can change
                // all of them in one modal session.
                CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
                aDialog.setModal(true);
                aDialog.setVisible(true);
                
                // Entries created above remain in the in-memory table even when the editor reports
                // no edit. They reach the file only if isEdited is set before OK.
                isEdited |= aItem.getIsEdited();
                
                if (aItem.getIsEdited()) {
                    // Each of the four entries is passed back to the table individually after an
                    // edit.
                    itsConfigTbl.editItemInConfigTbl(aLblItem);
                    itsConfigTbl.editItemInConfigTbl(aFuncItem);
                    itsConfigTbl.editItemInConfigTbl(aTipItem);
                    itsConfigTbl.editItemInConfigTbl(aParamItem);
                    // Shows the new function value on the Button #1 row.
                    pb1TxtField.setText(aItem.getButtonFunction());
                }
            }
    }

    /**
     * Same steps as C1BtnEH for the BLUE keys, refreshing pb2TxtField, with "Button 2" as the
     * default label and tooltip.
     */
    class C2BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLUE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_BLUE", "Button 2", "# Programmable button #2");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLUE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLUE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_BLUE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLUE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLUE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_BLUE", "Button 2");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLUE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLUE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_BLUE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLUE");
        	}
        	
        	// The description text identifies the button inside the editor dialog.
        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #2");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb2TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the GREEN keys, refreshing pb3TxtField.
     */
    class C3BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_GREEN");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_GREEN", "Button 3", "# Programmable button #3");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_GREEN");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_GREEN");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_GREEN");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_GREEN");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_GREEN");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_GREEN", "Button 3");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_GREEN");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_GREEN");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_GREEN");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_GREEN");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #3");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb3TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the YELLOW keys, refreshing pb4TxtField.
     */
    class C4BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_YELLOW");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_YELLOW", "Button 4", "# Programmable button #4");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_YELLOW");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_YELLOW");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_YELLOW");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_YELLOW");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_YELLOW");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_YELLOW", "Button 4");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_YELLOW");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_YELLOW");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_YELLOW");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_YELLOW");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #4");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb4TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the BLACK keys, refreshing pb5TxtField.
     */
    class C5BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLACK");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_BLACK", "Button 5", "# Programmable button #5");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_BLACK");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLACK");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_BLACK");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_BLACK");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLACK");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_BLACK", "Button 5");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_BLACK");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLACK");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_BLACK");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_BLACK");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #5");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);

            	pb5TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the WHITE keys, refreshing pb6TxtField.
     */
    class C6BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_WHITE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_WHITE", "Button 6", "# Programmable button #6");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_WHITE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_WHITE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_WHITE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_WHITE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_WHITE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_WHITE", "Button 6");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_WHITE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_WHITE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_WHITE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_WHITE");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #6");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb6TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the MAROON keys, refreshing pb7TxtField.
     */
    class C7BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_MAROON");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_MAROON", "Button 7", "# Programmable button #7");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_MAROON");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_MAROON");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_MAROON");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_MAROON");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_MAROON");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_MAROON", "Button 7");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_MAROON");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_MAROON");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_MAROON");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_MAROON");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #7");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb7TxtField.setText(aItem.getButtonFunction());
        	}
        }
	}

    /**
     * Same steps for the ORANGE keys, refreshing pb8TxtField, the last of the colour-named
     * buttons.
     */
    class C8BtnEH implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
        	displayMessage();
        	
        	CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_ORANGE");
        	if (aLblItem == null)
        	{
        		//has not been created.	 Let's create it
        		createLabelItem("USER_LBL_ORANGE", "Button 8", "# Programmable button #8");
        		aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_ORANGE");
        	}
        	         	
        	CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_ORANGE");
        	if (aFuncItem == null)
        	{
        		//has not been created.	 Let's create it
        		createFunctionItem("USER_PGM_ORANGE");
        		aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_ORANGE");
        	}
        	
        	CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_ORANGE");
        	if (aTipItem == null)
        	{
        		//has not been created.	 Let's create it
        		createTooltipItem("USER_TXT_ORANGE", "Button 8");
        		aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_ORANGE");
        	}
        	
        	CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_ORANGE");
        	if (aParamItem == null)
        	{
        		//has not been created.	 Let's create it
        		createParamItem("USER_PARAM_ORANGE");
        		aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_ORANGE");
        	}

        	CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
        	aItem.setDescription("Programmable button #8");
        	CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
        	aDialog.setModal(true);
        	aDialog.setVisible(true);
        	
        	isEdited |= aItem.getIsEdited();
        	if (aItem.getIsEdited())
        	{
        		//the button was changed in the editor
        		itsConfigTbl.editItemInConfigTbl(aLblItem);
        		itsConfigTbl.editItemInConfigTbl(aFuncItem);
        		itsConfigTbl.editItemInConfigTbl(aTipItem);
        		itsConfigTbl.editItemInConfigTbl(aParamItem);
				
            	pb8TxtField.setText(aItem.getButtonFunction());
        	}
        }
	} 
	
	
	/*******************************************************************
	 * 
	 * Inner Classes for Button Event Handling
	 * 
	 *******************************************************************/

	
	class C9BtnEH implements ActionListener {
				
		/**
		 * Same four-entry flow for button 9, reusing aButton for each key in turn: USER_LBL_9,
		 * USER_PGM_9, USER_TXT_9, USER_PARAM_9.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_9";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				
				createLabelItem(aButton, "Button 9", "# Programmable button #9");					
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_9";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table	
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_9";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 9");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null		
			
			// Button parameter
			aButton = "USER_PARAM_9";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #9");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			// isEdited is raised only when the button editor reports a change.
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb9TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C9BtnEH()
	
	
	class C10BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_10 keys, refreshing pb10TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_10";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 10", "# Programmable button #10");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_10";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_10";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 10");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_10";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #10");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb10TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C10BtnEH()
	
	class C11BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_11 keys, refreshing pb11TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_11";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 11", "# Programmable button #11");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_11";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_11";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 11");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_11";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #11");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb11TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C11BtnEH()
	
	
	class C12BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_12 keys, refreshing pb12TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_12";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 12", "# Programmable button #12");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_12";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_12";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 12");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_12";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #12");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb12TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C12BtnEH()
	
	class C13BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_13 keys, refreshing pb13TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_13";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 13", "# Programmable button #13");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_13";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_13";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 13");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_13";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #13");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb13TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C13BtnEH()
	
	class C14BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_14 keys, refreshing pb14TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_14";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 14", "# Programmable button #14");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_14";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_14";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 14");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_14";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #14");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb14TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	} // End class C14BtnEH()
	
	class C15BtnEH implements ActionListener {
				
		/**
		 * Same flow for the USER_*_15 keys, refreshing pb15TxtField.
		 */
		public void actionPerformed(ActionEvent e) {
			
			// now build the button editor
			displayMessage();
			
			String aButton = "USER_LBL_15";
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aLblItem == null) {
				// Create the item in the table			
				createLabelItem(aButton, "Button 15", "# Programmable button #15");	
				aLblItem = itsConfigTbl.getConfigTblItem(aButton);
			} // End if aLblItem null
			
			// Button function label
			aButton = "USER_PGM_15";
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aFuncItem == null) {
				// Create the item in the table
				createFunctionItem(aButton);
				aFuncItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aFuncItem null
			
			// Tooltip text
			aButton = "USER_TXT_15";
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aTipItem == null) {
				// Create the item in the table			
				createTooltipItem(aButton, "Button 15");
				aTipItem = itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aTipItem null
			
			// Button parameter
			aButton = "USER_PARAM_15";
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem(aButton);
			if (aParamItem == null) {
				// Create the item in the table	
				createParamItem(aButton);
				aParamItem= itsConfigTbl.getConfigTblItem(aButton);				
			} // End if aParamItem null
			
			// Main item
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #15");	
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			
			if (aItem.getIsEdited()) {
				// Get the button values and put into the config table
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				
				// Display the newly selected button function
				pb15TxtField.setText(aItem.getButtonFunction());
			} // End if User modified edit fields
			
		} // End actionPerformed(ActionEvent)
		
	}

class C16BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_16 keys, refreshing pb16TxtField, the last row of Button Set 2.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_16");
      if (aLblItem==null){
        createLabelItem("USER_LBL_16","Button 16","# Programmable button #16");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_16");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_16");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_16");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_16");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_16");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_16","Button 16");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_16");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_16");
      if (aParamItem==null){
        createParamItem("USER_PARAM_16");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_16");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #16");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb16TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C17BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_17 keys, refreshing pb17TxtField, the first row of Button Set 3.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_17");
      if (aLblItem==null){
        createLabelItem("USER_LBL_17","Button 17","# Programmable button #17");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_17");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_17");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_17");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_17");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_17");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_17","Button 17");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_17");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_17");
      if (aParamItem==null){
        createParamItem("USER_PARAM_17");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_17");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #17");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb17TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C18BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_18 keys, refreshing pb18TxtField.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_18");
      if (aLblItem==null){
        createLabelItem("USER_LBL_18","Button 18","# Programmable button #18");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_18");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_18");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_18");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_18");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_18");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_18","Button 18");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_18");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_18");
      if (aParamItem==null){
        createParamItem("USER_PARAM_18");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_18");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #18");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb18TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C19BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_19 keys, refreshing pb19TxtField.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_19");
      if (aLblItem==null){
        createLabelItem("USER_LBL_19","Button 19","# Programmable button #19");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_19");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_19");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_19");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_19");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_19");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_19","Button 19");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_19");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_19");
      if (aParamItem==null){
        createParamItem("USER_PARAM_19");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_19");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #19");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb19TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C20BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_20 keys, refreshing pb20TxtField.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_20");
      if (aLblItem==null){
        createLabelItem("USER_LBL_20","Button 20","# Programmable button #20");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_20");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_20");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_20");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_20");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_20");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_20","Button 20");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_20");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_20");
      if (aParamItem==null){
        createParamItem("USER_PARAM_20");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_20");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #20");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb20TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C21BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_21 keys, refreshing pb21TxtField.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_21");
      if (aLblItem==null){
        createLabelItem("USER_LBL_21","Button 21","# Programmable button #21");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_21");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_21");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_21");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_21");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_21");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_21","Button 21");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_21");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_21");
      if (aParamItem==null){
        createParamItem("USER_PARAM_21");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_21");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #21");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb21TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
class C22BtnEH implements ActionListener {
    /**
     * Same flow for the USER_*_22 keys, refreshing pb22TxtField.
     */
    public void actionPerformed(ActionEvent e) {
      displayMessage();
      CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_22");
      if (aLblItem==null){
        createLabelItem("USER_LBL_22","Button 22","# Programmable button #22");
        aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_22");
      }
      CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_22");
      if (aFuncItem==null){
        createFunctionItem("USER_PGM_22");
        aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_22");
      }
      CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_22");
      if (aTipItem==null){
        createTooltipItem("USER_TXT_22","Button 22");
        aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_22");
      }
      CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_22");
      if (aParamItem==null){
        createParamItem("USER_PARAM_22");
        aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_22");
      }

      CProgButtonItem aItem = new CProgButtonItem(aLblItem,aFuncItem,aTipItem,aParamItem);
      aItem.setDescription("Programmable button #22");
      CButtonEditor aDialog = new CButtonEditor(itsFrame,aItem,false);
      aDialog.setModal(true);
      aDialog.setVisible(true);
      isEdited |= aItem.getIsEdited();
      if (aItem.getIsEdited()){
        itsConfigTbl.editItemInConfigTbl(aLblItem);
        itsConfigTbl.editItemInConfigTbl(aFuncItem);
        itsConfigTbl.editItemInConfigTbl(aTipItem);
        itsConfigTbl.editItemInConfigTbl(aParamItem);
        pb22TxtField.setText(aItem.getButtonFunction());
      }
    }
  }
	
	class C23BtnEH implements ActionListener
	{
		/**
		 * Same flow for the USER_*_23 keys, refreshing pb23TxtField.
		 */
		public void actionPerformed(ActionEvent e)
		{
			displayMessage();
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_23");
			if (aLblItem == null)
			{
				createLabelItem("USER_LBL_23", "Button 23", "# Programmable button #23");
				aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_23");
			}
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_23");
			if (aFuncItem == null)
			{
				createFunctionItem("USER_PGM_23");
				aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_23");
			}
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_23");
			if (aTipItem == null)
			{
				createTooltipItem("USER_TXT_23", "Button 23");
				aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_23");
			}
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_23");
			if (aParamItem == null)
			{
				createParamItem("USER_PARAM_23");
				aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_23");
			}
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #23");
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			if (aItem.getIsEdited() == true)
			{
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				pb23TxtField.setText(aItem.getButtonFunction());
			}
		}
	}

	class C24BtnEH implements ActionListener
	{
		/**
		 * Same flow for the USER_*_24 keys, refreshing pb24TxtField, the last programmable button.
		 */
		public void actionPerformed(ActionEvent e)
		{
			displayMessage();
			CConfigItem aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_24");
			if (aLblItem == null)
			{
				createLabelItem("USER_LBL_24", "Button 24", "# Programmable button #24");
				aLblItem = itsConfigTbl.getConfigTblItem("USER_LBL_24");
			}
			CConfigItem aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_24");
			if (aFuncItem == null)
			{
				createFunctionItem("USER_PGM_24");
				aFuncItem = itsConfigTbl.getConfigTblItem("USER_PGM_24");
			}
			CConfigItem aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_24");
			if (aTipItem == null)
			{
				createTooltipItem("USER_TXT_24", "Button 24");
				aTipItem = itsConfigTbl.getConfigTblItem("USER_TXT_24");
			}
			CConfigItem aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_24");
			if (aParamItem == null)
			{
				createParamItem("USER_PARAM_24");
				aParamItem = itsConfigTbl.getConfigTblItem("USER_PARAM_24");
			}
			CProgButtonItem aItem = new CProgButtonItem(aLblItem, aFuncItem, aTipItem, aParamItem);
			aItem.setDescription("Programmable button #24");
			CButtonEditor aDialog = new CButtonEditor(itsFrame, aItem, false);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			isEdited |= aItem.getIsEdited();
			if (aItem.getIsEdited() == true)
			{
				itsConfigTbl.editItemInConfigTbl(aLblItem);
				itsConfigTbl.editItemInConfigTbl(aFuncItem);
				itsConfigTbl.editItemInConfigTbl(aTipItem);
				itsConfigTbl.editItemInConfigTbl(aParamItem);
				pb24TxtField.setText(aItem.getButtonFunction());
			}
		}
	}
	
	class CMachNbrLenEH implements ActionListener
	{
		/**
		 * Writes "9999" when the box is checked and "99" when it is not. The next load reads
		 * "9999" as four-digit and "99" as not. Unlike the button handlers, it sets isEdited
		 * unconditionally, so the change is saved on OK.
		 */
		public void actionPerformed(ActionEvent e)
		{
			String aMachNbr = "99";
			if (extLenChkBox.isSelected() == true)
				aMachNbr = "9999";
			CConfigItem aItem = itsConfigTbl.getConfigTblItem("MAX_MACHINE_NBR");
			if (aItem != null)
			{
				aItem.setValue(aMachNbr);
				// Changing the value alone is not enough; the changed item is also passed back to
				// the table.
				itsConfigTbl.editItemInConfigTbl(aItem);
			}
			else
			{
				// If the key is still missing, it is created with the chosen value and added.
				aItem = new CConfigItem("MAX_MACHINE_NBR");
				aItem.setValue(aMachNbr);
				itsConfigTbl.addItemToConfigTbl(aItem);
			}
			isEdited = true;
		}
	}
	
	class CKeyComboEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// With no key selected (e.g. after the last one is deleted) there is nothing to show.
			if (keyCombo.getSelectedItem() == null)
			{
				// With no current item, later caret events and comment changes are not written to
				// any item.
				itsCurrentItem = null;
				return;
			}
			// Enabling happens on the first key chosen; nothing re-disables these widgets
			// afterwards.
			valueTxtField.setEnabled(true);
			browseButton.setEnabled(true);
			updateSecondaryTabSettings();
		}
	}
	
	class CAddLineBtnEH implements ActionListener
	{
		/**
		 * Opens the line editor on an empty line and appends the result to the end of the comment
		 * list.
		 */
		public void actionPerformed(ActionEvent e)
		{
			CCommentItem aLine = new CCommentItem();
			aLine.setLine("");
			CCommentLineEditor aEditor = new CCommentLineEditor(itsFrame, aLine);
			aEditor.setModal(true);
			aEditor.setVisible(true);
			String aStr = aLine.getLine();
			// A cancelled editor leaves the line empty (OK always gives a "#" line): nothing is added.
			if (aStr.compareTo("") == 0)
				return;
			// New lines always go after the existing ones; the up and down buttons can reorder
			// them.
			itsCommentsModel.addElement(aStr);
			// Copies the updated list into the current item so the table sees the new line.
			updateComment();
			isEdited = true;
		}
	}
	
	class CEditLineBtnEH implements ActionListener
	{
		/**
		 * Needs a selected line, which the button's enabling guarantees. The editor's line
		 * replaces the entry at the same index, and isEdited is raised without checking whether
		 * the text changed.
		 */
		public void actionPerformed(ActionEvent e)
		{
			CCommentItem aLine = new CCommentItem();
			aLine.setLine(commentsList.getSelectedValue().toString());
			CCommentLineEditor aEditor = new CCommentLineEditor(itsFrame, aLine);
			aEditor.setModal(true);
			aEditor.setVisible(true);
			// The index is read after the modal editor closes; the selection cannot change while
			// the editor is open.
			int aIndex = commentsList.getSelectedIndex();
			String aStr = aLine.getLine();
			itsCommentsModel.setElementAt(aStr, aIndex);
			updateComment();
			isEdited = true;
		}
	}
	
	class CDelLineBtnEH implements ActionListener
	{
		/**
		 * Removes the selected line, copies the list back into the current item and raises
		 * isEdited.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			itsCommentsModel.removeElementAt(aIndex);
			updateComment();
			isEdited = true;
		}
	}
	
	class CUpBtnEH implements ActionListener
	{
		/**
		 * Swaps the selected line with the one above and keeps it selected. For example, index 2
		 * is removed, reinserted at 1, and selection moves to 1. At index 0 nothing happens.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			if (aIndex > 0)
			{
				Object aObj = itsCommentsModel.remove(aIndex);
				itsCommentsModel.insertElementAt(aObj, aIndex - 1);
				commentsList.setSelectedIndex(aIndex - 1);
				updateComment();
				isEdited = true;
			}
		}
	}
	
	class CDownBtnEH implements ActionListener
	{
		/**
		 * Moves the selected line down one place. With three lines, index 1 moves to 2; index 2 is
		 * already last, since 2 < 2 fails, so nothing changes.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = commentsList.getSelectedIndex();
			if (aIndex < (itsCommentsModel.size() - 1))
			{
				Object aObj = itsCommentsModel.remove(aIndex);
				itsCommentsModel.insertElementAt(aObj, aIndex + 1);
				commentsList.setSelectedIndex(aIndex + 1);
				updateComment();
				isEdited = true;
			}
		}
	}
	
	class CAddBtnEH implements ActionListener
	{
		/**
		 * Starts a new item with key "KEY", an empty value and the blank-line flag, and opens it
		 * in a modal CItemEditor with mode 1 and the flag true.
		 */
		public void actionPerformed(ActionEvent e)
		{
			CConfigItem aItem = new CConfigItem();
			aItem.setKey("KEY");
			aItem.setValue("");
			aItem.setBlankLine(true);
			CItemEditor aDialog = new CItemEditor(itsFrame, aItem, 1, true);
			aDialog.setModal(true);
			aDialog.setVisible(true);
			
			// A cancelled editor adds nothing. The combo gets the new entry only when the table
			// accepts it, so the key list and the table stay in step.
			boolean isAdded = aItem.getIsEdited() && itsConfigTbl.addItemToConfigTbl(aItem);
			if (isAdded)
			{
				isEdited = true;
				itsKeyModel.addElement(aItem);
				// Refreshes the combo so the appended entry appears at once.
				keyCombo.updateUI();
			}
		}
	}
	
	class CDelBtnEH implements ActionListener
	{
		/**
		 * Does nothing when no key is selected. Otherwise it removes the entry from the combo and
		 * deletes its key from the table.
		 */
		public void actionPerformed(ActionEvent e)
		{
			int aIndex = keyCombo.getSelectedIndex();
			if (aIndex >= 0)
			{
				// The key is read before the removal, because removing the selected entry changes
				// the selection.
				String aKey = ((CConfigItem)keyCombo.getSelectedItem()).getKey();
				// DefaultComboBoxModel moves the selection off the removed entry: to the previous
				// one, or to the next one when the removed entry is first. With [A, B, C],
				// removing B selects A, removing A selects B, and removing a lone entry selects
				// nothing. CKeyComboEH then loads the new selection or clears itsCurrentItem.
				itsKeyModel.removeElementAt(aIndex);
				tabPane.updateUI();
				// Deletion from the table happens after the combo update, so the neighbour loaded
				// above is already the current item.
				itsConfigTbl.deleteItemFromConfigTbl(aKey);
				isEdited = true;
			}
		}
	}
} // End class CPropertiesDialog
