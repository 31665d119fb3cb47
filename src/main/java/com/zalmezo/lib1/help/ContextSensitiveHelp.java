/*
 * Pairs a HelpSetID with one topic name and, when asked, has that help set display the topic.
 */
package com.zalmezo.lib1.help;

public class ContextSensitiveHelp {

	private String itsTopic;
	private HelpSetID itsHelpSetID;
	
	public ContextSensitiveHelp(HelpSetID theHelpSetID, String theTopic, boolean theIsContextSensitive) {
		
		itsTopic = theTopic;
		itsHelpSetID = theHelpSetID;
	} 
	
public void displayYourHelp() {
	itsHelpSetID.displayYourHelp(itsTopic);
}
}
