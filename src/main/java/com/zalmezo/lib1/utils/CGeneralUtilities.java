package com.zalmezo.lib1.utils;

import com.zalmezo.lib1.system.MySystem;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Placement of frames and dialogs, and the operating system the program runs on.
 */
public class CGeneralUtilities {

	public static final int OS_Other = 1;

	/**
	 * Centers the frame on the screen.
	 */
	public static void centerFrame(Frame theFrame) {
		Dimension aScreen = Toolkit.getDefaultToolkit().getScreenSize();
		centerIn(theFrame, new Rectangle(0, 0, aScreen.width, aScreen.height));
	}

	/**
	 * Centers the dialog on its owner, or on the screen when the owner is missing or hidden.
	 */
	public static void centerDialog(Dialog theDialog) {
		Window aOwner = theDialog.getOwner();
		if (aOwner != null && aOwner.isShowing()) {
			centerIn(theDialog, aOwner.getBounds());
		}
		else {
			Dimension aScreen = Toolkit.getDefaultToolkit().getScreenSize();
			centerIn(theDialog, new Rectangle(0, 0, aScreen.width, aScreen.height));
		}
	}

	/**
	 * Packs the dialog and places it across the middle of the screen, a third of the way down.
	 */
	public static void posThirdDialog(Dialog theDialog) {
		theDialog.pack();
		Dimension aScreen = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension aSize = theDialog.getSize();
		theDialog.setLocation((aScreen.width - aSize.width) / 2, Math.max(0, aScreen.height / 3 - aSize.height / 2));
	}

	/**
	 * MySystem.OS_Windows when running on Windows, otherwise OS_Other.
	 */
	public static int determineOperSys() {
		String aName = System.getProperty("os.name", "");
		if (aName.toLowerCase().startsWith("windows"))
			return MySystem.OS_Windows;
		return OS_Other;
	}

	private static void centerIn(Window theWindow, Rectangle theArea) {
		Dimension aSize = theWindow.getSize();
		int aX = theArea.x + (theArea.width - aSize.width) / 2;
		int aY = theArea.y + (theArea.height - aSize.height) / 2;
		theWindow.setLocation(Math.max(0, aX), Math.max(0, aY));
	}
}
