/*
 * Starts the application: main builds a CMain, whose constructor creates an AppState and then
 * queues a task on the Swing event thread. That task reads the stored "Look & Feel" setting
 * through AppState.sAppState, installs the matching look and feel, and opens the main frame. If
 * building or showing the frame throws, the license is checked in and the process exits.
 */
package com.zalmezo.cimpro;

import com.zalmezo.lib1.system.License;

import java.awt.EventQueue;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**************************************************************************************************
 Entry point of the CimPro application.  Sets the look & feel and opens the main frame.
*/
public class CMain
{
	public CMain (final String[] theArgs)
	{
        //init the AppState to setup the default values
        new AppState();
        
        EventQueue.invokeLater
        (
            new Runnable()
            {
                public void run()
                {
                    CCimProFrame theFrame;
                   
                    // A missing setting yields 4, which falls to the default branch, so Nimbus
                    // followed by the Synth look and feel is used.
                    int aLAF = AppState.sAppState.getInteger("CCimProFrame", "Look & Feel", 4);
                    
                    try 
                    {
                        //Set Java L&F
                        switch (aLAF)
                        {
                           case 5: // CrossPlatform
                              UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
                              break;
                           case 6: // SystemLaF
                              UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
                              break;
                           // Nimbus is installed first and then replaced by a Synth look and feel
                           // loaded from CimProLandF.xml beside this class.
                           default: // Nimbus, then the CimPro Synth look & feel
                              UIManager.setLookAndFeel("javax.swing.plaf.nimbus.NimbusLookAndFeel");
                         	  SynthLookAndFeel laf = new SynthLookAndFeel();
                              try
                              {
                         		  laf.load(CMain.class.getResourceAsStream("CimProLandF.xml"),CMain.class);
                              }
                              catch (Exception e)
                              {
                            	  e.printStackTrace();
                              }
                              UIManager.setLookAndFeel(laf);
                              
                              break;
                        }
                    } 
                    catch (Exception e) { }
                    
		            // Any exception from setting the look and feel is swallowed above, so the
		            // frame is still created with whatever look and feel is in place.
		            try
		            {
					    theFrame = new CCimProFrame("CimPro", aLAF);
					    theFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					    theFrame.setVisible (true);
		            } 
					catch (final Throwable t)
					{
					    t.printStackTrace();
					    // The license is returned before exiting with status 1.
					    License.checkInLicense("CimPRO");
					    System.exit(1);
					}
                }
            }
        );
	}
	
	/**
	 * Main - starts up the CimPro application.
	 * @param theArgs
	 */
	 public static void main(String[] theArgs)
	 {
		 new CMain(theArgs);
	 }
	 
}
