package com.zalmezo.library.fileselector;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.file_system.CFileSystemWidget;
import com.zalmezo.library.file_system.IFSWidgetOwner;
import com.zalmezo.library.file_utils.CDetermineFileType;
import com.zalmezo.library.sort.CGenericSort;
import com.zalmezo.library.sort.CGenericSort_ListModel;
import com.zalmezo.library.sort.CSort;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

public class CFileSelector extends JPanel implements IFSWidgetOwner
{
	private static final long serialVersionUID = 7003491832920629312L;
	public static final int SINGLE =1;
	public static final int MULTIPLE =2;
	
	private int itsMaxSelected =1000;
	private boolean isAddAll =true;
	private boolean isRemoveAll =true;
	private DefaultComboBoxModel itsFilters;
	private CGenericSort_ListModel itsFilesModel; 
	private DefaultListModel itsSelectedModel; 
	private JFrame itsFrame;
	private IFileSelectorOwner itsOwner;
	
	private CPanelWidget northPanel = new CPanelWidget();
	private CFileSystemWidget directoryFS = new CFileSystemWidget();
	private JScrollPane filesScrollPane = new JScrollPane();
	private CListWidget filesList = new CListWidget();
	private CLabelWidget fileSystemLbl = new CLabelWidget();
	private CLabelWidget fileslbl = new CLabelWidget();
	private CButtonWidget addButton = new CButtonWidget();
	private CButtonWidget removeButton = new CButtonWidget();
	private JScrollPane selectedScrollPane = new JScrollPane();
	private CListWidget selectedList = new CListWidget();
	private CLabelWidget selectedLbl = new CLabelWidget();
	
	private CPanelWidget southPanel = new CPanelWidget();
	private CPanelWidget south1Panel = new CPanelWidget();
	private CPanelWidget south2Panel = new CPanelWidget();
	private CPanelWidget south3Panel = new CPanelWidget();
	CPanelWidget filtersPanel = new CPanelWidget();
	private CLabelWidget filtersLbl = new CLabelWidget();
	private CComboBoxWidget filtersCombo = new CComboBoxWidget();
	private CButtonWidget addAllButton = new CButtonWidget();
	private CButtonWidget removeAllButton = new CButtonWidget();
	
	static String sIconPath = MySystem.sZalmezoIconPath;

	// constructor
	public CFileSelector(boolean theAddAll, boolean theRemoveAll)
	{
		isAddAll =theAddAll;
		isRemoveAll =theRemoveAll;
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
		initializePanel();
	}//constructor
	
	/**
	 * Exceptions thrown here are only printed by the constructor, and initializePanel still runs
	 * on a partly built panel.
	 */
	private void jbInit() throws Exception
	{
		Border scrollBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(),
				BorderFactory.createEmptyBorder(2, 2, 2, 2));		
		this.setSize(new Dimension(515, 455));
		this.setLayout(new BorderLayout());
		removeButton.setEnabled(false);
		filtersCombo.setBorder(BorderFactory.createLoweredBevelBorder());
	
	// -------------------------- North Section --------------------------		
		this.add(northPanel, BorderLayout.NORTH);
		BoxLayout aNorthLO = new BoxLayout(northPanel, BoxLayout.PAGE_AXIS);
		northPanel.setLayout(aNorthLO);
		//create label for directory and file system listbox
		fileSystemLbl.setText("File System:");
		FlowLayout aNorthFLO = new FlowLayout(FlowLayout.LEADING, 5, 5);
		CPanelWidget aNorthLblPanel = new CPanelWidget();
		aNorthLblPanel.setLayout(aNorthFLO);
		aNorthLblPanel.add(fileSystemLbl);
		//	******** Add Final Panels ****************
		// Add the directory/file system panel
		northPanel.add(aNorthLblPanel);
		northPanel.add(Box.createVerticalStrut(5));
		northPanel.add(directoryFS, null);
		
	// ------------------------- South Panel -----------------------	
		this.add(southPanel, BorderLayout.CENTER);
		Border aSouthBorder =BorderFactory.createEmptyBorder(3, 10, 5, 5);
		southPanel.setBorder(aSouthBorder);
		southPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 7, 0));
		// the panel is for layout clarity and scaling
		filesScrollPane.setPreferredSize(new Dimension(160, 155));
		filesScrollPane.setMaximumSize(new Dimension(160, 155));
	// ------------------  South-1 Files in Directory List  -------------------------
		BoxLayout aSouthLO = new BoxLayout(south1Panel, BoxLayout.PAGE_AXIS);
		south1Panel.setLayout(aSouthLO);
		//create label for directory and file system listbox
		fileslbl.setText("Files in Directory:");
		// we add the label to a panel so its can be scaled and positioned
		CPanelWidget aSouth1LblPanel = new CPanelWidget();
		FlowLayout aSouth1FLO = new FlowLayout(FlowLayout.LEADING);
		aSouth1LblPanel.setLayout(aSouth1FLO);
		aSouth1LblPanel.add(fileslbl);
		//	******** Add Final Panels ****************
		// add all three components to south1Panel
		filesScrollPane.setBorder(scrollBorder);
		filesScrollPane.getViewport().add(filesList);
		south1Panel.add(Box.createVerticalStrut(5));
		south1Panel.add(aSouth1LblPanel);
		south1Panel.add(Box.createVerticalStrut(5));
		south1Panel.add(filesScrollPane);
		
	// ------------------  South-2 Action Buttons  -------------------------
		south2Panel.setLayout(new GridLayout(4, 1, 5, 6));
		south2Panel.setPreferredSize(new Dimension(110, 135));
		Border aSouth2Border =BorderFactory.createEmptyBorder(5,3,5,3);
		south2Panel.setBorder(aSouth2Border);
		//create the mnemonics for hot keys
		addButton.setMnemonic('A');
		addButton.setHorizontalTextPosition(SwingConstants.LEADING);
		addAllButton.setText("Add All");
		addAllButton.setHorizontalTextPosition(SwingConstants.LEADING);
		removeAllButton.setText("Rmv All");
		removeButton.setMnemonic('R');
		addButton.setText("Add");
		removeButton.setText("Rmv");
		// set initial state
		addAllButton.setEnabled(isAddAll);
		// Both remove buttons start disabled because the selected list is empty until the first
		// add.
		removeAllButton.setEnabled(false);
		//	******** Add Final Panels ****************
		south2Panel.add(addButton);
		south2Panel.add(addAllButton);
		south2Panel.add(removeButton);
		south2Panel.add(removeAllButton);
		
	// ------------- South-3  The Selected list and Filter ----------
		BoxLayout aSouth3LO = new BoxLayout(south3Panel, BoxLayout.PAGE_AXIS);
		south3Panel.setLayout(aSouth3LO);
		//create label for directory and file system listbox
		selectedLbl.setText("Selected Files:");
		// we add the label to a panel so its can be scaled and positioned
		CPanelWidget aSouth3LblPanel = new CPanelWidget();
		FlowLayout aSouth3FL0 = new FlowLayout(FlowLayout.LEADING, 0, 5);
		aSouth3LblPanel.setLayout(aSouth3FL0);
		aSouth3LblPanel.add(selectedLbl);
		//	******** Add Final Components to Panels ****************
		selectedScrollPane.setBorder(scrollBorder);
		selectedScrollPane.getViewport().add(selectedList);
		selectedScrollPane.setPreferredSize(new Dimension(165, 100));
		// add all components to south3Panel
		south3Panel.add(aSouth3LblPanel);
		south3Panel.add(Box.createVerticalStrut(5));
		south3Panel.add(selectedScrollPane);
		south3Panel.add(Box.createVerticalStrut(7));
		south3Panel.add(filtersPanel);
		//	******* Finalize the Filters panel ********
		filtersPanel.setPreferredSize(new Dimension(165, 50));
		filtersPanel.add(filtersLbl);
		filtersPanel.add(filtersCombo);
		filtersPanel.setLayout(null);
		// initialize filters label and combo
		filtersLbl.setText("Filter By:");
		filtersLbl.setBounds(new Rectangle(5, 0, 75, 24));
		filtersCombo.setMaximumRowCount(10);
		filtersCombo.setBounds(new Rectangle(5, 25, 130, 25));
		
		southPanel.add(south1Panel);
		southPanel.add(south2Panel);
		southPanel.add(south3Panel);

		setupButtonIcons();
	}//jbInit
	
	// look for specific button UIs
	// we have different icons for different look and feels
	private void setupButtonIcons()
	{
		// The icon set is chosen once, from the look and feel installed when the panel is built.
		// Changing the look and feel later keeps the old icons.
		ImageIcon aIcon =null;
		String aUI =getUI().toString();
		if (aUI.contains("synth")) {
			aIcon =new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, "btn_add24_synth.png"));
			addButton.setIcon(aIcon);
			aIcon =new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, "btn_rmv24_synth.png"));
			removeButton.setIcon(aIcon);		
			aIcon =new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, "btn_addAll24_synth.png"));
			addAllButton.setIcon(aIcon);
			aIcon =new ImageIcon( MySystem.concatenateFileSpecs(sIconPath, "btn_rmvAll24_synth.png"));
			removeAllButton.setIcon(aIcon);
			} else {
			aIcon =new ImageIcon (MySystem.concatenateFileSpecs(sIconPath, "btn_add24.png"));
			addButton.setIcon(aIcon);
			aIcon =new ImageIcon (MySystem.concatenateFileSpecs(sIconPath, "btn_rmv24.png"));
			removeButton.setIcon(aIcon);
			aIcon =new ImageIcon (MySystem.concatenateFileSpecs(sIconPath, "btn_addAll24.png"));
			addAllButton.setIcon(aIcon);
			aIcon =new ImageIcon (MySystem.concatenateFileSpecs(sIconPath, "btn_rmvAll24.png"));
			removeAllButton.setIcon(aIcon);			
		}
	}//setupButtonIcons

	/**
	 * The models must exist before directoryFS gets its owner. A directory update calls
	 * filterTheFiles, which reads itsFilters and itsFilesModel.
	 */
	private void initializePanel()
	{
		setupFilterCombo();
		setupFilesList();
		setupSelectedList();
		registerListeners();
		directoryFS.setOwner(this);  		// catch updates in file system widget
	}//initializePanel
	
// ------------------------------------ P U B L I C -------------------------------------


	// the Add All button setting can be applied externally after initialization
	public void updateFileSelector()
	{
		// enableAddAllButton only stores the flag. This call is what applies it to the button.
		addAllButton.setEnabled(isAddAll);
	}//updateFileSelector
	
	// optional maximum amount of files the user can select
	public void setMaxSelectedFiles(int theVal)
	{
		// This takes effect the next time manageAddAndFilesList runs. A value of 0 or less
		// disables both add buttons whenever that method runs.
		itsMaxSelected =theVal;
}//setMaxSelectedFiles

	public void enableAddAllButton(boolean theVal)
	{
		isAddAll =theVal;
	}//enableAddAllButton
	
	// if we don't want to let user remove all files
	public void enableRemoveAllButton(boolean theVal)
	{
		isRemoveAll =theVal;
	}//enableRemoveAllButton
	
	public void addFilters(String[] theFilters)
	{
		addFiltersToList(theFilters);
	}//addFilters
	
	public void addFilters(ArrayList<String> theFilters)
	{
		addFiltersToList(theFilters);
	}//addFilters
	
	// this method allows the user to add a single filter
	public void addFilter(String theFilter)
	{
		String [] aFilters = {theFilter};
		addFiltersToList(aFilters);
	}//addFilter
	
	// remove all filters, including the All Files default
	public void removeFilters()
	{
		itsFilters.removeAllElements();
	}//removeFilters
	
	// for external users of this components wanting to set a default filter
	public void setDefaultFilter(String theFilter)
	{
		for (int i =0; i < itsFilters.getSize(); i++)  {
			String aStr = ((CFilterItem) itsFilters.getElementAt(i)).getFilter();
			if (aStr.compareTo(theFilter) == 0) {
				filtersCombo.setSelectedIndex(i);
				break;
			}
		}
	}//setDefaultFilter

	// if we want the user to only be able to select one file
	public void setSingleSelection(boolean theVal)
	{
		if (theVal)  {
			filesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		} else {
			filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}//if
	}//setSingleSelection

	// - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - -
	// implementation of file selection system widget update
	// this is called from the file selection widget
	public void notifyOwnwerOfUpdate(String thePath)
	{
		// Called by directoryFS whenever its path changes. The files list is refilled for that
		// directory with the current filter.
		filterTheFiles(new File(thePath));
	}//notifyOwnerOfUpdate
	
	// for external developers using this component
	public void setInitialDirectory(File theDir)
	{
		directoryFS.setInitialPath(theDir);
		// Lists theDir immediately with the current filter.
		filterTheFiles(theDir);
	}//setInitialDirectory
	
	public void clearSelectedList()
	{
		itsSelectedModel.clear();
		manageRemoveAndSelectedList();
	}//clearSelectList

	// frame used as the parent of message boxes from this component
		public void setFrame(JFrame theFrame)
	{
		itsFrame =theFrame;
	}//setFrame
		
	public CFileSystemWidget getFileSystemWidget()
	{
		return directoryFS;
	}//getFileSystemWidget

	/**
	 * An owner must be set before any add or remove. The add and remove handlers call it without a
	 * null check.
	 */
	public void setOwner(IFileSelectorOwner theOwner)
	{
		itsOwner =theOwner;
	}//setOwner

	//--------------------------------- P R I V A T E ----------------------------------------
	//register the eventhandlers that handle the events
	// whose code follows
	private void registerListeners()
	{
		addButton.addActionListener(new CAddButtonEH());
		removeButton.addActionListener(new CRemoveButtonEH());
		addAllButton.addActionListener(new CAddAllButtonEH());
		removeAllButton.addActionListener(new CRemoveAllButtonEH());
		filesList.addMouseListener(new CFilesListEH());
		selectedList.addMouseListener(new CSelectedListEH());
		filtersCombo.addActionListener(new CFiltersEH());
	}//registerListeners

	// create a list model and set the listbox to accept the model
	private void setupFilesList()
	{
		itsFilesModel = new CGenericSort_ListModel(new CSort());
		filesList.setModel(itsFilesModel);
		filesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		filesList.setSelectedIndex(0);
	}//setupFilesList
	
	// setup the selected list
	private void setupSelectedList()
	{
		itsSelectedModel = new DefaultListModel<>();
		selectedList.setModel(itsSelectedModel);
		selectedList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);		
	}//setupSelectedList
	
	//create a file filter model and add it to the filters combo
	private void setupFilterCombo()
	{
		// Index 0 holds the All Files entry until removeFilters is called.
		itsFilters = new DefaultComboBoxModel<>();
		// add default to show all files
		itsFilters.addElement(new CFilterItem(""));
		filtersCombo.setModel(itsFilters);
	}//setupFilterCombo

	private void addFiltersToList(String[] theFilters)
	{
		// New filters are sorted among themselves and then appended after the existing entries, so
		// All Files stays at index 0.
		CGenericSort aFilters = new CGenericSort(new CSort());

		for (int i =0; i < theFilters.length; i++) {
			CFilterItem aItem = new CFilterItem(theFilters[i]);
			aFilters.addElement(aItem);
		}
		aFilters.sort();
		for (int i =0; i < aFilters.size(); i++) {
			itsFilters.addElement(aFilters.get(i));
		}
		
		// makes All Files the default setting
		filtersCombo.setSelectedIndex(0);
	}//addFiltersToList
	
	/**
	 * Unlike the array version, these filters are appended in the given order without sorting.
	 */
	private void addFiltersToList(ArrayList<String> theFilters)
	{
		for (int i =0; i < theFilters.size(); i++) {
			CFilterItem aItem = new CFilterItem(theFilters.get(i));
			itsFilters.addElement(aItem);
		}
		// makes All Files the default setting
		filtersCombo.setSelectedIndex(0);
	}//addFiltersToList

	private void filterTheFiles(File theDir)
	{
		// If listFiles returns null, for example for a path that is not a directory, the files
		// list keeps its previous contents.
		File[] aFiles = theDir.listFiles();
		// With no filters there is no selected item to read, so the list is left unchanged.
		if (itsFilters.getSize() > 0) {
			if (aFiles != null) {
				itsFilesModel.clear();
				CDetermineFileType aComparator = new CDetermineFileType();
				CFilterItem aFilter = (CFilterItem) filtersCombo.getSelectedItem();
				for (int i =0; i < aFiles.length; i++) {
					// Directories and other non-file entries are never listed.
					if (aFiles[i].isFile()) {
						// add user created object to GUI listbox
						CFileItem aItem = new CFileItem(aFiles[i]);
						if (aComparator.compareExtensions(aItem.getExtension(), aFilter.getFilter(), 0))
							itsFilesModel.addElement(aItem);
					}//if
				}//for
				// sort the FileList
				itsFilesModel.sort();
				// activate buttons ?
				manageAddAndFilesList();
				manageRemoveAndSelectedList();
				this.updateUI();  					// update our panel due to changes of file filter selection
			}//if aFiles != null
		}//if itsFilters size > 0
	}//filterTheFiles
	
	// if at least 1 item is in list then activate remove buttons
	// else deactivate the remove buttons
	private void manageRemoveAndSelectedList()
	{
		// Whenever the list is non-empty, the selection is reset to the first entry.
		if (itsSelectedModel.getSize() > 0) {
			selectedList.setSelectedIndex(0);
			removeButton.setEnabled(true);
			removeAllButton.setEnabled(isRemoveAll);
		} else {
			removeButton.setEnabled(false);
			removeAllButton.setEnabled(false);
		}//if
	}//manageRemoveAndSelectedList
	
	private void manageAddAndFilesList()
	{
		if (itsFilesModel.getSize() > 0) {
			filesList.setSelectedIndex(0);
			addButton.setEnabled(true);
			if (isAddAll) {
				addAllButton.setEnabled(true);
			}

		} else {
			addButton.setEnabled(false);
			addAllButton.setEnabled(false);
		}//if
		// did user exceed maximum selected files ?
		if (itsSelectedModel.getSize() >= itsMaxSelected) {
			addButton.setEnabled(false);
			addAllButton.setEnabled(false);
		}
	}//manageAddAndFilesList

	// return false if file does not already exist in list
	private boolean doesFileExist(Object theFile)
	{
		// CFileItem does not override equals, so this only matches the same object instance.
		for (int i =0; i < itsSelectedModel.size(); i++) {
			if (theFile.equals(itsSelectedModel.get(i)))  return true;
		}
		return false;
	}//doesFileExist
	
// __________________ I N N E R   C L A S S E S _____________________________________
	
	class CAddButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			Object []aList = filesList.getSelectedValues();
			// Adding stops once the selected list holds itsMaxSelected files.
			for (int i =0; i < aList.length && itsSelectedModel.getSize() < itsMaxSelected; i++) {
				Object aFile =aList[i];				
				// avoid duplicates in selectedlist
				if (doesFileExist(aFile)) {
					// A bare frame is created lazily as the message box parent when setFrame was
					// never called.
					if (itsFrame == null)
						itsFrame =new JFrame();
					CMessageBox.informationalMessageOK(itsFrame, "This file has already been selected", "File Selection");
				} else {
					// The button states and the owner are refreshed after each file added, not
					// once per click.
					itsSelectedModel.addElement(aFile);
					manageAddAndFilesList();
					manageRemoveAndSelectedList();
					itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
				}
            }//for
		}//actionPerformed
	}//CAddButtonEH

	class CAddAllButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			// Listed files are appended until the selected list holds itsMaxSelected files.
			for (int i =0; i < itsFilesModel.getSize() && itsSelectedModel.getSize() < itsMaxSelected; i++) {
				itsSelectedModel.addElement(itsFilesModel.get(i));
            }
			manageRemoveAndSelectedList();
			manageAddAndFilesList();
			itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
		}//actionPerformed
	}//CAddAllButtonEH
	
	// on a double click on the files list item 
	// add that item to the selected list
	class CFilesListEH extends MouseAdapter 
	{
		public void mouseClicked(MouseEvent e)  {
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(filesList);
			if (e.getClickCount() == 2) {
				addButton.doClick();
			}
		}//mouseClicked
	}//CFilesListEH

	class CRemoveButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			int []aList = selectedList.getSelectedIndices();
			// getSelectedIndices is ascending, so removal runs from the highest index down. For
			// selected indices 1 and 3, removing 1 first would shift the item at 3 to index 2 and
			// remove the wrong entry.
			for (int i =aList.length -1; i > -1; i--) {
				itsSelectedModel.remove(aList[i]);
            }
			manageRemoveAndSelectedList();
			manageAddAndFilesList();
			itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
		}//actionPerformed
	}//CRemoveButtonEH
	
	class CRemoveAllButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			itsSelectedModel.clear();
			manageRemoveAndSelectedList();
			manageAddAndFilesList();
			itsOwner.notifyOwnwerOfUpdate(itsSelectedModel);
		}//actionPerformed
	}//CRemoveAllButtonEH
	
	class CSelectedListEH extends MouseAdapter 
	{
		public void mouseClicked(MouseEvent e)  {
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(selectedList);
			if (e.getClickCount() == 2) {
				removeButton.doClick();
			}
		}//mouseClicked
	}//CSelectedListEH
	
	class CFiltersEH implements ActionListener
	{
		// refilter the current directory with the newly selected filter
		public void actionPerformed(ActionEvent e)
		{
			filterTheFiles(new File(directoryFS.getPath()));
		}//actionPerformed  
	}//CFiltersEH
		
}//CFileSelector
