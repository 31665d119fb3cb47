/*
 * Loads the native wheel library, starts the watcher thread and routes wheel steps to whichever
 * component was registered last. Components are kept on a stack, so a dialog can register its own
 * component and restore the previous one on removal. sCurMouseListener always mirrors the top of
 * the stack, or null when the stack is empty.
 */
package com.zalmezo.lib1.mouse;

import com.zalmezo.lib1.system.IDynamicLibrary;
import com.zalmezo.lib1.system.MySystem;

import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.JComponent;

public class MyMouse implements IDynamicLibrary {

	protected static boolean sLibraryLoaded = false;

	protected static Stack<MouseListenerPacket> sMouseListenerStack = null;
	protected static MouseListenerPacket sCurMouseListener = null;

	static {
		sMouseListenerStack = new Stack<MouseListenerPacket>();
	}

	/**
	 * The flag is set before loading, so later calls do nothing even when this attempt threw. The
	 * platform-specific library file name is joined to the directory held by MySystem.
	 */
	public static void libraryLoad() {

		if (sLibraryLoaded == false) {

			sLibraryLoaded = true;

			try {

				String aSysSpecificName = null;

				aSysSpecificName = System.mapLibraryName("Intercim_Mouse");

				String aPath = MySystem.concatenateFileSpecs(MySystem.sZalmezoDllPath, aSysSpecificName);

				System.load(aPath);

				MouseWatcher aWatcher = new MouseWatcher();
				aWatcher.start();

			}
			catch (UnsatisfiedLinkError theX) {
				throw theX;
			}
		}

	}


	public static void onMouseWheelUp() {

		if (sCurMouseListener != null) {
			sCurMouseListener.scrollUp();
		}

	}


	public static void onMouseWheelDn() {

		if (sCurMouseListener != null) {
			sCurMouseListener.scrollDown();
		}

	}


	public static native void waitForMouseMessage(IMouseMonitoree theMonitoree);


	/**
	 * Skips the push only when the top already wraps the same component instance; an instance
	 * deeper in the stack is pushed again.
	 */
	public static void addMouseListener(JComponent theListener) {

		boolean aContinue = true;

		try {
			MouseListenerPacket aPacket = sMouseListenerStack.peek();

			aContinue = aPacket.getListener() != theListener;
		}
		catch (EmptyStackException theX) {
			aContinue = true;
		}


		if (aContinue == true) {
			sMouseListenerStack.push(setCurrentMouseListener(new MouseListenerPacket(theListener)));
		}
	}


	/**
	 * Pops the top and makes the new top current; with one entry or none, the current listener
	 * becomes null. After pushes of A then B, one removal makes A current and a second leaves
	 * none.
	 */
	public static void removeMouseListener() {

		MouseListenerPacket aListener = null;

		try {
			sMouseListenerStack.pop();
			aListener = sMouseListenerStack.peek();
		}
		catch (EmptyStackException theX) {
			aListener = null;
		}

		setCurrentMouseListener(aListener);

	}

	protected static MouseListenerPacket setCurrentMouseListener(MouseListenerPacket theListener) {

		sCurMouseListener = theListener;

		return sCurMouseListener;

	}


}
