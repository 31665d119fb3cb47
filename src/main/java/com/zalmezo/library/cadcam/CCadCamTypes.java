package com.zalmezo.library.cadcam;

import com.zalmezo.library.sort.CAlphaCompare;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The definitions of the different CAD/CAM systems which we support are defined in this class.
 * The interface is methods which return the description.ArrayList is filled with the choices
 * which you see with the methods.  New ones are easily added.
 */
public class CCadCamTypes
{
	/**
	 * Must equal the highest type constant plus one. createList asks for every value from 0 up to
	 * CAD_TYPES - 1, so a new constant outside that range never shows up in the list.
	 */
	static final int CAD_TYPES = 14;    //  Number types we have

	// Integers representing the types of CAD/CAM systems
	public static final int INTERCIM = 0;
	public static final int SURFCAM = 1;
	public static final int SDRC = 2;
	public static final int ANVIL = 3;
	public static final int INTERGRAPH = 4;
	public static final int COMP_VIS = 5;
	public static final int UNIGRAPHICS = 6;
	public static final int MASTERCAM = 7;
	public static final int CADRA = 8;
	public static final int CATIA = 9;
	public static final int COMP_VIS_APT = 10;
	public static final int UNIGRAPHICS_APT = 11;
	public static final int PRO_NC = 12;
	public static final int GIBBS = 13;
	
	/** Names of the possible file input filters for file selection dialogs */
	public static final String[] FILTERS = {"acl", "apt", "asc", "cl", "clp", "cls", 
        "ncl", "nci","cld", "aptsource"};
	
	/**
	 * Replaced by a fresh list on every getCadItems call. A list handed out earlier is not changed
	 * by later calls.
	 */
	private ArrayList<CCadItem> itsList;  //  Access to CAD items
	
	/**
	 * Return all of the options as a list to display in a combo box or something.
	 * @return The list of items. 
	 */
	public ArrayList<CCadItem> getCadItems()
	{
		createList();       //  The previous values are cached so re-generate
		
		return itsList;
	}
	
	/**
	 * Return one of the specific types which you request by using one of the ints 
	 * which appear above.
	 * @param theVal One of the integer values for the different CAD systems we support.
	 * @return The CAD system.
	 */
	public CCadItem getSpecifiedCadItem(int theVal)
	{
		CCadItem aItem = new CCadItem();
		// Extensions are picked by their position in FILTERS, so reordering or inserting into that
		// array changes the extensions of the systems below.
		ArrayList<String> aExts = new ArrayList<String>(3);
		
		// A value with no case returns an item with a null name, executables and extensions, and a
		// cad type of 0, the same value as INTERCIM.
		switch(theVal)
		{
			case INTERCIM:
			{
				aItem.setCadType(INTERCIM);
				aItem.setName("Austin NC");
				aItem.setWindowsExe("Wxpost.exe");
				aItem.setUnixExe("xpost");
				aExts.add(FILTERS[0]);
				aItem.setFileExt(aExts);
				break;
			}
			case SURFCAM:
			{
				aItem.setCadType(SURFCAM);
				aItem.setName("Surfcam");
				aItem.setWindowsExe("spostm.exe");
				aItem.setUnixExe("none");
				aExts.add(FILTERS[1]);
				aExts.add(FILTERS[2]);
				aItem.setFileExt(aExts);
				break;
			}
			case SDRC:
			{
				aItem.setCadType(SDRC);
				aItem.setName("SDRC");
				aItem.setWindowsExe("Wxpost2.exe");
				aItem.setUnixExe("xpost2");
				aExts.add(FILTERS[3]);
				aItem.setFileExt(aExts);
				break;
			}
			case ANVIL:
			{
				aItem.setCadType(ANVIL);
				aItem.setName("Anvil");
				aItem.setWindowsExe("Wxpost4.exe");
				aItem.setUnixExe("xpost4");
				aExts.add(FILTERS[4]);
				aItem.setFileExt(aExts);
				break;
			}
			case INTERGRAPH:
			{
				aItem.setCadType(INTERGRAPH);
				aItem.setName("Intergraph");
				aItem.setWindowsExe("Wxpost5.exe");
				aItem.setUnixExe("xpost5");
				aExts.add(FILTERS[4]);
				aItem.setFileExt(aExts);
				break;
			}
			case COMP_VIS:
			{
				aItem.setCadType(COMP_VIS);
				aItem.setName("Computer Vision");
				aItem.setWindowsExe("Wxpost7.exe");
				aItem.setUnixExe("xpost7");
				aExts.add(FILTERS[4]);
				aItem.setFileExt(aExts);
				break;
			}
			case UNIGRAPHICS:
			{
				aItem.setCadType(UNIGRAPHICS);
				aItem.setName("NX (Unigraphics)");
				aItem.setWindowsExe("Wxpost8.exe");
				aItem.setUnixExe("xpost8");
				aExts.add(FILTERS[5]);
				aItem.setFileExt(aExts);
				break;
			}
			case MASTERCAM:
			{
				aItem.setCadType(MASTERCAM);
				aItem.setName("Mastercam");
				aItem.setWindowsExe("Wxpost1.exe");
				aItem.setUnixExe("xpost1");
				aExts.add(FILTERS[7]);
				aItem.setFileExt(aExts);
				break;
			}
			case CADRA:
			{
				aItem.setCadType(CADRA);
				aItem.setName("Cadra");
				aItem.setWindowsExe("Wxpost14.exe");
				aItem.setUnixExe("xpost14");
				aExts.add(FILTERS[8]);
				aItem.setFileExt(aExts);
				break;
			}
			case CATIA:
			{
				aItem.setCadType(CATIA);
				aItem.setName("CATIA");
				aItem.setWindowsExe("Wxapt17.exe");
				aItem.setUnixExe("xapt17");
				aExts.add(FILTERS[9]);
				aItem.setFileExt(aExts);
				break;
			}
			case COMP_VIS_APT:
			{
				aItem.setCadType(COMP_VIS_APT);
				aItem.setName("Computer Vision - apt");
				aItem.setWindowsExe("Wxapt7.exe");
				aItem.setUnixExe("xapt7");
				aExts.add(FILTERS[4]);
				aItem.setFileExt(aExts);
				break;
			}
			case UNIGRAPHICS_APT:
			{
				aItem.setCadType(UNIGRAPHICS_APT);
				aItem.setName("NX (Unigraphics) - apt");
				aItem.setWindowsExe("Wxapt8.exe");
				aItem.setUnixExe("xapt8");
				aExts.add(FILTERS[5]);
				aItem.setFileExt(aExts);
				break;
			}
			case PRO_NC:
			{
				aItem.setCadType(PRO_NC);
				aItem.setName("Pro / NC-GPost");
				aItem.setWindowsExe("Ptcpostm.exe");
				aItem.setUnixExe("xpost11");
				// Unlike the other entries this extension ends in a '*' wildcard, giving "ncl*".
				aExts.add(FILTERS[6] + "*");
				aItem.setFileExt(aExts);
				break;
			}
			case GIBBS:
			{
				aItem.setCadType(GIBBS);
				aItem.setName("GibbsCAM");
				// GIBBS uses the same executables as INTERGRAPH, so only the cad type tells the
				// two apart.
				aItem.setWindowsExe("Wxpost5.exe");
				aItem.setUnixExe("xpost5");
				aExts.add(FILTERS[3]);
				aItem.setFileExt(aExts);
				break;
			}
		} // end switch() for which CAD/CAM system

		return aItem;
	}
	
	/**
	 * Go through all choices and create a list with each of them in it.
	 */
	private void createList()
	{
		// 21 is only the starting capacity; the list holds CAD_TYPES items.
		itsList = new ArrayList<CCadItem>(21);
		for (int i=0; i<CAD_TYPES; i++)
		{
			// The list is sorted after it is filled, so an item's position does not match its
			// constant. Use getCadType to map back.
			itsList.add(getSpecifiedCadItem(i));
		}
		
		//  Sort the entries alphabetically
		Collections.sort(itsList, new CAlphaCompare());
	}
}
