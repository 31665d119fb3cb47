/*
 * Thin handle over a HelpDisplayer built at construction, so each display reuses the same help
 * browser and remembered geometry.
 */
package com.zalmezo.lib1.help;

import com.zalmezo.lib1.system.ApplicationState;

import javax.help.HelpSet;
import javax.swing.JFrame;

public class HelpSetID {

	private HelpDisplayer itsDisplayer;


	public HelpSetID(JFrame theFrame, ApplicationState theAppState, HelpSet theHelpSet, String theTopic) {
		itsDisplayer = new HelpDisplayer(theFrame, theAppState, theHelpSet, theTopic);
	}

	public void displayYourHelp() {
		itsDisplayer.displayYourHelp();
	}

	/**
	 * An unknown topic is ignored, and the previous topic is shown.
	 */
	public void displayYourHelp(String theTopic) {
		itsDisplayer.setCurrentTopic(theTopic);
		this.displayYourHelp();
	}


}
