/*
 * Dialog that lets the user pick one option file from a COptFileTreeModel showing only the current
 * directory, and reports the pick to an ISelectOptionFileOwner. The constructor lays out the
 * panels, builds the tree, then attaches listeners. OK, or a double click, passes the selected
 * leaf's template to the owner and closes; Cancel passes null and closes. Choosing a folder or the
 * placeholder leaves the dialog open with nothing reported.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.mouse.MyMouse;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTreeWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.border.Border;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;

public class CSelectOptionFileDialog extends JDialog
{
	private static final long	serialVersionUID	= -8514213172903423764L;
	private int					itsOFGVer;
	private int					itsType;
	private String				itsDirectory;
	private String				itsLibDirectory;
	private boolean				isAll;
	private CTreeWidget			itsFilesTree;

	private COptFileTreeModel treeModel;
	private ISelectOptionFileOwner	itsOwner;

	private CPanelWidget   mainPnl      = new CPanelWidget();
	private JScrollPane    filesScrollPane   = new JScrollPane();
	private CPanelWidget   buttonPnl      = new CPanelWidget();
	private CButtonWidget  okButton   = new CButtonWidget();
	private CButtonWidget  cancelButton   = new CButtonWidget();

	public CSelectOptionFileDialog(JFrame theFrame, int theOFG, String theDir, String theLibDir, int theMachType, boolean theAll,
			ISelectOptionFileOwner theOwner)
	{
		super(theFrame);
		itsOwner = theOwner;
		
		itsOFGVer = theOFG;
		itsDirectory = theDir;
		itsLibDirectory = theLibDir;
		itsType = theMachType;
		isAll = theAll;

		// A failure in jbInit is only printed, so the constructor still goes on to build the tree.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		// setupFilesTree creates itsFilesTree, so it must run before the listeners below are
		// attached to the tree.
		setupFilesTree();

		// Add button listeners
		okButton.addActionListener(new CokButtonEH());
		cancelButton.addActionListener(new CcancelButtonEH());
		itsFilesTree.addMouseListener(new CFilesListEH());
		// A second CFilesListEH instance receives selection events; its valueChanged does nothing.
		itsFilesTree.addTreeSelectionListener(new CFilesListEH());
	}

	private void jbInit() throws Exception
	{
		Border paddingBorder= BorderFactory.createEmptyBorder(10,10,0,10);
		
		this.setSize(450, 500);
		CGeneralUtilities.centerDialog(this);
		this.setTitle("Select an Option File");

		mainPnl.setLayout(new BorderLayout(7,5));

		filesScrollPane.setPreferredSize(new Dimension(260, 380));
		
		buttonPnl.setPreferredSize(new Dimension(300, 60));
		buttonPnl.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 10));
		okButton.setPreferredSize(new Dimension(90, 27));
		okButton.setText("OK");
		cancelButton.setPreferredSize(new Dimension(90, 27));
		cancelButton.setText("Cancel");
		
		mainPnl.setBorder(paddingBorder);
		
		// Add Components to Container
		this.getContentPane().add(mainPnl, java.awt.BorderLayout.CENTER);
		mainPnl.add(filesScrollPane, java.awt.BorderLayout.CENTER);
		filesScrollPane.getViewport().add(itsFilesTree);
		mainPnl.add(buttonPnl, java.awt.BorderLayout.SOUTH);
		buttonPnl.add(okButton);
		buttonPnl.add(cancelButton);
	}

	/**
	 * Builds the model with isLib false and only the current-directory branch, so the library
	 * nodes stay null and the maximum machine number stays 0. The expand path always ends in the
	 * current directory: with isInitial true the version-2 case picks it, and otherwise isLib
	 * false does.
	 */
	private void setupFilesTree()
	{
		DefaultMutableTreeNode aRoot = new DefaultMutableTreeNode("Option Files");

		treeModel = new COptFileTreeModel(aRoot, itsOFGVer, itsDirectory, itsLibDirectory, itsType, isAll,  false);
		treeModel.createTreeStructure(true, false);		// Only use Current Directory
		
		itsFilesTree = new CTreeWidget(treeModel);

		ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
		aTreeTTM.setInitialDelay(1000);

		CTreeCellRenderer aTreeRend = new CTreeCellRenderer();
		aTreeRend.setBackgndColorSel(Color.blue);
		aTreeRend.setForegndColorSel(Color.white);
		aTreeRend.setLeafIcon(MetalIconFactory.getTreeLeafIcon());
		aTreeRend.setOpenIcon(MetalIconFactory.getFileChooserNewFolderIcon());
		aTreeRend.setClosedIcon(MetalIconFactory.getFileChooserNewFolderIcon());
		itsFilesTree.setCellRenderer(aTreeRend);
		aTreeTTM.registerComponent(itsFilesTree);

		// Expand Tree to Last Option File type (e.g - Mills)
		itsFilesTree.expandPath(treeModel.getLastOptionFileTypePath(true));
		
		DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
		// Single selection means getLastSelectedPathComponent in the OK handler returns the one
		// chosen node.
		aSelModel.setSelectionMode(DefaultTreeSelectionModel.SINGLE_TREE_SELECTION);
		itsFilesTree.setSelectionModel(aSelModel);

		// The tree is placed in the viewport here because it did not exist yet when jbInit ran.
		filesScrollPane.getViewport().add(itsFilesTree);
		
		mainPnl.invalidate();	
		mainPnl.validate();	
		mainPnl.updateUI();
	}
	
	// ======================= INNER CLASSES ======================
	public class CokButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// A null selection throws on getUserObject, and a folder or placeholder leaf (a
				// String user object) throws at the cast. Either way the outer catch returns with
				// the dialog still open and the owner not called.
				DefaultMutableTreeNode aNode = (DefaultMutableTreeNode)itsFilesTree.getLastSelectedPathComponent();
				itsFilesTree.updateUI();
				itsOwner.onOptFileSelection((COptFileTemplate)aNode.getUserObject());
				
				try
				{
					dispose();
				}
				catch (Exception e1) {}
			}
			catch (Exception e2)
			{
				// Nothing selected so just return
			}
		}
	}

	public class CcancelButtonEH implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			try
			{
				// The owner is called with null before the dialog closes; if that call throws,
				// dispose is skipped.
				itsOwner.onOptFileSelection(null);
				dispose();
			}
			catch(Exception e1) {}
		}
	}

	public class CFilesListEH extends MouseAdapter implements TreeSelectionListener
	{
		public CFilesListEH() {}
		public void valueChanged(TreeSelectionEvent e) {}
		public void mouseClicked(MouseEvent e)
		{
			// Re-register the shared mouse listener on the tree
			MyMouse.removeMouseListener();
			MyMouse.addMouseListener(itsFilesTree);
			
			// A double click runs the OK handler through doClick, so it follows the same selection
			// rules.
			if (e.getClickCount() == 2)
			{
				okButton.doClick();
			}
		}
	}

} // End of dialog
