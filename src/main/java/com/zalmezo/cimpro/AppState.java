package com.zalmezo.cimpro;

import com.zalmezo.lib1.libs.LibManager;
import com.zalmezo.lib1.system.ApplicationState;
import com.zalmezo.lib1.system.MySystem;

import javax.swing.JFrame;

/**
 * Holds the one shared ApplicationState. Each constructor loads the libraries and then reopens it,
 * replacing any earlier state.
 */
public class AppState {
    public static ApplicationState sAppState;

    
    
    public AppState(JFrame theFrame, String theCompany) {
        
        //Library selection bits
        long aLibs = 0L;
        aLibs |= 1L;
        aLibs |= 2L;
        // The two bits combine to 3. Libraries are loaded before the application state is opened.
        LibManager.loadLibraries(aLibs);

        sAppState = MySystem.openApplicationState(theCompany, getProduct(), 
                                                            "Current", theFrame);
        
    }
    
    public AppState() {
        
        //Library selection bits
        long aLibs = 0L;
        aLibs |= 1L;
        aLibs |= 2L;
        LibManager.loadLibraries(aLibs);

        // Uses a fixed company string and no frame. getCompany() is not used here.
        sAppState = MySystem.openApplicationState("ZalmeZo", getProduct(), "Current", null);

    }
    
    public static String getCompany() {
        return "Example Co.";
    }
    
    //This should return the actual Application Name - plain ascii, not abbreviated
    public static String getProduct() {
        return "CimPro";
    }
    
    //This should return the actual Software Version of the Application
    public static String getVersion() {
        return "6.4 P10e";
    }
    
    
}
