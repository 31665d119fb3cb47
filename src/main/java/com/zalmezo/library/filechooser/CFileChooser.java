package com.zalmezo.library.filechooser;

import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CShape;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/***********************************************************************************************************************
* 
* <p>Title: CFileChooser</p>
* 
* <p>Description: 
* This class extends the <code>JFileChooser</code> class and provides an enhanced file chooser
* dialog for loading and saving files.  The file chooser dialog maintains a list of recent
* files and provides a tab for clearing the list.  The
* list of files is kept in the data manager object that the initiator of the dialog
* must create and provide to the <code>CFileChooser</code> constructor.  The file filter tab
* provides the ability to add new file filters to the list, remove a filter, and to pick a new
* default filter.</p>
*
* @see CFileChooserDataMgr
* @see JFileChooser
*
**********************************************************************************************************************/
public class CFileChooser extends JFileChooser
{
	/** Version ID */
	private static final long serialVersionUID = 4038322415438396819L;
	
	/** Parent frame reference */
	private JFrame                   itsFrame;

// Data Members
	/** Reference to the data manager that needs to be provided by the caller. */
	private CFileChooserDataMgr     itsDataMgr;
	/** Reference to the list of files maintained by the manger: <code>Vector<File></code> */
	private Vector<File>            itsLastFiles;
	/** Reference to the tabbed panel **/
	private JTabbedPane tabPane = new JTabbedPane();
	/** Reference to outer panel for tab one **/
	private CPanelWidget tabPanel1 = new CPanelWidget();
	/**
	 * Outer panel of the second tab. Each tab panel holds a north panel and a center panel,
	 * numbered to match the tab.
	 */
	private CPanelWidget tabPanel2 = new CPanelWidget();	
	private CPanelWidget northPanel1 = new CPanelWidget();
	private CPanelWidget northPanel2 = new CPanelWidget();
	private CPanelWidget centerPanel1 = new CPanelWidget();
	private CPanelWidget centerPanel2 = new CPanelWidget();
	
	/**
	 * Shows the File objects of itsLastFiles. The mouse and selection handlers cast the selected
	 * value back to File.
	 */
	private CListWidget lastFilesList   = new CListWidget();
	private CTextFieldWidget filterTxtField = new CTextFieldWidget();
	private CButtonWidget clearButton   = new CButtonWidget("Clear Files");
	private CButtonWidget addButton = new CButtonWidget("Add Above Filter");
	private CButtonWidget removeButton = new CButtonWidget("Remove Current Filter");
	private CButtonWidget defaultButton = new CButtonWidget("Set Current Filter Default"); 
	private CLabelWidget filterLbl = new CLabelWidget("File extension filter:  ");
	private CLabelWidget aExampleLbl = new CLabelWidget(" (e.g., acl)");
	
	/**
	 * Default filter string, kept here until approveSelection hands it to the data manager. Loaded
	 * from the manager in setupAccessoryPanel and changed by CDefaultEH.
	 */
	private String itsDefault;

/***********************************************************************************************************************
*
* <p>Method: CFileChooser</p> 
* 
* <p>Description: Constructor for the file chooser dialog.</p>
*
* @param theCurrentDirectory a directory as a <code>String</code> to open the file chooser dialog in
* @param theMgr the <code>CFileChooserDataMgr</code> object used by the dialog
* 
**********************************************************************************************************************/
	public CFileChooser(String theCurrentDirectory, CFileChooserDataMgr theMgr)
	{
		super(theCurrentDirectory);
		// The accessory panel is not built here. Only updateDataMgr builds it, so the tabs stay
		// hidden until that is called.
		itsDataMgr = theMgr;		
		try {
			// Any exception from jbInit is printed and construction still completes.
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
/***********************************************************************************************************************
*
* <p>Method: CFileChooser</p>
* 
* <p>Description: Constructor for the file chooser dialog.</p>
*
* @param theCurrentDirectory a directory as a <code>File</code> to open the file chooser dialog in 
* @param theMgr the <code>CFileChooserDataMgr</code> object used by the dialog
* 
**********************************************************************************************************************/
	public CFileChooser(File theCurrentDirectory, CFileChooserDataMgr theMgr)
	{
		super(theCurrentDirectory);
		itsDataMgr = theMgr;		
		try {
			jbInit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

/***********************************************************************************************************************
*
* <p>Method: CFileChooser</p>
* 
* <p>Description: Constructor for the file chooser dialog.</p>
*
* @param theDir a directory as a <code>String</code> to open the file chooser in 
* 
**********************************************************************************************************************/
	public CFileChooser(String theDir)
	{
		// These constructors leave itsDataMgr null, so approveSelection passes nothing on. They
		// also set no preferred size.
		super(theDir);
		setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
		registerListeners();
	}
	
	
/***********************************************************************************************************************
*
* <p>Method: CFileChooser</p>
* 
* <p>Description: Constructor for the file chooser dialog.</p>
*
* @param theDir a directory as a <code>File</code> to open the file chooser in 
* 
**********************************************************************************************************************/
	public CFileChooser(File theDir)
	{
		super(theDir);
		setBorder(BorderFactory.createEmptyBorder(15, 15, 10, 15));
		registerListeners();
	}
	
/***********************************************************************************************************************
*
* <p>Method: setFrame</p>
* 
* <p>Description: Sets the parent frame reference. </p>
* 
* @param theFrame frame reference for calling frame to be set.
*
**********************************************************************************************************************/	
	public void setFrame(JFrame theFrame)
	{
		// Must be set before the default button is used, because CDefaultEH reads this frame's
		// title. It is also the parent of every message box.
		itsFrame = theFrame;
	}

/***********************************************************************************************************************
*
* <p>Method: getDataMgr</p> 
* 
* <p>Description: Gets the data manager object reference for the dialog. </p>
* 
*
* @return the data manager object reference used by the dialog
*
**********************************************************************************************************************/
	public CFileChooserDataMgr getDataMgr()
	{
		return itsDataMgr;
	}
	
/***********************************************************************************************************************
*
* <p>Method: updateDataMgr</p>
* 
* <p>Description: Sets a new data manager and rebuilds the accessory panel of
* 							the <code>CFileChooser</code> from its data. </p>
* 
* @param theMgr the new <code>CFileChooserDataMgr</code> object from which the dialog created
* 
**********************************************************************************************************************/
	public void updateDataMgr(CFileChooserDataMgr theMgr)
	{
		itsDataMgr = theMgr;
		// theMgr must not be null, since setupAccessoryPanel reads from it straight away.
		setupAccessoryPanel();
	}
	
/***********************************************************************************************************************
*
* <p>Method: approveSelection</p>
* 
* <p>Description: Overrides the method by the same name in the super class. After the
* 							selection is approved, the current filter, the default filter and the
* 							list of last files are passed to the data manager. </p>
* 
**********************************************************************************************************************/
	public void approveSelection()
	{
		super.approveSelection();
		if (itsDataMgr != null)
		{
			try
			{
				CMyFileFilter aFilter;
				itsDataMgr.setDefaultFilter(itsDefault);
				// itsLastFiles is the manager's own vector from getLast5Files, so this hands back
				// the same object. Clear Files has already changed it in place.
				itsDataMgr.setLast5Files(itsLastFiles);
				// The accept-all filter, or any filter that is not a CMyFileFilter, fails this
				// cast. The current filter then does not reach the manager.
				aFilter = (CMyFileFilter)getFileFilter();
				itsDataMgr.setCurrentFilter(aFilter.getFilterString());
			}
			catch (ClassCastException aErr)
			{
				// the selected filter is not a CMyFileFilter; the current filter is not passed to the data manager
			}
		}
	}

/***********************************************************************************************************************
*
* <p>Method: jbInit</p>
* 
* <p>Description: Sets the size and border of the <code>CFileChooser</code>. </p>
* 
*@throws Exception the constructor expects and throws a default exception if error occurs 
* 
**********************************************************************************************************************/
	private void jbInit() throws Exception
	{
		// dimension of the dialog working area dialog
		setPreferredSize(new Dimension(750, 450));
		// Margin of 10 px on top, left and right and 15 px at the bottom. This replaces any border
		// set earlier.
		setBorder(BorderFactory.createEmptyBorder(10, 10, 15, 10));
		// The accessory widgets are reused by every rebuild, so their listeners are added once.
		registerListeners();
	}
	

/***********************************************************************************************************************
*
* <p>Method: setupAccessoryPanel</p>
*
* <p>Description: Builds the accessory panel with the tab for the last files list and
* 							the tab for adding, removing and picking the default file filter.</p>
* 
* 
**********************************************************************************************************************/
	private void setupAccessoryPanel()
	{
		// itsDataMgr must be non-null here.
		itsDefault = itsDataMgr.getDefaultFilter();	
		
		// allocate components for the last 5 files list dialog and then the change filter dialog
		CPanelWidget aAccessory = new CPanelWidget(); // temp. holder
		aAccessory.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		aAccessory.setLayout(new FlowLayout());
		
		// This is the manager's vector itself, not a copy. Clearing or changing it here changes
		// the manager's data.
		itsLastFiles = itsDataMgr.getLast5Files();
	
		tabPane.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		// tabPane is a field and is reused on every rebuild. Only the outer accessory panel is new
		// each time.
		aAccessory.add(tabPane);
		// The first tab must be added before the second, because the second is inserted at index
		// 1, which needs a tab at index 0.
		setupFirstTab();
		setupSecondTab();
		
		// If the manager has no last-files vector, the list keeps whatever model it had before.
		setupLastFilesListBox();
		
		// add the accessory panel 
		setAccessory(aAccessory);

	}
	
	/**
	 * Called once, from jbInit or a directory-only constructor. The list gets one handler for clicks and a separate one for
	 * selection changes.
	 */
	private void registerListeners()
	{
		clearButton.addActionListener(new CClearEH());
		addButton.addActionListener(new CAddFilterEH());
		removeButton.addActionListener(new CRemoveEH());
		lastFilesList.addMouseListener(new CLastFilesListEH());
		lastFilesList.addListSelectionListener(new CLastFilesListEH());
		defaultButton.addActionListener(new CDefaultEH());
		filterTxtField.addCaretListener(new CTextFieldEH());
	}
	
	
	private void setupFirstTab()
	{
		tabPanel1.setLayout(new BorderLayout(5, 5));
		tabPanel1.add(northPanel1, BorderLayout.NORTH);
		tabPanel1.add(centerPanel1, BorderLayout.CENTER);
		
		northPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
		
		northPanel1.setBorder(new EmptyBorder(35, 10, 10, 5));
		clearButton.setPreferredSize(new Dimension(100, 25));
		clearButton.setMnemonic('C');
		northPanel1.add(clearButton);
		
		centerPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 15));
		lastFilesList.setPreferredSize(new Dimension(250,125));
		lastFilesList.setBorder(new BevelBorder(BevelBorder.LOWERED));	
		centerPanel1.add(lastFilesList);
		
		// Inserted at index 0 so that setTitleAt(0) below names this tab.
		tabPane.add(tabPanel1,0);
		String aTabTitle = "Last 5 Files";
		tabPane.setTitleAt(0, aTabTitle);
	}
	
	private void setupSecondTab()
	{
		tabPanel2.setLayout(new BorderLayout(5, 5));
		tabPanel2.add(northPanel2, BorderLayout.NORTH);
		tabPanel2.add(centerPanel2, BorderLayout.CENTER);
		
		northPanel2.setLayout(new FlowLayout());
		northPanel2.setBorder(new EmptyBorder(12, 8, 5, 5));
		filterTxtField.setPreferredSize(new Dimension(50, 25));
		northPanel2.add(filterLbl);
		northPanel2.add(filterTxtField);
		northPanel2.add(aExampleLbl);
		
		// No layout manager, so the setBounds rectangles below place the buttons in absolute
		// pixels.
		centerPanel2.setLayout(null);
		// Stays disabled until the first caret event in the filter text field.
		addButton.setEnabled(false);
		addButton.setBounds(new Rectangle(30, 10, 200, 25));
		centerPanel2.add(addButton);
		
		// A 2 px high strip placed between the add button (y 10 to 35) and the remove button (y
		// 70).
		CShape aLine = new CShape();
		aLine.setBounds(new Rectangle(45, 50, 170,2));
		centerPanel2.add(aLine);
		
		removeButton.setBounds(new Rectangle(30, 70, 200,25));
		centerPanel2.add(removeButton);
		
		defaultButton.setBounds(new Rectangle(30, 105, 200, 25));
		centerPanel2.add(defaultButton);
		
		
		// Index 1 exists only because setupFirstTab has already added tab 0.
		tabPane.add(tabPanel2,1);
		String aTab2Title = "Change Filters";
		tabPane.setTitleAt(1, aTab2Title);
	}
	
	private void setupLastFilesListBox()
	{
		// add the last files to the list
		if (itsLastFiles != null)
		{
			DefaultListModel aModel = new DefaultListModel();
			for (int i=0; i<itsLastFiles.size(); i++)
			{
				// Elements are added in vector order, so the oldest file is at the top.
				aModel.addElement(itsLastFiles.get(i));
			}
			
			lastFilesList.setModel(aModel);
			clearButton.setEnabled(true);
		}
		else
			return;
	}

	class CClearEH implements ActionListener
	{

		public void actionPerformed(ActionEvent e)
		{
			((DefaultListModel)lastFilesList.getModel()).clear();
			clearButton.setEnabled(false);
			// This also empties the manager's vector, because itsLastFiles shares it.
			if (itsLastFiles != null)
				itsLastFiles.clear();
		}
		
	}

	/***************************************
	 * Inner class to add a new filter
	 ***************************************/
	class CAddFilterEH implements ActionListener
	{
	
		public void actionPerformed(ActionEvent e)
		{
			// Normalizes the typed text. For example ".nc" becomes "nc", "*.nc" becomes "nc",
			// "nc." becomes "nc.*" and ".nc." becomes "nc.*". The tests read the original text,
			// not the buffer. Empty text does nothing.
			String aStr = filterTxtField.getText();
			StringBuffer aBuffer = new StringBuffer(aStr);
			if (aStr.length() > 0)
			{
				if (aStr.startsWith("."))
					aBuffer.deleteCharAt(0);	
				else if (aStr.startsWith("*."))
					aBuffer.delete(0,2);
			
				if (aStr.endsWith("."))
					aBuffer.append("*");
			
				// pick off the characters
				String aExt = aBuffer.toString();

				// The duplicate check is an exact, case-sensitive comparison against the
				// extensions held by the manager.
				boolean isExist = false;
				ArrayList<String> aTmpList = new ArrayList<String>();
				// aTmpList is the manager's own filter list.
				aTmpList = itsDataMgr.getFilterList();
				for (int i=0; i<aTmpList.size();i++)
				{
					if (aTmpList.get(i).equals(aExt))
					{
						isExist = true;
						break;
					}
				}
						
				if (isExist)
				{
					CMessageBox.informationalMessageOK(itsFrame, "Filter already exists.", "File Chooser Message");
					return;
				}
				else
				{
					// otherwise add the filter type
					CMyFileFilter aFilter = new CMyFileFilter();
					// addExtension adds the dot, so the filter string becomes ".nc" while the
					// manager stores "nc".
					aFilter.addExtension(aExt);
					// For "nc" this gives the description "nc Files ( *.nc )".
					aFilter.addDescriptionDetailed(aExt);
					setFileFilter(aFilter);
					// The manager stores the extension without the dot.
					itsDataMgr.addFilterTolist(aExt);
				}
			}
				
		
		}
		
	}
	
	/***************************************
	 * Inner class to remove a file filter
	 ***************************************/
	class CRemoveEH implements ActionListener
	{
	
		public void actionPerformed(ActionEvent e)
		{
			String aMsg = "This will remove the filter shown in the 'Files of Type' combo box \n" +
            "below (cannot remove the first filter in the list)";
			
			// Every reply other than Cancel goes on to remove the filter, unless it is the accept-all filter.
			int aVal = CMessageBox.informationalMessageOK_Cancel(itsFrame, aMsg, "File Chooser Message");
			if (aVal != JOptionPane.CANCEL_OPTION && getFileFilter() instanceof CMyFileFilter)
			{
				CMyFileFilter aFilter = (CMyFileFilter)getFileFilter();
				removeChoosableFileFilter(aFilter);
				// The filter string carries a leading dot but the manager's list does not.
				// removeFilter retries without the first character to cover that.
				itsDataMgr.removeFilter(aFilter.getFilterString());
			}
		}
	
	}

	
	/***************************************
	 * Inner class to listen for text being
	 * entered in the new define filter box
	 ***************************************/		
	class CTextFieldEH implements CaretListener
	{
		
		public void caretUpdate(CaretEvent e)
		{
			// Any caret move enables the button, even in an empty field. CAddFilterEH ignores
			// empty text.
			addButton.setEnabled(true);
		}
	
	}
	
	/***************************************
	 * Inner class to listen for selections
	 * of files on the last file list box
	 ***************************************/		
	class CLastFilesListEH extends MouseAdapter implements ListSelectionListener
	{
		public void mouseClicked(MouseEvent e)
		{
			// With nothing selected, this passes null to setSelectedFile.
			setSelectedFile((File)lastFilesList.getSelectedValue());
			if (e.getClickCount() == 2)
			{
				// A double click approves at once, which also passes the filters and the last
				// files to the manager.
				approveSelection();
			}
		}
		
		public void valueChanged(ListSelectionEvent e)
		{
			setSelectedFile((File)lastFilesList.getSelectedValue());
		}
	}
	
	
	/*****************************************************************
	 * Inner class to act as a listener for the setting a new default
	 * file filter
	 *****************************************************************/		
	class CDefaultEH implements ActionListener
	{
	
		public void actionPerformed(ActionEvent e)
		{
			int aReply;
			String aMsg2 = "The filter shown below in the 'Files of type' combo box\n will be the " +
							"new default filter";
			
			// The dialog title comes from itsFrame, so setFrame must have been called.
			aReply = CMessageBox.informationalMessageOK_Cancel(itsFrame, aMsg2, itsFrame.getTitle());
			if (aReply == JOptionPane.OK_OPTION)
			{
				CMyFileFilter aFilter = (CMyFileFilter)getFileFilter();
				// Only kept locally. The manager gets it on the next approveSelection.
				itsDefault = aFilter.getFilterString();
			}

		}
	}

}
