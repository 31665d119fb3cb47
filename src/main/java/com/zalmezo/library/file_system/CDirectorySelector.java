package com.zalmezo.library.file_system;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.library.cellrenderer.CTreeCellRenderer;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;
import com.zalmezo.widgets.CTreeWidget;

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
import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Pane for selecting a directory for various functions in the application.
 * CDirectorySelector can be displayed for any GUI component.  The desired
 * path is returned in a list containing only the desired selected path.
 * All changes to the selected path will be reflected in the list.
 */
public class CDirectorySelector extends JPanel
{
    private static final long serialVersionUID = 7082923642158493375L;

    /** The OK flag */
    private boolean itsOK;

    /** Dialog window for displaying this component */
    private JDialog itsDialog;

    /** The tree widget for showing the heirarchical directory structure */
    private CTreeWidget fileSysTree;

    /** Default tree data model */
    private DefaultTreeModel treeModel;

    /** The file system manager for determining directory structure */
    private CFileSystemMgr itsFSMgr;

    /** Array of File objects representing the system drives */
    private File itsDrives[];

    /** Tree cell renderer */
    private CTreeCellRenderer itsRenderer = new CTreeCellRenderer();

    /** Starting selected path, later returned with any changes that have
     * been made during dialog operation */
    private ArrayList<String> itsDir;

    private static String sIconPath = MySystem.sZalmezoIconPath;

    /** Button - OK */
    private CButtonWidget okBtn = new CButtonWidget("OK");

    /** Button - Cancel */
    private CButtonWidget cancelBtn = new CButtonWidget("Cancel");

    /** JScrollPane to hold the tree widget */
    private JScrollPane itsSP = new JScrollPane();

    /** Text field for folder selected */
    private CTextFieldWidget folderTxtField = new CTextFieldWidget();

    /**
     * Constructor
     * 
     * @param theDir list containing a String representing the starting path for the dialog
     */
    public CDirectorySelector(ArrayList<String> theDir)
    {
        // The caller's list is kept, not copied. Element 0 is both the starting path and, after
        // OK, the chosen path, so the list needs at least one element.
        itsDir = theDir;

        // jbInit places itsSP and folderTxtField, and initDialog then creates fileSysTree inside
        // itsSP. The tree listeners can only be added after that, because fileSysTree is null
        // until initDialog runs.
        jbInit();

        // Initialize dialog
        initDialog();

        // register listeners
        okBtn.addActionListener(new COkEH());
        cancelBtn.addActionListener(new CCancelEH());

        CTreeEH aEH = new CTreeEH();
        fileSysTree.addTreeExpansionListener(aEH);
        fileSysTree.addMouseListener(aEH);
    }

    /**
     * Display the dialog
     * 
     * @param theParent parent container of this object
     * @param theTitle title to be used for the dialog window
     * @return boolean value indicating whether the dialog was cancelled or not
     */
    public boolean showDialog(Component theParent, String theTitle)
    {
        // Reset on each call, so closing the window without OK returns false.
        itsOK = false;
        Frame aOwner = null;
        if (theParent instanceof Frame)
        {
            aOwner = (Frame) theParent;
        }
        else
        {
            aOwner = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, theParent);
        }

        // The dialog is reused while the owner stays the same. A new owner gets a new dialog, and
        // this panel moves into it.
        if (itsDialog == null || itsDialog.getOwner() != aOwner)
        {
            // Modal, so setVisible below blocks until OK or Cancel disposes the dialog; only then
            // is itsOK read.
            itsDialog = new JDialog(aOwner, true);

            itsDialog.add(this);
            // Enter triggers OK.
            itsDialog.getRootPane().setDefaultButton(okBtn);
            itsDialog.pack();
        }
        itsDialog.setTitle(theTitle);
        CGeneralUtilities.centerDialog(itsDialog);
        itsDialog.setVisible(true);

        return itsOK;
    }

    /**
     * Initialize dialog components
     */
    private void initDialog()
    {
        // The root label is display only. Every path build skips index 0.
        String aRootStr = "My Computer";
        DefaultMutableTreeNode aRootNode = new DefaultMutableTreeNode(aRootStr);
        aRootNode.setAllowsChildren(true);

        // get list of system roots
        itsFSMgr = new CFileSystemMgr();
        itsDrives = itsFSMgr.getDrives();
        for (int i = 0; i < itsDrives.length; i++)
        {
            DefaultMutableTreeNode aDriveNode = new DefaultMutableTreeNode(itsDrives[i]);
            aDriveNode.setAllowsChildren(true);
            aRootNode.add(aDriveNode);
        }

        // create the tree model and tree widget
        treeModel = new DefaultTreeModel(aRootNode);
        // Nodes are judged by allowsChildren rather than by real children. Every folder shows as
        // expandable before its subdirectories are loaded.
        treeModel.setAsksAllowsChildren(true);
        fileSysTree = new CTreeWidget(treeModel);

        // enable tool tips
        ToolTipManager aTreeTTM = ToolTipManager.sharedInstance();
        // The shared ToolTipManager is global, so the 1000 ms delay applies to every component in
        // the application.
        aTreeTTM.setInitialDelay(1000);
        aTreeTTM.registerComponent(fileSysTree);

        // set tree properties for selection model and tree cell renderer
        itsRenderer.setBackgndColorSel(new Color(35, 125, 180));
        itsRenderer.setForegndColorSel(Color.WHITE);
        itsRenderer.setBackgndColor(Color.WHITE);

        ImageIcon aIcon;
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeLeaf.png"));
        itsRenderer.setLeafIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeFolderOpen24.png"));
        itsRenderer.setOpenIcon(aIcon);
        aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "treeFolderClosed24.png"));
        itsRenderer.setClosedIcon(aIcon);

        // apply settings
        fileSysTree.setCellRenderer(itsRenderer);
        DefaultTreeSelectionModel aSelModel = new DefaultTreeSelectionModel();
        aSelModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        fileSysTree.setSelectionModel(aSelModel);

        itsSP.getViewport().add(fileSysTree);

        openTreeToCurrentNode(aRootNode);
    }

    /**
     * Open the tree to the current node path
     * 
     * @param theRoot The root node of the file system tree
     */
    private void openTreeToCurrentNode(DefaultMutableTreeNode theRoot)
    {
        String aCurPath = itsDir.get(0);
        String aDelim = System.getProperty("file.separator");
        String aToken = null;
        DefaultMutableTreeNode aChildNode = null;
        DefaultMutableTreeNode aCurNode = theRoot;

        StringTokenizer aStrTok = new StringTokenizer(aCurPath, aDelim);
        while (aStrTok.hasMoreTokens())
        {
            if (aCurNode.equals(theRoot))
            {
                // Root nodes show as drive names with a trailing separator, so only the first
                // token gets one appended. For example "C:\Data\Work" gives "C:\", then "Data",
                // then "Work".
                aToken = aStrTok.nextToken().concat(aDelim);
            }
            else
            {
                aToken = aStrTok.nextToken();
            }

            // Children are matched by display text. When nothing matches, the walk stops at
            // aCurNode.
            aChildNode = null;
            for (int d = 0; d < aCurNode.getChildCount(); d++)
            {
                TreeNode aTNode = aCurNode.getChildAt(d);
                String aTNodeStr = aTNode.toString();
                if (aToken.equals(aTNodeStr))
                {
                    aChildNode = (DefaultMutableTreeNode) treeModel.getChild(aCurNode, d);
                    aCurNode = aChildNode;
                    break;
                }
            }
            if (aChildNode == null)
            {
                break;
            }

            // get the path down to the current node
            Object aObjs[] = this.treeModel.getPathToRoot(aChildNode);
            String aPath = "";
            try
            {
                // Index 0 is the root label. A separator is added only where it is missing, so [My
                // Computer, C:\, Data] gives "C:\Data\".
                for (int i = 1; i < aObjs.length; i++)
                {
                    String aStr = aObjs[i].toString();
                    if (!aStr.endsWith(aDelim))
                    {
                        aStr = aStr.concat(aDelim);
                    }
                    aPath = aPath.concat(aStr);
                }
            }
            catch (Exception e)
            {
            }

            // get child directories for the current node
            File aFilePath = new File(aPath);
            ArrayList<File> aDirs = this.itsFSMgr.getDirectoriesForPath(aFilePath);

            // add nodes
            for (int i = 0; i < aDirs.size(); i++)
            {
                DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aDirs.get(i).getName());
                aNode.setAllowsChildren(true);
                // Subdirectories go in at positions 0..n-1 of the current node, in the order
                // returned by getDirectoriesForPath.
                this.treeModel.insertNodeInto(aNode, aCurNode, i);
            }
        }

        // display the bottom of the tree
        TreeNode aNodes[] = this.treeModel.getPathToRoot(aCurNode);
        TreePath aTreePath = new TreePath(aNodes);
        this.fileSysTree.scrollPathToVisible(aTreePath);
        this.fileSysTree.expandPath(aTreePath);
        this.fileSysTree.setSelectionPath(aTreePath);
        this.folderTxtField.setText(aTreePath.getLastPathComponent().toString());
    }

    /**
     * Initialize components
     */
    private void jbInit()
    {
        setLayout(new BorderLayout());

        // Build and add panel
        CPanelWidget aNorthPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 5, 5));
        CLabelWidget aNoteLbl = new CLabelWidget("Select the desired directory:");
        aNoteLbl.setPreferredSize(new Dimension(275, 35));
        aNorthPanel.add(aNoteLbl);

        CPanelWidget aCtrPanel = new CPanelWidget();
        BoxLayout aCtrLO = new BoxLayout(aCtrPanel, BoxLayout.PAGE_AXIS);
        aCtrPanel.setLayout(aCtrLO);
        aCtrPanel.setBorder(BorderFactory.createEmptyBorder(5, 10, 5, 10));

        itsSP.setPreferredSize(new Dimension(375, 300));
        itsSP.setBorder(BorderFactory.createLoweredBevelBorder());

        CPanelWidget aFolderPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 10, 10));
        CLabelWidget aFolderLbl = new CLabelWidget("Folder:");
        Dimension aDim = new Dimension(200, 25);
        folderTxtField.setPreferredSize(aDim);
        folderTxtField.setMaximumSize(aDim);
        aFolderPanel.add(aFolderLbl);
        aFolderPanel.add(folderTxtField);

        aCtrPanel.add(itsSP);
        aCtrPanel.add(Box.createRigidArea(new Dimension(0, 10)));
        aCtrPanel.add(aFolderPanel);

        CPanelWidget aSouthPanel = new CPanelWidget(new FlowLayout(FlowLayout.RIGHT, 10, 10));

        Dimension aBtnDim = new Dimension(110, 25);
        okBtn.setPreferredSize(aBtnDim);
        cancelBtn.setPreferredSize(aBtnDim);

        aSouthPanel.add(okBtn);
        aSouthPanel.add(cancelBtn);

        // set strings from resource file
        ResourceBundle aResources = ResourceManager.getResources();
        try
        {
            okBtn.setText(aResources.getString("General.Ok"));
            cancelBtn.setText(aResources.getString("General.Cancel"));
            aFolderLbl.setText(aResources.getString("CDirectorySelector.aFolderLbl"));
            aNoteLbl.setText(aResources.getString("CDirectorySelector.aNoteLbl"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        add(aNorthPanel, BorderLayout.NORTH);
        add(aCtrPanel, BorderLayout.CENTER);
        add(aSouthPanel, BorderLayout.SOUTH);
    }

    /**
     * Class for handling tree expand/collapse and mouse release events
     */
    class CTreeEH extends MouseAdapter implements TreeExpansionListener
    {
        public void mouseReleased(MouseEvent e)
        {
            TreePath aTreePath = fileSysTree.getSelectionPath();
            try
            {
                // With no selection the path is null. The NullPointerException is swallowed and
                // the field keeps its text.
                String aFolder = aTreePath.getLastPathComponent().toString();
                folderTxtField.setText(aFolder);
            }
            catch (NullPointerException e1)
            {
            }
        }

        /**
         * Routine called on tree collapse event
         */
        @Override
        public void treeCollapsed(TreeExpansionEvent e)
        {
        }

        /**
         * Routine called on tree expand event
         */
        @Override
        public void treeExpanded(TreeExpansionEvent e)
        {
            String aDelim = System.getProperty("file.separator");
            TreePath aTreePath = e.getPath();
            // Subdirectories are read from disk when a node is expanded, not when the tree is
            // built.
            DefaultMutableTreeNode aParentNode = (DefaultMutableTreeNode) aTreePath.getLastPathComponent();
            if (aParentNode.getChildCount() > 0)
            {
                return;
            }

            Object aObjs[] = aTreePath.getPath();
            String aPath = "";
            try
            {
                // Same path building as in openTreeToCurrentNode. The root label is skipped and
                // missing separators are added.
                for (int i = 1; i < aObjs.length; i++)
                {
                    String aStr = aObjs[i].toString();
                    if (!aStr.endsWith(aDelim))
                    {
                        aStr = aStr.concat(aDelim);
                    }
                    aPath = aPath.concat(aStr);
                }
            }
            catch (Exception e1)
            {
            }

            // get child directories for the selected node
            File aFilePath = new File(aPath);
            ArrayList<File> aDirs = itsFSMgr.getDirectoriesForPath(aFilePath);

            // add nodes
            for (int i = 0; i < aDirs.size(); i++)
            {
                DefaultMutableTreeNode aNode = new DefaultMutableTreeNode(aDirs.get(i).getName());
                aNode.setAllowsChildren(true);
                treeModel.insertNodeInto(aNode, aParentNode, i);
            }
        }
    }

    /**
     * Event handler for the OK button
     */
    class COkEH implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            String aDelim = System.getProperty("file.separator");

            TreePath aTreePath = fileSysTree.getSelectionPath();
            Object aPathComps[] = (aTreePath != null) ? aTreePath.getPath() : new Object[0];
            String aPath = (aTreePath != null) ? "" : itsDir.get(0);

            try
            {
                // The result always ends with a separator, for example [My Computer, C:\, Data]
                // gives "C:\Data\".
                for (int i = 1; i < aPathComps.length; i++)
                {
                    aPath = aPath.concat(aPathComps[i].toString());
                    if (!aPath.endsWith(aDelim))
                    {
                        aPath = aPath.concat(aDelim);
                    }
                }
            }
            catch (Exception e2)
            {
                // If building the path fails, the previous path is kept.
                aPath = itsDir.get(0);
            }

            // Store most recent path
            itsDir.set(0, aPath);

            try
            {
                // Set before dispose so that showDialog, once unblocked, returns true.
                itsOK = true;
                itsDialog.dispose();
            }
            catch (Exception e1)
            {
            }
        }
    }

    /**
     * Event handler for the Cancel button
     */
    class CCancelEH implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent e)
        {
            try
            {
                // Cancel leaves itsDir unchanged and itsOK false.
                itsDialog.dispose();
            }
            catch (Exception e1)
            {
            }
        }
    }
}
