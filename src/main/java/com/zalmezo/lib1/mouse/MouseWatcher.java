/*
 * Background thread that repeatedly blocks in MyMouse.waitForMouseMessage and forwards each wheel
 * step to MyMouse, so the scroll handlers run on this thread.
 */
package com.zalmezo.lib1.mouse;

public class MouseWatcher extends Thread implements IMouseMonitoree {


	/**
	 * Set by the monitoree callbacks and read after each wait. It is never reset, so it holds the
	 * last direction set, starting at kWheelUp.
	 */
	protected int itsWheelDir = 0;

	protected static final int kWheelUp = 0;
	protected static final int kWheelDn = 1;


	public MouseWatcher() {

	}

	public void run() {

		do {
			MyMouse.waitForMouseMessage(this);

			switch(itsWheelDir) {

			case kWheelUp:
				MyMouse.onMouseWheelUp();
				break;
			case kWheelDn:
				MyMouse.onMouseWheelDn();
				break;
			default:
				break;
			}

		} while (true);

	}

	@Override
	public void IMouseMonitoree_mouseWheelPos() {

		itsWheelDir = kWheelUp;

	}

	@Override
	public void IMouseMonitoree_mouseWheelNeg() {

		itsWheelDir = kWheelDn;

	}


}
