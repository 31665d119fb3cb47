package com.zalmezo.library.color_font;

import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.lib1.system.ResourceManager;
import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextAreaWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * Dialog panel for editing the application colors.
 */
public class CColorDialogSimple extends JPanel
{
	
	private static final long serialVersionUID = 1718017206838861749L;
	

	/**
	 * The general path to where image icons are located for the application
	 */
	static String sIconPath = MySystem.sZalmezoIconPath;

	private boolean itsOK;

	// The dialog can be used for cImPro 
	private boolean isCimPro = false;


	private JDialog itsDialog;
	private JFrame itsFrame;

	private CColorData itsData;

   	// General buttons
	private CButtonWidget okBtn = new CButtonWidget("OK");
	private CButtonWidget cancelBtn = new CButtonWidget("Cancel");
	private CButtonWidget defaultBtn = new CButtonWidget();
	private CButtonWidget titleBorderBtn = new CButtonWidget();
	private CButtonWidget textBtn = new CButtonWidget();
	private CButtonWidget textDataBtn = new CButtonWidget();
	private CButtonWidget buttonTextBtn = new CButtonWidget();
	private CButtonWidget buttonPanelBtn = new CButtonWidget();
	private CButtonWidget workAreaBtn = new CButtonWidget();



/**
 * CColorDialogSimple Constructor.
 *
 * @param parent
 * @param theData
 * @param theCimPro
 */
public CColorDialogSimple( JFrame parent, CColorData theData, boolean theCimPro )
{
		// itsData must be set before initializeDialog reads the colors, and isCimPro before jbInit
		// checks it. A null theData fails in initializeDialog.
		itsData = theData;
		itsFrame = parent;
		isCimPro = theCimPro;

		initializeDialog();
		try
		{
			// A failure here is printed and swallowed. The listeners are still registered, so the
			// panel may be only partly built.
			jbInit();
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		registerListeners();

} // End Constructor CColorDialogSimple(JFrame, CColorData, boolean) 


	/**
	 * Displays the dialog showing the current settings. Returns true if the user
	 * clicks OK, otherwise returns false.
	 * @param theParent
	 * @param theTitle
	 *
	 * @return boolean
	 */
	public boolean showDialog(Component theParent, String theTitle)
	{
		// Reset on every call so an OK from an earlier showing is not returned again.
		itsOK = false;
		Frame aOwner = null;

		if (theParent instanceof Frame) {
			aOwner = (Frame) theParent;
		} else {
			aOwner = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, theParent);
		}
		// The dialog is reused while the owner stays the same. OK and Cancel only dispose it, and
		// a disposed JDialog can be shown again.
		if (itsDialog == null || itsDialog.getOwner() != aOwner) {
			itsDialog = new JDialog(aOwner, true);
			itsDialog.add(this);
			// Pressing Enter triggers OK.
			itsDialog.getRootPane().setDefaultButton(okBtn);
			itsDialog.pack();
		}

		ResourceBundle aResources = ResourceManager.getResources();
		try
		{
			// The resource title wins. theTitle is used only when the lookup throws, for example
			// on a missing key.
			itsDialog.setTitle( aResources.getString( "CColorDialogSimple.theTitle" ));
		}
		catch (Exception e)
		{
			itsDialog.setTitle(theTitle);
		}
		
		CGeneralUtilities.centerDialog(itsDialog);

		// The dialog is modal, so this blocks until OK or Cancel disposes it. itsOK is read only
		// after that.
		itsDialog.setVisible(true);
		// Each chosen color is written to itsData as soon as it is picked. Cancel returns false
		// but does not undo those changes.
		return itsOK;

	} // End showDialog(Component, String)


	
/**
 *  Called from within the constructor to initialize the form.
 *
 */
private void jbInit()
{
			this.setLayout( new BorderLayout());
			this.setBorder( BorderFactory.createEmptyBorder(10, 10, 5, 20));

			// Build the center layout
			CPanelWidget aCtrPanel = new CPanelWidget( new GridLayout( 7, 1, 5, 0));
		
			TitledBorder titledBorder1 = BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(), "Update Colors", TitledBorder.LEFT, TitledBorder.TOP, null, Color.BLUE);
			Border aBorder1 = BorderFactory.createCompoundBorder( titledBorder1, BorderFactory.createEmptyBorder(5, 15, 10, 5));
			aCtrPanel.setBorder( aBorder1);
			
			// Constants for sizing
			Dimension aLblDim = new Dimension( 180, 30);
			Dimension aColorDim = new Dimension( 30, 30);

	
			// Text Panel
			CPanelWidget aTextPanel = new CPanelWidget();
			// The preferred and maximum sizes pin the button and label, so the trailing glue takes
			// any extra width.
			aTextPanel.setLayout( new BoxLayout(aTextPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aTextLbl = new CLabelWidget( "General Text (e.g., labels)");
			aTextLbl.setPreferredSize( aLblDim);
			aTextLbl.setMaximumSize( aLblDim);
			
			textBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			textBtn.setPreferredSize(aColorDim);
			textBtn.setMaximumSize( aColorDim);
			aTextPanel.add( textBtn);
			aTextPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aTextPanel.add( aTextLbl);
			aTextPanel.add( Box.createHorizontalGlue());

			
			// Data Text Panel
			CPanelWidget aTextDataPanel = new CPanelWidget();
			aTextDataPanel.setLayout( new BoxLayout(aTextDataPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aTextDataLbl = new CLabelWidget( "Data Text (e.g., textfields)");
			aTextDataLbl.setPreferredSize( aLblDim);
			aTextDataLbl.setMaximumSize( aLblDim);
			
			textDataBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			textDataBtn.setPreferredSize(aColorDim);
			textDataBtn.setMaximumSize( aColorDim);
			aTextDataPanel.add( textDataBtn);
			aTextDataPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aTextDataPanel.add( aTextDataLbl);
			aTextDataPanel.add( Box.createHorizontalGlue());


			// Button Text Panel
			CPanelWidget aTextBtnPanel = new CPanelWidget();
			aTextBtnPanel.setLayout( new BoxLayout(aTextBtnPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aTextBtnLbl = new CLabelWidget( "Button Text");
			aTextBtnLbl.setPreferredSize( aLblDim);
			aTextBtnLbl.setMaximumSize( aLblDim);
			
			buttonTextBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			buttonTextBtn.setPreferredSize(aColorDim);
			buttonTextBtn.setMaximumSize( aColorDim);
			aTextBtnPanel.add( buttonTextBtn);
			aTextBtnPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aTextBtnPanel.add( aTextBtnLbl);
			aTextBtnPanel.add( Box.createHorizontalGlue());


			// Titled Border Panel
			CPanelWidget aTitleBdrPanel = new CPanelWidget();
			aTitleBdrPanel.setLayout( new BoxLayout(aTitleBdrPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aTitleBdrLbl = new CLabelWidget( "Titled Border Text");
			aTitleBdrLbl.setPreferredSize( aLblDim);
			aTitleBdrLbl.setMaximumSize( aLblDim);
			
			titleBorderBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			titleBorderBtn.setPreferredSize(aColorDim);
			titleBorderBtn.setMaximumSize( aColorDim);
			aTitleBdrPanel.add( titleBorderBtn);
			aTitleBdrPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aTitleBdrPanel.add( aTitleBdrLbl);
			aTitleBdrPanel.add( Box.createHorizontalGlue());
			


			// Button Panel Panel
			CPanelWidget aBtnPnlPanel = new CPanelWidget();
			aBtnPnlPanel.setLayout( new BoxLayout(aBtnPnlPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aBtnPnlLbl = new CLabelWidget( "Button Panel Background");
			aBtnPnlLbl.setPreferredSize( aLblDim);
			aBtnPnlLbl.setMaximumSize( aLblDim);
			
			buttonPanelBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			buttonPanelBtn.setPreferredSize(aColorDim);
			buttonPanelBtn.setMaximumSize( aColorDim);
			aBtnPnlPanel.add( buttonPanelBtn);
			aBtnPnlPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aBtnPnlPanel.add( aBtnPnlLbl);
			aBtnPnlPanel.add( Box.createHorizontalGlue());


			// Work Area Panel
			CPanelWidget aWorkAreaPanel = new CPanelWidget();
			aWorkAreaPanel.setLayout( new BoxLayout(aWorkAreaPanel, BoxLayout.LINE_AXIS));
			CLabelWidget aWorkareaLbl = new CLabelWidget( "Work Area Background");
			aWorkareaLbl.setPreferredSize( aLblDim);
			aWorkareaLbl.setMaximumSize( aLblDim);
			
			workAreaBtn.setBorder( new BevelBorder( BevelBorder.RAISED));
			workAreaBtn.setPreferredSize(aColorDim);
			workAreaBtn.setMaximumSize( aColorDim);
			aWorkAreaPanel.add( workAreaBtn);
			aWorkAreaPanel.add( Box.createRigidArea( new Dimension( 20, 0)));
			aWorkAreaPanel.add( aWorkareaLbl);
			aWorkAreaPanel.add( Box.createHorizontalGlue());
			

			// Note for those little things missed.  
			CTextAreaWidget aNoteTA = new CTextAreaWidget();
			aNoteTA.setWrapStyleWord( true);
			aNoteTA.setLineWrap( true);
			aNoteTA.setEditable( false);
			aNoteTA.setPreferredSize( new Dimension( 310, 55));
			aNoteTA.setOpaque( false);
			// This English text stays only in cImPro mode or when the resource lookup fails before
			// reaching the note.
			String aStr = "Note:  You may need to re-start the application to ensure all colors in the application are changed";
			aNoteTA.setText( aStr);
			
			// Layout the panel
			aCtrPanel.add( aTextPanel);
			aCtrPanel.add( aTextDataPanel);
			aCtrPanel.add( aTextBtnPanel);
			aCtrPanel.add( aTitleBdrPanel);
			aCtrPanel.add( aBtnPnlPanel);
			
			// The cImPro does not display the "Work Area Background" color
			if( !isCimPro)
				aCtrPanel.add( aWorkAreaPanel);
			
			// The note is always added last, so it sits in the bottom grid row.
			aCtrPanel.add( aNoteTA);

			
			// South Layout
			CPanelWidget aSouthPanel = new CPanelWidget( new GridLayout( 2, 1, 5, 7));
			CPanelWidget aSouth1Panel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 5, 5));
			CPanelWidget aSouth2Panel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 15, 5));
		
			// Set border for first panel only.
			aSouth1Panel.setBorder( BorderFactory.createEmptyBorder( 10, 0, 0, 0));
			
			Dimension aDim = new Dimension( 105, 25);
			// ImageIcon does not throw on a missing file. The button then shows no image.
			ImageIcon aIcon = new ImageIcon( MySystem.concatenateFileSpecs( sIconPath, "btn_okcheck_24.png"));
			okBtn.setIcon( aIcon);

			aIcon = new ImageIcon( MySystem.concatenateFileSpecs( sIconPath, "btn_cancel_24.png"));
			cancelBtn.setIcon(aIcon);
			
			okBtn.setPreferredSize( aDim);
			cancelBtn.setPreferredSize( aDim);
			// This is wider than OK and Cancel to fit the longer label.
			defaultBtn.setPreferredSize(new Dimension( 170, 25));
			defaultBtn.setText( "Restore Default Colors");
			
			aSouth1Panel.add( defaultBtn);
			aSouth2Panel.add( okBtn);
			aSouth2Panel.add( cancelBtn);
			
			aSouthPanel.add( aSouth1Panel);
			aSouthPanel.add( aSouth2Panel);
			
			this.add( aCtrPanel, BorderLayout.CENTER);
			this.add( aSouthPanel, BorderLayout.SOUTH);

		
		// Check for cImPro, no messages required
		if( !isCimPro)
		{
			// Update the descriptions using resource file
			ResourceBundle aResources = ResourceManager.getResources();
			// One try covers every lookup, so the first missing key stops the rest. The remaining
			// labels keep their English text.
			try
			{
				okBtn.setText( aResources.getString( "General.Ok" ));
				cancelBtn.setText( aResources.getString( "General.Cancel" ));
				defaultBtn.setText( aResources.getString( "CColorDialogSimple.defaultBtn" ));

				aTextLbl.setText( aResources.getString( "CColorDialogSimple.aTextLbl" ));
				aTextDataLbl.setText( aResources.getString( "CColorDialogSimple.aTextDataLbl" ));
				aTextBtnLbl.setText( aResources.getString( "CColorDialogSimple.aTextBtnLbl" ));
				aTitleBdrLbl.setText( aResources.getString( "CColorDialogSimple.aTitleBdrLbl" ));
				aBtnPnlLbl.setText( aResources.getString( "CColorDialogSimple.aBtnPnlLbl" ));
				aWorkareaLbl.setText( aResources.getString( "CColorDialogSimple.aWorkareaLbll" ));
				titledBorder1.setTitle( aResources.getString( "CColorDialogSimple.titledBorder1" ));

				aStr = aResources.getString( "CColorDialogSimple.aStr" );
				aNoteTA.setText( aStr);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
		} // End if !cImPro
		
} // End jbInit



	/**
	 * Register listeners to process events for this class.
	 *
	 */
	private void registerListeners()
	{
		// Listeners are added once, in the constructor. workAreaBtn gets one even in cImPro mode,
		// where its row is not shown.
		titleBorderBtn.addActionListener ( new CTitleEH(  ));
		textBtn.addActionListener ( new CTextEH( ));
		textDataBtn.addActionListener ( new CTextDataEH( ));
		buttonTextBtn.addActionListener ( new CBtnTextEH( ));
		buttonPanelBtn.addActionListener ( new CBtnPanelEH( ));
		workAreaBtn.addActionListener ( new CWorkAreaEH( ));
		defaultBtn.addActionListener ( new CDefaultEH( ));
		okBtn.addActionListener ( new COkEH( ));
		cancelBtn.addActionListener ( new CCancelEH( ));
	
	} // End registerListeners


	/**
	 * Sets the initial values into the dialog.
	 *
	 */
	private void initializeDialog()
	{
		// Use the basic UI so the button background shows the color
		textBtn.setUI(new BasicButtonUI());
		textDataBtn.setUI(new BasicButtonUI());
		buttonTextBtn.setUI(new BasicButtonUI());
		titleBorderBtn.setUI(new BasicButtonUI());
		buttonPanelBtn.setUI(new BasicButtonUI());
		workAreaBtn.setUI(new BasicButtonUI());

		
		// Set initial colors
		textBtn.setBackground( itsData.getTextColor());
		// A null color here makes the button take its parent's background.
		textDataBtn.setBackground( itsData.getDataTextColor());
		buttonTextBtn.setBackground( itsData.getButtonTextColor());
		titleBorderBtn.setBackground( itsData.getTitledBorderColor());
		buttonPanelBtn.setBackground( itsData.getButtonPanelColor());
		workAreaBtn.setBackground( itsData.getWorkAreaColor());


	} // End initializeDialog



	/******************    NESTED CLASS DEFINITIONS ***********************
	***********************************************************************/
	class SymWindow extends WindowAdapter
	{
		@Override
		public void windowClosing(WindowEvent event)
		{
			Object object = event.getSource();
			if (object == CColorDialogSimple.this)
				itsDialog.dispose();

		} // End windowClosing


	} // End SymWindow


	/**
	 * Titled border
	 */
	class CTitleEH implements ActionListener
	{
		/**
		 * JColorChooser.showDialog returns null when the chooser is cancelled. The saved color is
		 * then written back, so the data is unchanged. The other color handlers below follow the
		 * same pattern.
		 */
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getTitledBorderColor();
			// Color is immutable, so keeping the reference is enough to restore it.
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				titleBorderBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setTitledBorderColor( aColor);
		} // End actionPerformed( )


	} // End CTitleEH


	/**
	 * Text
	 */
	class CTextEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getTextColor();
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				textBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setTextColor( aColor);
			
		} // End actionPerformed( )


	} // End CTextEH


	/**
	 * data text
	 */
	class CTextDataEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getDataTextColor();
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				textDataBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setDataTextColor( aColor);
			
		} // End actionPerformed( )


	} // End CTextDataEH


	/**
	 * Button text
	 */
	class CBtnTextEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getButtonTextColor();
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				buttonTextBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setButtonTextColor( aColor);
			
		} // End actionPerformed( )


	} // End CBtnTextEH


	/**
	 * Button panel
	 */
	class CBtnPanelEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getButtonPanelColor();
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				buttonPanelBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setButtonPanelColor( aColor);
			
		} // End actionPerformed( )


	} // End CBtnPanelEH


	/**
	 * Work area
	 */
	class CWorkAreaEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// Save in case of cancel
			Color aColor = itsData.getWorkAreaColor();
			Color aTmpColor = aColor;

			// Update the color
			aColor = JColorChooser.showDialog( itsFrame, "Edit Colors", aColor);
			// Set new color if not null
			if( aColor != null)
				workAreaBtn.setBackground( aColor);
			else
			{
				// Reset to previous
				aColor = aTmpColor;
			}
			// Set the data
			itsData.setWorkAreaColor( aColor);
			
		} // End actionPerformed( )


	} // End CWorkAreaEH


	/**
	 * The Ok Button
	 */
	class COkEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			// This is set before dispose so showDialog, which resumes when the modal dialog
			// closes, returns true.
			itsOK = true;

			try
			{
				// Exceptions are ignored. If the panel was never shown through showDialog,
				// itsDialog is null and the NullPointerException is swallowed.
				CColorDialogSimple.this.setVisible( false);
				itsDialog.dispose();
			}
			catch( Exception e)
			{
			}

	    } // end actionPerformed
	
	} // End class COkEH


	/**
	 * The Cancel Button
	 */
	class CCancelEH implements ActionListener
	{
		/**
		 * itsOK stays false, so showDialog returns false. Colors already picked remain in itsData.
		 */
		@Override
		public void actionPerformed(ActionEvent theE)
		{
			try
			{
				CColorDialogSimple.this.setVisible( false);
				itsDialog.dispose();
			}
			catch( Exception e)
			{
			}
			
	    } // end actionPerformed
	
	} // End class CCancelEH


	/**
	 * The Default Button
	 */
	class CDefaultEH implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent theE)
		{
		 	// Set default values
			itsData.setDefaults();
	
			// The buttons take the same static values setDefaults just copied, so the swatches
			// match the data.
			textBtn.setBackground( CColorData.sTextDefault);
			textDataBtn.setBackground( CColorData.sTextDataDefault);
			buttonTextBtn.setBackground( CColorData.sButtonTextDefault);
			titleBorderBtn.setBackground( CColorData.sTitleBorderDefault);
			buttonPanelBtn.setBackground( CColorData.sButtonPanelDefault);
			workAreaBtn.setBackground( CColorData.sWorkAreaBlueDefault);

	    } // end actionPerformed
	
	} // End class CDefaultEH


} // End Class CColorDialogSimple
