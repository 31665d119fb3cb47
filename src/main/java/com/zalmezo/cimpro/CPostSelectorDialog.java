/*
 * Lets the user build the list of posts for one file to process: posts are picked from an
 * option-file tree on the left, or typed into a separate dialog, and gathered in a "Selected
 * Posts" list on the right. The constructor builds the layout and then fills the tree and list
 * from the file, and showDialog wraps the panel in a modal dialog. Button handlers edit the shared
 * list model. OK copies the list, the machine type and the punch extensions back into the file,
 * and its itsOK flag tells showDialog whether to keep or restore the file's earlier machine type.
 * ProNC files are limited to a single post.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.system.Environment;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;
import com.zalmezo.library.cadcam.CCadCamTypes;
import com.zalmezo.library.cellrenderer.CListCellRenderer;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.library.optionfiles.COptFileTemplate;
import com.zalmezo.library.optionfiles.COptFileTreeModel;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTreeWidget;
import com.borland.jbcl.layout.VerticalFlowLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class CPostSelectorDialog extends JPanel {

	private static final long 	serialVersionUID = -680824540034480301L;
	/**
	 * Config key read in initializePanel; a value above 99 switches the dialog to four-digit post
	 * numbers.
	 */
	static 	final		String	MACHINE_NBR = "MAX_MACHINE_NBR";
	static	String				sIconPath = MySystem.sZalmezoIconPath;
	/**
	 * Created on first showDialog and reused while the owner frame stays the same.
	 */
	private JDialog 			itsDialog;
	private int 				itsDirTreeType;
	private int					itsLAF;
	/**
	 * Set only by the OK handler; showDialog clears it before each showing.
	 */
	private boolean				itsOK;
	private boolean				isProNC;
	private	boolean				is4Digit = false;
	private boolean				isMulti = false;
	private CFileToProcess		itsFileToProcess;
	private COptFileTreeModel	treeModel;	
	private DefaultListModel	selectedPostListModel;
	private Frame				itsOwner;
	
	private CTreeWidget 		postsTree = null;
	private CButtonWidget 		okBtn  = new CButtonWidget("OK");	
	private CButtonWidget 		cancelBtn  = new CButtonWidget("Cancel");
	private CButtonWidget 		addBtn = new CButtonWidget();
	private CButtonWidget 		rmvBtn = new CButtonWidget();
	private CButtonWidget		additionalBtn = new CButtonWidget("Additional Posts");
	private	JScrollPane			treeSP = new JScrollPane(); 
	private CListWidget			selectedPostListBox = new CListWidget();
	
	//======================================================================
	// CPostSelectorDialog:
	//
	// Description:  Constructor
	//            
	//======================================================================

	public CPostSelectorDialog(CFileToProcess theFTP, int theTreeType, boolean theMulti, int theLAF) {
		itsFileToProcess = theFTP;
		itsDirTreeType = theTreeType;
		isMulti = theMulti;
		itsLAF = theLAF;
		// The layout must come first because it places treeSP, which managePostsTree fills
		// afterwards.
		initLayout();
		initializePanel();
	}
	
	//----------------------------------------------------------------------
	public	boolean showDialog(Component theParent, String theTitle) {
		
		// The machine type is saved here because adding posts from the tree overwrites it on the
		// file while the dialog is open.
		itsOK = false;
		int aMachType = itsFileToProcess.getMachineType();
		Frame aOwner = null;
		
		if(theParent instanceof Frame) {
			aOwner = (Frame) theParent;
		} else {
			// A parent that is not a Frame is resolved to its nearest Frame ancestor, which may be
			// null if the parent has none.
			aOwner = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, theParent);
		}
		itsOwner = aOwner;
		if(itsDialog == null || itsDialog.getOwner() != aOwner) {
			// The dialog is modal, so setVisible below blocks until OK or Cancel disposes it.
			itsDialog = new JDialog(aOwner, true);
			itsDialog.add(this);
			// Pressing Enter anywhere in the dialog triggers OK.
			itsDialog.getRootPane().setDefaultButton(okBtn);
			itsDialog.pack();
		}
		itsDialog.setTitle(theTitle);
		CGeneralUtilities.centerDialog(itsDialog);
		itsDialog.setVisible(true);
		// Cancel, or closing the window, keeps the machine type the file had before.
		if(!itsOK) {
			itsFileToProcess.setMachineType(aMachType);
		}

		return itsOK;
	}
	
	
	//======================================================================
	// managePostsTree:
	//
	// Description:  Creates and initializes the tree 
	//            
	//======================================================================
	private void	managePostsTree() {
		
		DefaultMutableTreeNode aRoot = new DefaultMutableTreeNode("Option Files");
		int aVer = 1;
		// ProNC files load the tree in format version 2 and all others in version 1.
		if(isProNC) aVer = 2;
		String aPath = itsFileToProcess.getDirectory();
		boolean isLib = false;
		int aMachType = itsFileToProcess.getMachineType();
		// Tree type 1 opens the library variant of the tree; any other value does not.
		if(itsDirTreeType == 1) isLib = true;
		String aDir = Environment.getConfigValue("UNC$LIBRARY");
		treeModel = new COptFileTreeModel(aRoot, aVer, aPath, aDir, aMachType, true, isLib);
		
		// If it's necessary to display the incorrectly displayed post numbers
		// set the max machine nmbr.  The tree will display the incorrectly numbered
		//	posts with a different background color.
		if(is4Digit) {
			treeModel.setMaxMachineNbr(4);
		} else {
			treeModel.setMaxMachineNbr(2);
		}
		if(isProNC) {
			treeModel.createTreeStructure(false, true);	// proNC is single path
		} else {
			treeModel.createTreeStructure(true, true);
			
		}
		
		//	Manage the tree 
		ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
		// The shared ToolTipManager is application-wide, so this one-second delay also applies to
		// tooltips outside this dialog.
		aTreeTTM.setInitialDelay(1000);
		postsTree = new CTreeWidget(treeModel);
		CTreeCellRenderer aTreeRend = new CTreeCellRenderer();
		aTreeRend.setBackgndColorSel(new Color(35,125,180));
		aTreeRend.setForegndColorSel(Color.WHITE);
		aTreeRend.setBackgndColor(Color.WHITE);
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"treeLeaf.png"));
		aTreeRend.setLeafIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"treeFolderOpen24.png"));
		aTreeRend.setOpenIcon(aIcon);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"treeFolderClosed24.png"));
		aTreeRend.setClosedIcon(aIcon);
		postsTree.setCellRenderer(aTreeRend);
		
		//	Expand the path of the last option file type
		postsTree.expandPath(treeModel.getLastOptionFileTypePath(false));
	
		//	Allow for non-contiguos selections from the tree
		DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
		// Discontiguous selection lets Ctrl-click pick several posts, which the Add handler then
		// adds in one pass.
		aSelModel.setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		postsTree.setSelectionModel(aSelModel);
		aTreeTTM.registerComponent(postsTree);		
		treeSP.getViewport().add(postsTree); 
	}
	
	   
	//======================================================================
	// initializePanel:
	//
	// Description:  Initializes the panel	  
	//            
	//======================================================================
	private void 	initializePanel() {
		
		setProNC();
		// Example: a configured value of 150 gives is4Digit true and a tree maximum of 4. A value
		// of 99 gives false and a maximum of 2.
		if(CNumericUtils.textToInteger(Environment.getConfigValue(MACHINE_NBR)) > 99) {
			is4Digit = true;
		} else {
			is4Digit = false;
		}
		// The order matters. The list model must exist before the button and ProNC checks read its
		// size, and postsTree is null until managePostsTree runs, so the listeners are registered
		// last.
		initializeListBoxes();
		managePostsTree();
		manageProNCSettings();
		manageButtons();
		registerListeners();
	}
	
	//======================================================================
	// setProNC:
	//
	// Description:  Determines if current CAD system is ProNC
	//            
	//======================================================================
	private void	setProNC() {
		
       	if (itsFileToProcess.getCadType() == CCadCamTypes.PRO_NC) {
			isProNC = true;
		} else {
			isProNC = false;
		}
	}
	
	//----------------------------------------------------------------------
	private void	registerListeners() {
    	
		okBtn.addActionListener(new CokEH());
		cancelBtn.addActionListener(new CCancelEH());
		addBtn.addActionListener(new CAddButtonEH());
		rmvBtn.addActionListener(new CRemoveEH());
		selectedPostListBox.addMouseListener(new CselectedPostListLB());
		additionalBtn.addActionListener(new CAdditionalPostsEH());
		CPostsListEH aEH = new CPostsListEH();
	    postsTree.addMouseListener(aEH);
	    postsTree.addTreeSelectionListener(aEH);
	}
	
	//======================================================================
	// initializeListBoxes:
	//
	// Description:  Method to initialize list box
	//            
	//======================================================================
	private void 	initializeListBoxes() {
		
    	//	Initialize the selected post list model
		selectedPostListModel = new DefaultListModel();
    	// The list starts with the posts already stored on the file, so reopening the dialog shows
    	// the earlier choice.
    	ArrayList<Object> aPostList = itsFileToProcess.getPostList();
    	for(int i = 0; i < aPostList.size(); i++) {
    		selectedPostListModel.addElement(aPostList.get(i));
    	}    	
    	//	Set up the list box
    	CListCellRenderer aRend = new CListCellRenderer();
    	aRend.setBackgndColorSel(new Color(35,125,180));
    	aRend.setForegndColorSel(Color.white);
    	selectedPostListBox.setCellRenderer(aRend);
    	selectedPostListBox.setModel(selectedPostListModel);
	}
	
	//======================================================================
	// manageButtons:
	//
	// Description:  Method to manage the buttons	  
	//            
	//======================================================================
	private void 	manageButtons() {

		//	Enable/disable the Remove button
		if(selectedPostListBox.isSelectionEmpty()) {
			// Remove is usable only while something in the selected list is highlighted.
			rmvBtn.setEnabled(false);
		} else {
			rmvBtn.setEnabled(true);
		}	
		
		//	Enable/disable the OK button
		if(selectedPostListModel.size() < 1) {
			// OK stays disabled until at least one post is selected.
			okBtn.setEnabled(false);
		} else {
			okBtn.setEnabled(true);
		}
		manageProNCSettings();
	}
	
	//----------------------------------------------------------------------
	private void	manageProNCSettings() {
		
		if(isProNC) {
			// ProNC takes one post only. Additional Posts is always off for it, and Add turns off
			// once one post is in the list.
			additionalBtn.setEnabled(false);
			if(selectedPostListModel.size() > 0) {
				addBtn.setEnabled(false);
			} else {
				addBtn.setEnabled(true);
			}
		} else {
			additionalBtn.setEnabled(true);
		}
	}
	
	//----------------------------------------------------------------------
	private boolean	checkForDuplicatePost(CPostItem theItem) {
		
		boolean isDuplicate = false;
		// Duplicates are judged by display text, so two posts that print the same count as one.
		// Every list element is assumed to be a CPostItem.
		String aProposed = theItem.toString();
		for(int i = 0; i < selectedPostListModel.size(); i++) {
			String aCurrent = ((CPostItem)selectedPostListModel.get(i)).toString();
			if(aCurrent.compareTo(aProposed) == 0) {
				isDuplicate = true;
				break;
			}
		}
		return isDuplicate;
	}
	
	//----------------------------------------------------------------------
	private void 	initLayout() {

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10,10,5,10));	

		//	Create the layout for the panel
	    CPanelWidget aWestPanel = new CPanelWidget();
	    CPanelWidget aWestLblPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT,0,0));
	    aWestPanel.setLayout(new BoxLayout(aWestPanel, BoxLayout.PAGE_AXIS));
	    	CLabelWidget aAvailPostLbl = new CLabelWidget( "Available Posts:");
	    	aWestLblPanel.add(aAvailPostLbl);
	    	treeSP.setPreferredSize(new Dimension(325, 275));
		aWestPanel.add(aWestLblPanel);	
		aWestPanel.add(Box.createVerticalStrut(7));
		aWestPanel.add(Box.createVerticalGlue());
	    aWestPanel.add(treeSP);
	    aWestPanel.add(Box.createVerticalGlue());
	    
	    VerticalFlowLayout aVFL = new VerticalFlowLayout();
	    aVFL.setHgap(10);
	    aVFL.setVgap(10);
	    CPanelWidget aCtrPanel = new CPanelWidget(aVFL);
		    CLabelWidget aBlkLbl = new CLabelWidget("");
		    Dimension aBtnDim = new Dimension(35,25);
		    aBlkLbl.setPreferredSize(new Dimension(35,45));
	    	// Add starts disabled and is first enabled by a mouse press on the tree.
	    	addBtn.setEnabled(false);
	    	addBtn.setPreferredSize(aBtnDim);
	    	rmvBtn.setPreferredSize(aBtnDim);
	    	ImageIcon aIcon = null;
	    	// Look-and-feel code 4 uses the synth icon set for Add and Remove; any other value
	    	// uses the standard icons.
	    	if(itsLAF == 4) {
	    		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_add24_synth.png"));
	    		addBtn.setIcon(aIcon);
		    	aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_rmv24_synth.png"));
	    		rmvBtn.setIcon(aIcon);
	    	} else {
		    	aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_add24.png"));
		    	addBtn.setIcon(aIcon);
			    aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_rmv24.png"));
			    rmvBtn.setIcon(aIcon);
	    	}
	    	aCtrPanel.add(aBlkLbl);
		   	aCtrPanel.add(addBtn);
		   	aCtrPanel.add(rmvBtn);

	    CPanelWidget aEastPanel = new CPanelWidget();
	    CPanelWidget aEastLblPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT,0,0));
	    aEastPanel.setLayout(new BoxLayout(aEastPanel, BoxLayout.PAGE_AXIS));
	    	CLabelWidget aSelPostLbl = new CLabelWidget("Selected Posts:");
	    	aEastLblPanel.add(aSelPostLbl);
	    	additionalBtn.setPreferredSize(new Dimension(127,25));
	        additionalBtn.setMaximumSize(new Dimension(127,25));
		    JScrollPane aSelPostsSP = new JScrollPane(selectedPostListBox);
		    aSelPostsSP.setPreferredSize(new Dimension(250,225));
	    aEastPanel.add(aEastLblPanel);
	    aEastPanel.add(Box.createVerticalStrut(7));
	    aEastPanel.add(aSelPostsSP);
	    aEastPanel.add(Box.createVerticalStrut(15));
	    aEastPanel.add(Box.createHorizontalStrut(100));
	    aEastPanel.add(additionalBtn);
	    aEastPanel.add(Box.createVerticalGlue());

	    CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.CENTER,15,05));
	    Dimension aDim = new Dimension(105,25);
	    	CLabelWidget aSBlkLbl = new CLabelWidget();		//  Spacer to lower buttons
	    	// A 45-pixel-high blank label pushes OK and Cancel down in the south row.
	    	aSBlkLbl.setPreferredSize(new Dimension(1,45));
	    	aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_okcheck_24.png"));
	    	okBtn.setIcon(aIcon);
	    	aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath,"btn_cancel_24.png"));
	    	cancelBtn.setIcon(aIcon);
	    	okBtn.setPreferredSize(aDim);
	    	cancelBtn.setPreferredSize(aDim);
	    aSouthPanel.add(aSBlkLbl);
	    aSouthPanel.add(okBtn);
	    aSouthPanel.add(cancelBtn);
	    
		add(aWestPanel, BorderLayout.WEST);
		add(aCtrPanel, BorderLayout.CENTER);
	    add(aEastPanel, BorderLayout.EAST);
	    add(aSouthPanel, BorderLayout.SOUTH);
	}
	
//	Nested classes:
	
	//----------------------------------------------------------------------
	class CPostsListEH extends MouseAdapter implements TreeSelectionListener {
		
		JMenuItem aItem1;
		JPopupMenu	aMenu;
			
		@Override
		public void valueChanged(TreeSelectionEvent e) {
			
		}

		@Override
		public void mousePressed(MouseEvent e) {
			// A press anywhere on the tree enables Add. For ProNC the check below turns it off
			// again when a post is already selected.
			addBtn.setEnabled(true);
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(postsTree);
			if(isProNC) {
				if(selectedPostListModel.size() > 0) {
					addBtn.setEnabled(false);
				} else {
					addBtn.setEnabled(true);
				}
			} else {
				addBtn.setEnabled(true);
			}
			// Compares the whole modifier mask for equality, so only a plain right press opens the
			// menu. A right press with Shift or Ctrl held has extra bits and does not.
			if(e.getModifiers() == MouseEvent.BUTTON3_MASK) {
				// A new popup and new items are built on each right press, and the listeners are
				// attached after it is shown.
				aMenu = new JPopupMenu("Select OptFiles");
				aMenu.setPopupSize(150, 200);
				aItem1 = new JMenuItem("Add highlighted option files");
				JMenuItem aItem2 = new JMenuItem("Cancel");		
				aMenu.add(aItem1);
				aMenu.addSeparator();
				aMenu.add(aItem2);
				aMenu.show(e.getComponent(), e.getX(), e.getY());
				aItem1.addActionListener(new CPopupMenuEH());
				aItem2.addActionListener(new CPopupMenuEH());
			}
		}

		@Override
		public void mouseClicked(MouseEvent e) {
			if(e.getClickCount() == 2) {
				MyMouse.removeMouseListener();
				MyMouse.addMouseListener(postsTree);
				// A double-click adds the highlighted posts through the Add button, so it follows
				// the same duplicate and ProNC rules.
				addBtn.doClick();
			}
		}
		
		//----------------------------------------------------------------------
		// CPopupMenuEH
		//
		// Description:  Handles actions taken on the posts tree pop-up menu
		//--------------------------------------------------------------------------------------
		class CPopupMenuEH implements ActionListener {

			@Override
			public void actionPerformed(ActionEvent e) {
				if(e.getActionCommand().compareTo("Cancel") == 0) {
					aMenu.setVisible(false);
				} else {
					// Any item other than Cancel, which here is only "Add highlighted option
					// files", adds through the Add button.
					addBtn.doClick();
				}			
			} 
		}	
	}
	
	//----------------------------------------------------------------------
	class CAddButtonEH implements ActionListener {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			TreePath[] aTreePaths = postsTree.getSelectionPaths();
			if(aTreePaths != null) {
				int aSize = aTreePaths.length;
				// The array is sized for every selected path. Slots for folders, and for paths
				// past the first when ProNC cuts aSize to 1, stay null and are skipped in the
				// second loop.
				CPostItem aProposedArray[] = new CPostItem[aSize];
				if(isProNC) aSize = 1;
				for(int i = 0; i < aSize; i++) {
					DefaultMutableTreeNode aNode = 
						(DefaultMutableTreeNode)aTreePaths[i].getLastPathComponent();
					// Only leaves are posts. A leaf's grandparent node names the directory group
					// it came from.
					if(aNode.isLeaf()) {
						DefaultMutableTreeNode aParent = (DefaultMutableTreeNode) aNode.getParent();
						aParent = (DefaultMutableTreeNode) aParent.getParent();
						Object aObj = aParent.getUserObject();
						COptFileTemplate aPost = (COptFileTemplate) aNode.getUserObject();	
						// Each added leaf overwrites the file's machine type, so the last leaf
						// processed decides it. showDialog restores the old value on Cancel, and
						// OK resets it from the first list item.
						itsFileToProcess.setMachineType(aPost.getOptFileType());
						aProposedArray[i] = new CPostItem(aPost,itsFileToProcess.getCadType(),isMulti,is4Digit);
						// Posts under a group whose label starts with "***** CUR" are marked as
						// not coming from the library directory.
						if(aObj.toString().startsWith("***** CUR")) {
							aProposedArray[i].setIsLibraryDir(false);;
						}
					}
				}
				int aCt = 0;
				for(int i = 0; i < aSize; i++) {
					if(aProposedArray[i] != null) {
						boolean isDuplicate = checkForDuplicatePost(aProposedArray[i]);
						if(isDuplicate) {
							// The duplicate warning is shown at most once per Add, however many
							// duplicates are skipped. The non-duplicates are still added.
							if(aCt < 1) {
								String aMsg = "One or more posts to be added are duplicates and were not added to the list.";
								CMessageBox.informationalMessageOK((JFrame)itsOwner, aMsg, "CimPro");
							}
							aCt++;
						} else {
							selectedPostListModel.addElement(aProposedArray[i]);
						}
					}
				}
			manageButtons();
			}
		}
	}
	
	//----------------------------------------------------------------------
	class CRemoveEH implements ActionListener {   
		
	    @Override
		public void actionPerformed(ActionEvent e) {
	    	// Remove the selected posts from the list
	        Object [] removeList = selectedPostListBox.getSelectedValues();
	        for (int i = 0; i < removeList.length; i++){
	        	// removeElement drops the first equal element for each selected value.
	        	selectedPostListModel.removeElement(removeList[i]);
	        }
	        // Clearing the selection before manageButtons makes it disable Remove.
	        selectedPostListBox.clearSelection();
	        manageButtons();
	    }
	}
	
	//----------------------------------------------------------------------
	class CAdditionalPostsEH implements ActionListener {
		
		@Override
		public void actionPerformed(ActionEvent e) {
			
			// The additional-posts dialog fills this item in place. A null post number afterwards
			// means nothing was entered, and the list is left unchanged.
			CPostItem aPost = new CPostItem(itsFileToProcess.getCadType(),isMulti);
			CAdditionalPostsDialog aDialog = new CAdditionalPostsDialog((JFrame)itsOwner, aPost);
			aDialog.setModal(true);
			aDialog.setVisible(true);	
			if(aPost.getPostNbr() != null) {
				boolean aDuplicate = checkForDuplicatePost(aPost);
				// Unlike Add, a duplicate here is skipped without a message.
				if(!aDuplicate) {
					aPost.formatThePost();
					selectedPostListModel.addElement(aPost);
					// OK is enabled directly because manageButtons is not called on this path.
					okBtn.setEnabled(true);
				}
			}
		}
	}
	
	//----------------------------------------------------------------------
	class CokEH implements ActionListener { 
	    
		@Override
		public void actionPerformed(ActionEvent e) {
			
	    	// The file's post list is rebuilt from scratch in the list's order.
	    	itsFileToProcess.clearPostList();
	    	for(int i = 0; i < selectedPostListModel.size(); i++) {
	    		CPostItem aItem = (CPostItem)selectedPostListModel.get(i);
	    		if(i == 0) {
	    			int aType = aItem.getMachineType();
	    			// The first post sets the file's machine type. A type below 1 falls back to 2,
	    			// so for example 0 gives 2.
	    			if(aType < 1) aType = 2;
	    			itsFileToProcess.setMachineType(aType);
	    		}
	    		if(! aItem.isLibraryDir()) {
	    			// A single non-library post clears the file's library flag, and nothing here
	    			// sets it back to true.
	    			itsFileToProcess.setLibraryPostFlag(false);
	    		}
	    		itsFileToProcess.addPostToList(aItem);
	    		String aExt = aItem.getPunchExt();
	    		// One extension list is passed per post, holding the trimmed extension, or left
	    		// empty when the post has none.
	    		ArrayList<String> aPunchExt = new ArrayList<String>(3);
	    		if(aExt != null) {
	    			aPunchExt.add(aExt.trim());
	    		}
	    		itsFileToProcess.addPunchFileExt(aPunchExt);
	    	}
	    	if(selectedPostListModel.isEmpty()) {
				// With an empty list the dialog stays open and itsOK stays false.
				CMessageBox.errorMessage((JFrame)itsOwner,"You must select a least one post.  Cannot proceed. ", "CimPro");
			} else {
				itsOK = true;
				itsDialog.dispose();	    	
	    	}
		}
	}
	
	//----------------------------------------------------------------------
	class CCancelEH implements ActionListener { 
		
	    @Override
		public void actionPerformed(ActionEvent e) {
	    	try{
	    		// Disposing without setting itsOK makes showDialog restore the machine type and
	    		// return false.
	    		itsDialog.dispose();
	    	}catch(Exception e1){}
	    }
	}
		
	//----------------------------------------------------------------------
	class CselectedPostListLB extends MouseAdapter {
		
		@Override
		public void mousePressed(MouseEvent e) {
	        	// Any press on the list enables Remove, even before the selection is checked.
	        	rmvBtn.setEnabled(true);
		}
		
	  @Override
		public void mouseClicked(MouseEvent e) {
			if(e.getClickCount() == 2) {
	   			// On a double-click, the button states are refreshed first, and then the selected
	   			// posts are removed through the Remove button.
	   			manageButtons(); 
				rmvBtn.doClick();
			}
	   	}
	}
}
