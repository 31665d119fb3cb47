/*
 * Static helpers that beep and then show a modal JOptionPane with a fixed message type and button
 * set, parented to the given frame. Methods offering a choice return JOptionPane's answer
 * constant. Every method swallows exceptions, and the returning ones then report CLOSED_OPTION,
 * the same value as closing the box.
 */
package com.zalmezo.lib1.utils;

import java.awt.Toolkit;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * This class manages all of the available Message Boxes for the program.
 * 
 */
public class CMessageBox extends JDialog {
	private static final long serialVersionUID = 5253202832844670448L;

	/**
	 * Blocks until the user dismisses the message; a null frame makes JOptionPane use its shared
	 * default frame.
	 */
	public static void informationalMessageOK(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		try {
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e2) {
		}	
	}
	
	public static int informationalMessageOK_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		// Preset to CLOSED_OPTION so a failure inside showConfirmDialog returns the same value as
		// closing the box; otherwise the result is OK_OPTION or CANCEL_OPTION.
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}
	
	public static void warningMessageOK(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		try {
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.WARNING_MESSAGE);
		} catch (Exception e2) {
		}	
	}

	public static int warningMessageOK_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.OK_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}

	/**
	 * Returns YES_OPTION, NO_OPTION or CLOSED_OPTION, so callers should test for YES_OPTION
	 * explicitly, since closing is neither answer.
	 */
	public static int warningMessageYesNo(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}

	public static int questionMessageYes_No(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}

	/**
	 * Four possible results: YES_OPTION, NO_OPTION, CANCEL_OPTION or CLOSED_OPTION.
	 */
	public static int questionMessageYes_No_Cancel(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}

	public static void errorMessage(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		try {
			JOptionPane.showMessageDialog(theFrame, theMsg, theTitle, JOptionPane.ERROR_MESSAGE);
		} catch (Exception exception) {
		}	
	}
	
	/**
	 * Error icon with Yes and No buttons, with the same CLOSED_OPTION fallback on failure.
	 */
	public static int errorMessageYesNo(JFrame theFrame, String theMsg, String theTitle) {
		beep();
		int resp = JOptionPane.CLOSED_OPTION;
		try {
			resp = JOptionPane.showConfirmDialog(theFrame, theMsg, theTitle, JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
		} catch (Exception e2) {
			resp = JOptionPane.CLOSED_OPTION;
		}
		
		return resp;
	}

	/**
	 * Sounds the platform alert before every box; any failure is ignored so the message still
	 * shows.
	 */
	private static void beep() {
		try {
			Toolkit.getDefaultToolkit().beep();
		} catch (Exception exception) {
		}
	}
}
