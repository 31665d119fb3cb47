/*
 * Standalone test frame that shows a COptFileTreeModel over the working directory. The model is
 * built for OFG version 1 and machine type 2, with all categories shown, isLib false and a maximum
 * machine number of 2. Both the current-directory and library branches scan the same folder.
 * Closing the window exits the JVM.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CTreeWidget;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ToolTipManager;
import javax.swing.plaf.metal.MetalIconFactory;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeSelectionModel;

public class CTester extends JFrame
{
	private COptFileTreeModel treeModel;
	private CTreeWidget			  postsTree;
	
	JPanel postsPnl = new JPanel();
	JScrollPane postsScrollPane = new JScrollPane();
	CButtonWidget cButtonWidget1 = new CButtonWidget();

	public CTester()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		managePostsTree();
		
		setVisible(true);
		
		CExitApplicationEH aExitApp = new CExitApplicationEH();
		addWindowListener(aExitApp);
	}

    public static void main(String[] args)
    {
  	  new CTester();
    }
    
    private void jbInit() throws Exception
    {
        setBounds(new Rectangle(200, 200, 600, 500));
        setTitle("OptFile Tester");
        // With a null layout, the scroll pane and button are placed by the absolute bounds set
        // below.
        postsPnl.setLayout(null);
        postsScrollPane.setBounds(new Rectangle(76, 43, 246, 329));
        cButtonWidget1.setText("Button");
        cButtonWidget1.setBounds(new Rectangle(400, 163, 100, 32));
        getContentPane().add(postsPnl, java.awt.BorderLayout.CENTER);
        postsPnl.add(postsScrollPane, null);
        postsPnl.add(cButtonWidget1, null);
    }

	private void managePostsTree()
	{
		  // The option files of the folder the tester is started in.
		  String aSource = System.getProperty("user.dir") + System.getProperty("file.separator");
		  // The library branch uses the same folder, so both branches list the same files.
		  String aLib = aSource;
		  
			DefaultMutableTreeNode aRoot = new DefaultMutableTreeNode("Option Files");
			treeModel = new COptFileTreeModel(aRoot, 1, aSource, aLib, 2, true, false);
			// This is set before createTreeStructure, so the scans it runs use this limit.
			treeModel.setMaxMachineNbr(2);
			treeModel.createTreeStructure(true, true);
			
			ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
			aTreeTTM.setInitialDelay(1000);

			postsTree = new CTreeWidget(treeModel);
			
			CTreeCellRenderer aTreeRend = new CTreeCellRenderer();
			aTreeRend.setBackgndColorSel(new Color(35, 125, 180));
			aTreeRend.setForegndColorSel(Color.white);
			aTreeRend.setLeafIcon(MetalIconFactory.getTreeLeafIcon());
			aTreeRend.setOpenIcon(MetalIconFactory.getFileChooserNewFolderIcon());
			aTreeRend.setClosedIcon(MetalIconFactory.getFileChooserNewFolderIcon());
			postsTree.setCellRenderer(aTreeRend);
			
			// With version 1 and isLib false, the false argument has no effect: the path goes
			// root, current directory, mills (type 2).
			postsTree.expandPath(treeModel.getLastOptionFileTypePath(false));
			
			DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
			// Unlike the dialog, this tree lets several leaves be selected at once.
			aSelModel.setSelectionMode(DefaultTreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
			postsTree.setSelectionModel(aSelModel);
			aTreeTTM.registerComponent(postsTree);

			// The tree is added after it is fully configured, and validate then lays out the panel
			// with it in place.
			postsScrollPane.getViewport().add(postsTree);
			postsPnl.invalidate();	
			postsPnl.validate();	
			postsPnl.updateUI();
	}
	
	// =============================== EVENT HANDLERS ===============================
	class CExitApplicationEH extends WindowAdapter
	{
		public void windowClosing(WindowEvent event)
		{
			Object aObj = event.getSource();

			// Only closing this frame ends the program, and exceptions raised during the exit are
			// ignored.
			if (aObj == CTester.this)
			{
				try
				{
					exitApplication();
				}
				catch(Exception e) {}
			}
		}
	}
	
	private void exitApplication()
	{
		setVisible(false);
		dispose();
		System.exit(0);
	}
}
