/*
 * Builds and refreshes a Swing tree of option files. Under the root sit a current-directory branch
 * and a library branch, and each holds five category folders (lathes, mills, wire, lasers,
 * punches). The leaves of those folders wrap COptFileTemplate objects gathered by a
 * CFilterOptionFiles scan of a directory. Callers construct the model, may set the maximum machine
 * number, then call createTreeStructure, which fixes the shown categories and creates the branch
 * nodes. Only after that may updateTreeLeafs, updateTreeLeafs_Lib or getLastOptionFileTypePath be
 * used, since they read those nodes. A folder with nothing to show gets a single placeholder leaf.
 */
package com.zalmezo.library.optionfiles;

import com.zalmezo.lib1.system.ResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class COptFileTreeModel extends DefaultTreeModel
{
	private static final long	serialVersionUID	= 6905281836784667070L;
	/**
	 * These labels are static and not final because setupResources overwrites them from the
	 * resource bundle, so a value set by one instance is seen by every instance.
	 */
	static String LATHESTR						= "Lathes";
	static String MILLSTR						= "Mills";
	static String WIRESTR						= "Wire EDMs";
	static String LASERSTR						= "Lasers";
	static String PUNCHSTR						= "Punches";
	static String NONE							= "none";
	static String LIBRARY						= "***** LIBRARY (";
	static String CURRENT						= "***** CURRENT DIRECTORY (";

	private DefaultMutableTreeNode rootNode;
	private DefaultMutableTreeNode currentDirNode;
	private DefaultMutableTreeNode libraryNode;
	private DefaultMutableTreeNode lathesNode;
	private DefaultMutableTreeNode millsNode;
	private DefaultMutableTreeNode wiresNode;
	private DefaultMutableTreeNode lasersNode;
	private DefaultMutableTreeNode punchesNode;
	private DefaultMutableTreeNode lathesLibNode;
	private DefaultMutableTreeNode millsLibNode;
	private DefaultMutableTreeNode wiresLibNode;
	private DefaultMutableTreeNode lasersLibNode;
	private DefaultMutableTreeNode punchesLibNode;

	private String itsPath;
	private String itsLibPath;
	private int itsOFGVer;	// OFG version
	private int itsType;	// Machine type (for an initial default selection)
	/**
	 * Passed to each CFilterOptionFiles scan; it stays 0 unless setMaxMachineNbr is called before
	 * the tree is built or refreshed.
	 */
	private int itsMaxNbr;
	/**
	 * isAll shows all five categories whatever itsType is. isLib makes getLastOptionFileTypePath
	 * choose the library branch when the OFG version is not 2.
	 */
	private boolean isAll=false;
	private boolean isLib=false;
	/**
	 * Set only by createTreeStructure. A category whose switch is false shows just the placeholder
	 * leaf, even if the scan found files for it.
	 */
	private boolean isLathe=false;
	private boolean isMill=false;
	private boolean isWire=false;
	private boolean isLaser=false;
	private boolean isPunch=false;

	public COptFileTreeModel(DefaultMutableTreeNode theRoot, int theOFGVer, String thePath, String theLibPath, int theType, boolean theAll, boolean theLib)
	{
		super(theRoot);
		rootNode = theRoot;
		itsOFGVer = theOFGVer;
		itsPath = thePath;
		itsLibPath = theLibPath;
		itsType = theType;
		isAll = theAll;
		isLib = theLib;
		
		setupResources();
	}

	public void setMaxMachineNbr(int theNbr)
	{
		itsMaxNbr = theNbr;
	}
	
	public void updateTreeLeafs(String thePath)
	{
		updateTreeNodesAndLeaves(thePath);
	}
	
	public void updateTreeLeafs_Lib(String thePath)
	{
		updateTreeNodesAndLeaves_Lib(thePath);
	}
	
	public TreePath getCurrentDirectoryPath()
	{
		Object[] aPath={rootNode, currentDirNode};
		return (new TreePath(aPath));
	}
	
	public TreePath getLibraryPath()
	{
		Object[] aPath={rootNode, libraryNode};
		return (new TreePath(aPath));
	}
	
	/**
	 * Picks a branch, then the folder for itsType: 1 lathes, 2 mills, 3 wire, 4 lasers, and any
	 * other value punches. For OFG version 2 the branch follows isInitial, where true gives the
	 * current directory; for other versions it follows isLib. Example: version 1, isLib false and
	 * itsType 2 give root, current directory, mills.
	 */
	public TreePath getLastOptionFileTypePath(boolean isInitial)
	{
		boolean isCur=true;
		Object[] aPath = new Object[3];
		aPath[0] = rootNode;
		if (itsOFGVer == 2)
		{
			isCur = (isInitial) ? true : false;
		}
		else
		if (isLib)
		{
			isCur = false;
		}
		else
		{
			isCur = true;
		}
		
		if (isCur)
		{
			aPath[1] = currentDirNode;
			switch (itsType)
			{
				case 1:
					aPath[2] = lathesNode;
					break;
				case 2:
					aPath[2] = millsNode;
					break;
				case 3:
					aPath[2] = wiresNode;
					break;
				case 4:
					aPath[2] = lasersNode;
					break;
				default:
					aPath[2] = punchesNode;
					break;
			}
		}
		else
		{
			aPath[1] = libraryNode;
			switch (itsType)
			{
				case 1:
					aPath[2] = lathesLibNode;
					break;
				case 2:
					aPath[2] = millsLibNode;
					break;
				case 3:
					aPath[2] = wiresLibNode;
					break;
				case 4:
					aPath[2] = lasersLibNode;
					break;
				default:
					aPath[2] = punchesLibNode;
					break;
			}
		}
		return (new TreePath(aPath));
	}
	
	public void createTreeStructure(boolean isCurrent, boolean isLibrary)
	{
		// aVal counts the branches inserted so far, so the library branch lands at index 0 when
		// the current branch is skipped and at index 1 otherwise.
		int aVal=0;
		
		// Allow user to select what machine type has file
		if (isAll)
		{
			isLathe=true;
			isMill=true;
			isWire=true;
			isLaser=true;
			isPunch=true;
		}
		else
		{
			// Without isAll only the itsType category is shown. A type outside 1 to 5 leaves every
			// switch false, so every folder gets only the placeholder.
			switch (itsType)
			{
				case 1:
					isLathe=true;
					break;
				case 2:
					isMill=true;
					break;
				case 3:
					isWire=true;
					break;
				case 4:
					isLaser=true;
					break;
				case 5:
					isPunch=true;
					break;
				default:
					break;
			}
		}

		if (isCurrent)
		{
			// The node starts labeled with the bare path; updateTreeNodesAndLeaves then replaces
			// that label with the CURRENT-prefixed form.
			currentDirNode = new DefaultMutableTreeNode(itsPath);
			insertNodeInto(currentDirNode, rootNode, aVal++);
			millsNode = new DefaultMutableTreeNode(MILLSTR);
			lathesNode = new DefaultMutableTreeNode(LATHESTR);
			wiresNode = new DefaultMutableTreeNode(WIRESTR);
			lasersNode = new DefaultMutableTreeNode(LASERSTR);
			punchesNode = new DefaultMutableTreeNode(PUNCHSTR);
			// The folders go in through insertNodeInto, so tree listeners are told. Their order is
			// always lathes, mills, wire, lasers, punches, whatever order they were created in
			// above.
			insertNodeInto(lathesNode, currentDirNode, 0);
			insertNodeInto(millsNode, currentDirNode, 1);
			insertNodeInto(wiresNode, currentDirNode, 2);
			insertNodeInto(lasersNode, currentDirNode, 3);
			insertNodeInto(punchesNode, currentDirNode, 4);
			updateTreeNodesAndLeaves(itsPath);
		}
		
		if (isLibrary)
		{
			// The library label is built only here. updateTreeLeafs_Lib refreshes the leaves but
			// not this label, so it keeps showing itsLibPath.
			libraryNode = new DefaultMutableTreeNode(LIBRARY + itsLibPath + ") *****");
			insertNodeInto(libraryNode, rootNode, aVal++);
			millsLibNode = new DefaultMutableTreeNode(MILLSTR);
			lathesLibNode = new DefaultMutableTreeNode(LATHESTR);
			wiresLibNode = new DefaultMutableTreeNode(WIRESTR);
			lasersLibNode = new DefaultMutableTreeNode(LASERSTR);
			punchesLibNode = new DefaultMutableTreeNode(PUNCHSTR);
			insertNodeInto(lathesLibNode, libraryNode, 0);
			insertNodeInto(millsLibNode, libraryNode, 1);
			insertNodeInto(wiresLibNode, libraryNode, 2);
			insertNodeInto(lasersLibNode, libraryNode, 3);
			insertNodeInto(punchesLibNode, libraryNode, 4);
			updateTreeNodesAndLeaves_Lib(itsLibPath);
		}
	}
												  
	/**
	 * Rebuilds the current-directory leaves from a fresh scan of thePath and relabels the branch.
	 * With the default strings, a path of /jobs/ gives "***** CURRENT DIRECTORY (/jobs/) *****".
	 * Leaves are attached with the node's own insert, which fires no model event.
	 */
	private void updateTreeNodesAndLeaves(String thePath)
	{
		StringBuffer aBuffer = new StringBuffer(CURRENT);
		aBuffer = aBuffer.append(thePath);
		aBuffer = aBuffer.append(") *****");
		String aPath = aBuffer.toString();

		// Old leaves are cleared first, so a refresh never stacks new leaves on the previous ones
		// or on an earlier placeholder.
		lathesNode.removeAllChildren();
		millsNode.removeAllChildren();
		wiresNode.removeAllChildren();
		lasersNode.removeAllChildren();
		punchesNode.removeAllChildren();

		CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
		aFilter.filterOptionFiles(null, false);

		currentDirNode.setUserObject(aPath);
		// Every category follows this pattern. A shown category gets one leaf per template,
		// inserted at index i so the filter's order is kept; an empty or hidden category gets the
		// placeholder.
		if (isLathe)
		{
			ArrayList aList = aFilter.getLathes();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aSize; i++)
				{
					// The leaf's user object is the template itself, and the selection dialog
					// casts it back when OK is pressed.
					lathesNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(lathesNode);
			}
		}
		else
		{
			setNodeEmpty(lathesNode);
		}

		if (isMill)
		{
			ArrayList aList = aFilter.getMills();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					millsNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(millsNode);
			}
		}
		else
		{
			setNodeEmpty(millsNode);
		}

		if (isWire)
		{
			ArrayList aList = aFilter.getWires();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					wiresNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(wiresNode);
			}
		}
		else
		{
			setNodeEmpty(wiresNode);
		}

		if (isLaser)
		{
			ArrayList aList = aFilter.getLasers();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					lasersNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(lasersNode);
			}
		}
		else
		{
			setNodeEmpty(lasersNode);
		}
		
		if (isPunch)
		{
			ArrayList aList = aFilter.getPunches();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					punchesNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(punchesNode);
			}
		}
		else
		{
			setNodeEmpty(punchesNode);
		}
	}
	
	/**
	 * Performs the same refresh for the library folders, except that the branch label is left as
	 * it is.
	 */
	private void updateTreeNodesAndLeaves_Lib(String thePath)
	{
		lathesLibNode.removeAllChildren();
		millsLibNode.removeAllChildren();
		wiresLibNode.removeAllChildren();
		lasersLibNode.removeAllChildren();
		punchesLibNode.removeAllChildren();
		
		CFilterOptionFiles aFilter = new CFilterOptionFiles(new File(thePath), itsMaxNbr, false);
		aFilter.filterOptionFiles(null, false);
		
		if (isLathe)
		{
			ArrayList aList = aFilter.getLathes();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					lathesLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(lathesLibNode);
			}
		}
		else
		{
			setNodeEmpty(lathesLibNode);
		}

		if (isMill)
		{
			ArrayList aList = aFilter.getMills();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					millsLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(millsLibNode);
			}
		}
		else
		{
			setNodeEmpty(millsLibNode);
		}

		if (isWire)
		{
			ArrayList aList = aFilter.getWires();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					wiresLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(wiresLibNode);
			}
		}
		else
		{
			setNodeEmpty(wiresLibNode);
		}

		if (isLaser)
		{
			ArrayList aList = aFilter.getLasers();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					lasersLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(lasersLibNode);
			}
		}
		else
		{
			setNodeEmpty(lasersLibNode);
		}

		if (isPunch)
		{
			ArrayList aList = aFilter.getPunches();
			int aSize = aList.size();

			if (aSize != 0)
			{
				for (int i = 0; i < aList.size(); i++)
				{
					punchesLibNode.insert(new DefaultMutableTreeNode((COptFileTemplate) aList.get(i)), i);
				}
			}
			else
			{
				setNodeEmpty(punchesLibNode);
			}
		}
		else
		{
			setNodeEmpty(punchesLibNode);
		}
	}
	
	/**
	 * Replaces the default labels from the shared resource bundle when one exists. A failing
	 * lookup ends the try: labels read before the failing key keep their new values and the rest
	 * keep their defaults.
	 */
	private void setupResources()
	{
		ResourceBundle aResources = ResourceManager.getResources();
		if (aResources!=null)
		{
			try
			{
				LATHESTR = aResources.getString("General.Lathes");
				MILLSTR = aResources.getString("General.Mills");
				WIRESTR = aResources.getString("General.Wires");
				LASERSTR = aResources.getString("General.Lasers");
				PUNCHSTR = aResources.getString("General.Punches");
				NONE = aResources.getString("General.None");
				LIBRARY = aResources.getString("General.Library");
				CURRENT = aResources.getString("General.Current");
			}
			catch(Exception e) {}
		}	
	}
	
	/**
	 * Inserts one leaf at index 0 whose user object is the NONE String rather than a
	 * COptFileTemplate.
	 */
	private void setNodeEmpty(DefaultMutableTreeNode theNode)
	{
		theNode.insert(new DefaultMutableTreeNode(NONE), 0);
	}
}
