/*
 * Empty 400 by 300 component with absolute positioning; its main method opens a DriverFrame to
 * show it.
 */
package com.zalmezo.widgets;

import javax.swing.JComponent;

public class Widgets extends JComponent {
    private static final long serialVersionUID = -9125916733487320148L;

    public Widgets() {
        super();
        setLayout(null);
        setSize(400,300);
    }

    /**
    * run this for a simple test
    */
    public static void main(String[] argv) {
        new DriverFrame().setVisible(true);
    }
}
