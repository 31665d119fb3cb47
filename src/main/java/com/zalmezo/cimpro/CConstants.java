package com.zalmezo.cimpro;

public class CConstants {

    //Language related
    public static final int WIN = 1;
    
    //package related
    public static final int NO = 0;  //false
    public static final int YES = 1; //true
    
    public static final int APT = 0;
    public static final int GPOST = 1;
    
    public static final int JAVAFC = 0; //Programs that use Java file chooser/dialog
    /**
     * Unlike JAVAFC, this one is package-private. 0 and 1 select the chooser kind.
     */
    static final int WINFC = 1; //..that use native Win file chooser/dialog
    
}
