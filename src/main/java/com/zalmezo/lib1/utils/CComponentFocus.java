/*
 * Gives a chosen component keyboard focus when a window first opens, through a window listener
 * that removes itself after firing once; call setInitialFocus before the window is shown.
 */
package com.zalmezo.lib1.utils;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class CComponentFocus {

	public void setInitialFocus(Window theWin, Component theComp) {
		theWin.addWindowListener(new CFocusSetter(theComp));
	}

	class CFocusSetter extends WindowAdapter {
		Component itsComp;

		CFocusSetter(Component theComp) {
			itsComp = theComp;
		}

		public void windowOpened(WindowEvent e) {
			itsComp.requestFocus();
			e.getWindow().removeWindowListener(this);
		}
	}
}
