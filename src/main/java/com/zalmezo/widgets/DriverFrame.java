/*
 * Opens a 400 by 300 window whose content pane uses absolute positioning and holds one Widgets
 * component; closing the window disposes it and exits the JVM.
 */
package com.zalmezo.widgets;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

class DriverFrame extends JFrame {
    private static final long serialVersionUID = 7421416041808701394L;

    public DriverFrame() {
        super();
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
                System.exit(0); 
            }
        });
        getContentPane().setLayout(null);
        setSize(400,300);
        getContentPane().add(new Widgets());
    }
}
