package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.system.MySystem;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CComboBoxWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CLabelWidget;
import com.zalmezo.widgets.CListWidget;
import com.zalmezo.widgets.CPanelWidget;
import com.zalmezo.widgets.CTextFieldWidget;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Main application frame. Builds the panel layout: the process tabs, the
 * programmable button panels and the bottom row of view buttons.
 */

public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner {
	/**
	 * Null keeps the look-and-feel default title color for the titled border built below.
	 */
	private Color itsTitleBdrColor = null;	// Title color of titled borders
	// Declare edit frame panels and panel layout reference varials
	private CPanelWidget mainPanel = new CPanelWidget();
	private CPanelWidget centerPanel = new CPanelWidget();
	private CPanelWidget eastPanel = new CPanelWidget();
	private CPanelWidget east1Panel = new CPanelWidget();
	private CPanelWidget east2Panel = new CPanelWidget();
	private CPanelWidget east3Panel = new CPanelWidget();
	/**
	 * Left-aligned flow with 8 px between the view buttons and 3 px above and below them.
	 */
	private CPanelWidget southPanel = new CPanelWidget(new FlowLayout(FlowLayout.LEFT, 8, 3));
	
	static String sIconPath;			// Icon path
	
	private JTabbedPane tabPane = new JTabbedPane();	// Middle panel's tabbed panes
	
	private CComboBoxWidget cadTypeComboBox = new CComboBoxWidget();
	
	private CButtonWidget addPostBtn = new CButtonWidget( "Specifiy Posts..." );

	private CButtonWidget rmvPostBtn = new CButtonWidget( "Remove Post" );

	private CButtonWidget progButton1 = new CButtonWidget();
	private CButtonWidget progButton2 = new CButtonWidget();
	private CButtonWidget progButton3 = new CButtonWidget();
	private CButtonWidget progButton4 = new CButtonWidget();
	private CButtonWidget progButton5 = new CButtonWidget();
	private CButtonWidget progButton6 = new CButtonWidget();
	private CButtonWidget progButton7 = new CButtonWidget();
	private CButtonWidget progButton8 = new CButtonWidget();

	private CButtonWidget progButton9 = new CButtonWidget();
	private CButtonWidget progButton10 = new CButtonWidget();
	private CButtonWidget progButton11 = new CButtonWidget();
	private CButtonWidget progButton12 = new CButtonWidget();
	private CButtonWidget progButton13 = new CButtonWidget();
	private CButtonWidget progButton14 = new CButtonWidget();
	private CButtonWidget progButton15 = new CButtonWidget();
	private CButtonWidget progButton16 = new CButtonWidget();

	private CButtonWidget progButton17 = new CButtonWidget();
	private CButtonWidget progButton18 = new CButtonWidget();
	private CButtonWidget progButton19 = new CButtonWidget();
	private CButtonWidget progButton20 = new CButtonWidget();
	private CButtonWidget progButton21 = new CButtonWidget();
	private CButtonWidget progButton22 = new CButtonWidget();
	private CButtonWidget progButton23 = new CButtonWidget();
	private CButtonWidget progButton24 = new CButtonWidget();

	private CButtonWidget resetAptBtn = new CButtonWidget( "Reset" );
	private CButtonWidget resetGPostBtn = new CButtonWidget( "Reset" );
	private CButtonWidget browseAptBtn = new CButtonWidget( "Browse..." );
	private CButtonWidget browseGPostBtn = new CButtonWidget( "Browse..." );
	private CButtonWidget processAptBtn = new CButtonWidget( "Process APT File" );
	private CButtonWidget processGPostBtn = new CButtonWidget( "Process File" );

	private CButtonWidget exitButton = new CButtonWidget("Exit");
	private CButtonWidget lstBtn = new CButtonWidget( "LST File" );
	private CButtonWidget punchBtn = new CButtonWidget( "Punch File" );
	private CButtonWidget srcBtn = new  CButtonWidget( "Source File" );
	private CButtonWidget aclBtn = new CButtonWidget( "ACL File" );
	private CButtonWidget htmlBtn = new CButtonWidget( "HTML File" );

	private CTextFieldWidget dirAptTxtField = new CTextFieldWidget();
	private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();
	private CTextFieldWidget srcAptTxtField = new CTextFieldWidget();
	private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();
	
	private CListWidget postsListBox = new CListWidget();

	private CLabelWidget itsWestLbl = new CLabelWidget( "Programmable Buttons" );
	private CLabelWidget itsAptLbl = new CLabelWidget( "Process an APT File" );
	private CLabelWidget itsGPostLbl = new CLabelWidget( "Process CL File Through G-Post" );
	// Declare standard toolbar at top of frame
	private JToolBar stdToolBar = new JToolBar();
	
	/**
	 * Builds the whole frame: fixed size, toolbar and menu bar, the two process tabs in the
	 * center, the programmable button sets on the east side and the view buttons along the bottom.
	 */
	private void jbInit()
	{
		// Fixed 795 x 520 frame. Resizing is turned off below, so the preferred and maximum sizes
		// in this method are tuned to fit this size.
		this.setSize(795,520);
		// Build main panel
		this.getContentPane().add(mainPanel);
		// The content pane uses BorderLayout, so mainPanel, added without a constraint, takes the
		// center below the toolbar.
		this.getContentPane().add(stdToolBar, BorderLayout.NORTH);
		// Do not allow frame to be resized
		this.setResizable( false );
		// Add border blank to mainPanel and set its layout
		mainPanel.setLayout(new BorderLayout());
		mainPanel.setBorder( BorderFactory.createEmptyBorder( 8, 5, 8, 5));
		// Build the standard toolbar and its buttons
		setupToolbar();
		// Build the menu bar
		setupMenubar();
		// Build center panel
		// Create APT file controls panel
			TitledBorder titledBorder1 = BorderFactory.createTitledBorder( BorderFactory.createEtchedBorder(),
				"Select Posts", TitledBorder.LEFT, TitledBorder.TOP, null, itsTitleBdrColor );
			// "Select Posts" titled border with inner padding; used only around the G-Post posts
			// list.
			Border aBorder1 = BorderFactory.createCompoundBorder( titledBorder1,
				BorderFactory.createEmptyBorder( 5, 10, 7, 5 ) ); 
			// The APT panel is built first but is added as the second tab.
			CPanelWidget aWorkPanel_Apt = new CPanelWidget( new BorderLayout() );
			aWorkPanel_Apt.setBorder( BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );

				CPanelWidget aAptNorthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				// 25 px bottom padding separates the heading from the rows below it.
				aAptNorthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 25, 5 ) );
				aAptNorthPanel.add( itsAptLbl );

				CPanelWidget aAptCtrPanel = new CPanelWidget();
				aAptCtrPanel.setLayout( new BoxLayout( aAptCtrPanel, BoxLayout.PAGE_AXIS ) );
				aAptCtrPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 0, 0 ));
				
					CPanelWidget aAptFilePanel = new CPanelWidget();
					aAptFilePanel.setLayout( new BoxLayout( aAptFilePanel, BoxLayout.LINE_AXIS ) );
					aAptFilePanel.setBorder( BorderFactory.createEmptyBorder( 15, 0, 5, 0 ) );
					CLabelWidget aAptFileLbl = new CLabelWidget( "Source File:" );
					// BoxLayout stretches a component up to its maximum size, so these maximums
					// stop the field and button from filling the whole row.
					srcAptTxtField.setPreferredSize( new Dimension( 150, 25 ) );
					srcAptTxtField.setMaximumSize( new Dimension( 160, 25 ) );
					browseAptBtn.setPreferredSize( new Dimension( 90, 25 ) );
					browseAptBtn.setMinimumSize( new Dimension( 85, 25 ) );
					browseAptBtn.setMaximumSize( new Dimension( 90, 25 ) );
					aAptFilePanel.add( aAptFileLbl );
					aAptFilePanel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
					aAptFilePanel.add( srcAptTxtField );
					aAptFilePanel.add( Box.createRigidArea( new Dimension( 15, 0 ) ) );
					aAptFilePanel.add( browseAptBtn );
					// Every row in a PAGE_AXIS box uses X alignment 0, so BoxLayout lines them up
					// on the left edge. A row with a different alignment would be shifted sideways
					// against the others.
					aAptFilePanel.setAlignmentX( 0 );
					
					// Create the APT directory panel
					CPanelWidget aAptDirPanel = new CPanelWidget();
					aAptDirPanel.setLayout( new BoxLayout( aAptDirPanel, BoxLayout.LINE_AXIS ) );
					aAptDirPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
					CLabelWidget aAptDirLbl = new CLabelWidget( "Directory:" );
					// The directory field is display only: disabled and not editable, so the user
					// can neither type in it nor focus it.
					dirAptTxtField.setEnabled( false );
					dirAptTxtField.setEditable( false );
					dirAptTxtField.setPreferredSize( new Dimension( 250, 25 ) );
					dirAptTxtField.setMaximumSize( new Dimension( 265, 25 ) );
					aAptDirPanel.add( aAptDirLbl );
					aAptDirPanel.add( Box.createRigidArea( new Dimension( 25, 0 ) ) );
					aAptDirPanel.add( dirAptTxtField );
					aAptDirPanel.setAlignmentX( 0 );
					// The directory row is added before the source file row, even though the file
					// row is built first, so the directory shows on top. The add order, not the
					// build order, sets the row order.
					aAptCtrPanel.add( aAptDirPanel );
					aAptCtrPanel.add( Box.createRigidArea( new Dimension( 0, 7 ) ) );
					aAptCtrPanel.add( aAptFilePanel );
					// Glue takes up spare height so the rows stay packed at the top.
					aAptCtrPanel.add( Box.createVerticalGlue() );
				
				CPanelWidget aAptSouthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				// 85 px of bottom padding lifts the APT buttons toward the middle of the tab.
				aAptSouthPanel.setBorder( BorderFactory.createEmptyBorder( 0, 0, 85, 0 ) );
				processAptBtn.setPreferredSize( new Dimension( 175, 38 ) );
				// Both process buttons use Alt+P and both Reset buttons use Alt+R. Each pair sits
				// on a different tab, so only one of each is showing at a time.
				processAptBtn.setMnemonic(KeyEvent.VK_P);
				// Process button starts disabled.
				processAptBtn.setEnabled( false );
				resetAptBtn.setPreferredSize( new Dimension( 85, 27 ) );
				resetAptBtn.setMnemonic(KeyEvent.VK_R);
				aAptSouthPanel.add( processAptBtn );
				aAptSouthPanel.add( resetAptBtn );
	
			aWorkPanel_Apt.add( aAptNorthPanel, BorderLayout.NORTH );
			aWorkPanel_Apt.add( aAptCtrPanel, BorderLayout.CENTER );
			aWorkPanel_Apt.add( aAptSouthPanel, BorderLayout.SOUTH );
			
		// Create a CL File / G-Post File controls panel
			CPanelWidget aWorkPanel_GPost = new CPanelWidget( new BorderLayout() );
			aWorkPanel_GPost.setBorder( BorderFactory.createEmptyBorder( 5, 10, 5, 5 ) );

				CPanelWidget aGPostNorthPanel = new CPanelWidget( new FlowLayout( FlowLayout.CENTER, 10, 5 ) );
				aGPostNorthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 5, 25, 5 ) );
				aGPostNorthPanel.add( itsGPostLbl );

				CPanelWidget aGPostCtrPanel = new CPanelWidget();
				aGPostCtrPanel.setLayout( new BoxLayout( aGPostCtrPanel, BoxLayout.PAGE_AXIS ) );
				aGPostCtrPanel.setBorder( BorderFactory.createEmptyBorder( 0, 10, 0, 0 ) );

					CPanelWidget aGPostCadPanel = new CPanelWidget();
					aGPostCadPanel.setLayout( new BoxLayout( aGPostCadPanel, BoxLayout.LINE_AXIS ) );
 					CLabelWidget aGPostCadLbl = new CLabelWidget( "CAD / CAM Type:" );
					aGPostCadLbl.setPreferredSize( new Dimension( 120, 25 ) );
					aGPostCadLbl.setMaximumSize( new Dimension( 125, 25 ) );
					// The drop-down shows up to 15 entries before it scrolls.
					cadTypeComboBox.setMaximumRowCount( 15 );
					cadTypeComboBox.setPreferredSize( new Dimension( 155, 26 ) );
					cadTypeComboBox.setMaximumSize( new Dimension( 155, 26 ) );
					aGPostCadPanel.add( aGPostCadLbl );
					aGPostCadPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostCadPanel.add( cadTypeComboBox );
					aGPostCadPanel.setAlignmentX( 0 );
			
					CPanelWidget aGPostFilePanel = new CPanelWidget();
					aGPostFilePanel.setLayout( new BoxLayout( aGPostFilePanel, BoxLayout.LINE_AXIS ) );
					aGPostFilePanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 5, 0 ) );
					CLabelWidget aGPostFileLbl = new CLabelWidget( "Source File:" );
					aGPostFileLbl.setPreferredSize( new Dimension( 95, 25 ) );
					aGPostFileLbl.setMaximumSize( new Dimension( 95, 25 ) );
					srcGPostTxtField.setPreferredSize( new Dimension( 175, 25 ) );
					srcGPostTxtField.setMaximumSize( new Dimension( 175, 25 ) );
					browseGPostBtn.setPreferredSize( new Dimension( 90, 25 ) );
					browseGPostBtn.setMaximumSize( new Dimension( 90, 25 ) );
					aGPostFilePanel.add( aGPostFileLbl );
					aGPostFilePanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostFilePanel.add( srcGPostTxtField );
					aGPostFilePanel.add( Box.createRigidArea( new Dimension( 15, 0 ) ) );
					aGPostFilePanel.add( browseGPostBtn );
					aGPostFilePanel.setAlignmentX( 0 );
			
					// Create the G-Post current directory panel
					CPanelWidget aGPostDirPanel = new CPanelWidget();
					aGPostDirPanel.setLayout( new BoxLayout( aGPostDirPanel, BoxLayout.LINE_AXIS ) );
					CLabelWidget aGPostDirLbl = new CLabelWidget( "Current Directory:" );
					aGPostDirLbl.setPreferredSize( new Dimension( 120, 25 ) );
					aGPostDirLbl.setMaximumSize( new Dimension( 125, 25 ) );
					dirGPostTxtField.setEditable( false );
					dirGPostTxtField.setEnabled( false );
					dirGPostTxtField.setPreferredSize( new Dimension( 280, 25 ) );
					dirGPostTxtField.setMaximumSize( new Dimension( 280, 25 ) );
					aGPostDirPanel.add( aGPostDirLbl );
					aGPostDirPanel.add( Box.createRigidArea( new Dimension( 5, 0 ) ) );
					aGPostDirPanel.add( dirGPostTxtField );
					aGPostDirPanel.setAlignmentX( 0 );
					
					CPanelWidget aGPostPostsPanel = new CPanelWidget();
					aGPostPostsPanel.setLayout( new BoxLayout( aGPostPostsPanel, BoxLayout.LINE_AXIS ) );
					aGPostPostsPanel.setBorder( aBorder1 );
					// The posts list scrolls inside a fixed 260 x 60 area.
					JScrollPane aSP = new JScrollPane( postsListBox );
					aSP.setPreferredSize( new Dimension( 260, 60 ) );
					aSP.setMaximumSize( new Dimension( 260, 60 ) );
					// Lowered bevel takes the place of the scroll pane's own border.
					aSP.setBorder( BorderFactory.createLoweredBevelBorder() );
					CPanelWidget aGPostBtnPanel = new CPanelWidget();
					aGPostBtnPanel.setLayout( new BoxLayout( aGPostBtnPanel, BoxLayout.PAGE_AXIS ) );
					addPostBtn.setPreferredSize( new Dimension( 110, 24 ) );
					rmvPostBtn.setPreferredSize( new Dimension( 110, 24 ) );
					addPostBtn.setMaximumSize( new Dimension( 120, 25 ) );
					rmvPostBtn.setMaximumSize( new Dimension( 120, 25 ) );
					// Remove starts disabled.
					rmvPostBtn.setEnabled( false );
					aGPostBtnPanel.add( addPostBtn );
					aGPostBtnPanel.add( Box.createRigidArea( new Dimension( 0, 7 ) ) );
					aGPostBtnPanel.add( rmvPostBtn );
					aGPostPostsPanel.add( aSP );
					aGPostPostsPanel.add( Box.createRigidArea( new Dimension( 10, 0 ) ) );
					aGPostPostsPanel.add( aGPostBtnPanel );
					aGPostPostsPanel.setAlignmentX( 0 );
			
				aGPostCtrPanel.add( aGPostCadPanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostDirPanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostFilePanel );
				aGPostCtrPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
				aGPostCtrPanel.add( aGPostPostsPanel );
				aGPostCtrPanel.add( Box.createVerticalGlue() );
			
				CPanelWidget aGPostSouthPanel = new CPanelWidget( new FlowLayout( FlowLayout.LEFT, 10, 5 ) );
				aGPostSouthPanel.setBorder( BorderFactory.createEmptyBorder( 5, 0, 15, 0 ) );
				processGPostBtn.setPreferredSize( new Dimension( 175, 38 ) );
				processGPostBtn.setMnemonic(KeyEvent.VK_P);
				processGPostBtn.setEnabled( false );
				resetGPostBtn.setPreferredSize( new Dimension( 80, 27 ) );
				resetGPostBtn.setMnemonic(KeyEvent.VK_R);
				// This empty label is only a spacer. With a left-aligned flow and a 10 px gap, the
				// process button starts 10 + 120 + 10 = 140 px from the panel edge, and the
				// label's 50 px height sets the row height.
				CLabelWidget aGPSouthLbl = new CLabelWidget();
				aGPSouthLbl.setPreferredSize( new Dimension( 120, 50 ) );
				aGPostSouthPanel.add( aGPSouthLbl );
				aGPostSouthPanel.add( processGPostBtn );
				aGPostSouthPanel.add( resetGPostBtn );
	
			aWorkPanel_GPost.add( aGPostNorthPanel, BorderLayout.NORTH );
			aWorkPanel_GPost.add( aGPostCtrPanel, BorderLayout.CENTER );
			aWorkPanel_GPost.add( aGPostSouthPanel, BorderLayout.SOUTH );
			
		// Build center panel panels
		
		centerPanel.setLayout( new BorderLayout() );
		centerPanel.setBorder( BorderFactory.createEmptyBorder( 0, 5, 0, 5 ) );
		// 2 px line plus a lowered bevel frame the process tabs.
		tabPane.setBorder( BorderFactory.createCompoundBorder(
			                 BorderFactory.createLineBorder( new Color(102,102,153),2),
				                 BorderFactory.createBevelBorder( BevelBorder.LOWERED ) ) );
		// Both tabs have an empty title, so each side tab is told apart only by its icon.
		tabPane.setTabPlacement(JTabbedPane.LEFT);
		// Icons load from sIconPath, so it must be set before jbInit runs. A missing file does not
		// throw here; the icon simply has no image and the tab shows nothing.
		ImageIcon aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "sidebar_gpost_64.png"));
		// Tab order fixes the indices: G-Post is tab 0 and APT is tab 1, so setSelectedIndex(0)
		// below opens on G-Post. Swapping these two calls changes which panel opens first.
		tabPane.addTab("", aIcon, aWorkPanel_GPost);
		aIcon = new ImageIcon(MySystem.concatenateFileSpecs(sIconPath, "sidebar_apt_64.png"));
		tabPane.addTab("", aIcon, aWorkPanel_Apt);
		tabPane.setSelectedIndex(0);
		centerPanel.add( tabPane, BorderLayout.CENTER );
		
		// Create a tabbed pane for all of the programmable buttons panels in the
		// East panel
		JTabbedPane aTabPane = new JTabbedPane();
		// Preferred 200 x 300 sets the size of the button-set tabs in the east column.
		aTabPane.setPreferredSize( new Dimension( 200, 300 ) );
		aTabPane.setBorder( BorderFactory.createLoweredBevelBorder() );
		// Set up the Prog Button Panel (East Panel)
		BoxLayout aEastLO = new BoxLayout( eastPanel, BoxLayout.PAGE_AXIS );
		eastPanel.setBorder( BorderFactory.createEmptyBorder( 5, 3, 5, 3 ) );
		eastPanel.setLayout( aEastLO );
		east1Panel.setLayout( new BoxLayout( east1Panel, BoxLayout.PAGE_AXIS ) );
		progButton1.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton2.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton3.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton4.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton5.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton6.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton7.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton8.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setAlignmentX( Component.CENTER_ALIGNMENT );
		// One size is shared by all programmable buttons and the Exit button, so the east column
		// keeps a single width.
		Dimension aDim = new Dimension( 147, 25 );
		progButton1.setPreferredSize( aDim );
		progButton1.setMaximumSize( aDim );
		progButton2.setPreferredSize( aDim );
		progButton2.setMaximumSize( aDim );
		progButton3.setPreferredSize( aDim );
		progButton3.setMaximumSize( aDim );
		progButton4.setPreferredSize( aDim );
		progButton4.setMaximumSize( aDim );
		progButton5.setPreferredSize( aDim );
		progButton5.setMaximumSize( aDim );
		progButton6.setPreferredSize( aDim );
		progButton6.setMaximumSize( aDim );
		progButton7.setPreferredSize( aDim );
		progButton7.setMaximumSize( aDim );
		progButton8.setPreferredSize( aDim );
		progButton8.setMaximumSize( aDim );
		exitButton.setPreferredSize( aDim );
		exitButton.setMaximumSize( aDim );
		Dimension aWestRigidDim = new Dimension( 0, 7 );
		// 15 px above the first button and 7 px between buttons.
		east1Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east1Panel.add( progButton1 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton2 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton3 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton4 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton5 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton6 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton7 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east1Panel.add( progButton8 );
		east1Panel.add( Box.createRigidArea( aWestRigidDim ) );
		// Set up the Prog #2 Panel
		east2Panel.setLayout( new BoxLayout( east2Panel, BoxLayout.PAGE_AXIS ) );
		progButton9.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton10.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton11.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton12.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton13.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton14.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton15.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton16.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton9.setPreferredSize( aDim );
		progButton9.setMaximumSize( aDim );
		progButton10.setPreferredSize( aDim );
		progButton10.setMaximumSize( aDim );
		progButton11.setPreferredSize( aDim );
		progButton11.setMaximumSize( aDim );
		progButton12.setPreferredSize( aDim );
		progButton12.setMaximumSize( aDim );
		progButton13.setPreferredSize( aDim );
		progButton13.setMaximumSize( aDim );
		progButton14.setPreferredSize( aDim );
		progButton14.setMaximumSize( aDim );
		progButton15.setPreferredSize( aDim );
		progButton15.setMaximumSize( aDim );
		progButton16.setPreferredSize( aDim );
		progButton16.setMaximumSize( aDim );
		// Set up the Prog #3 Panel
		east3Panel.setLayout( new BoxLayout( east3Panel, BoxLayout.PAGE_AXIS ) );
		progButton17.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton18.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton19.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton20.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton21.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton22.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton23.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton24.setAlignmentX( Component.CENTER_ALIGNMENT );
		progButton17.setPreferredSize( aDim );
		progButton17.setMaximumSize( aDim );
		progButton18.setPreferredSize( aDim );
		progButton18.setMaximumSize( aDim );
		progButton19.setPreferredSize( aDim );
		progButton19.setMaximumSize( aDim );
		progButton20.setPreferredSize( aDim );
		progButton20.setMaximumSize( aDim );
		progButton21.setPreferredSize( aDim );
		progButton21.setMaximumSize( aDim );
		progButton22.setPreferredSize( aDim );
		progButton22.setMaximumSize( aDim );
		progButton23.setPreferredSize( aDim );
		progButton23.setMaximumSize( aDim );
		progButton24.setPreferredSize( aDim );
		progButton24.setMaximumSize( aDim );
		// Add the programmable buttons to the #2 and #3 panels

		east2Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east2Panel.add( progButton9 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton10 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton11 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add(progButton12);
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton13 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton14 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton15 );
		east2Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east2Panel.add( progButton16 );

		east3Panel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		east3Panel.add( progButton17 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton18 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton19 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton20 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton21 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add( progButton22 );
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add(progButton23);
		east3Panel.add( Box.createRigidArea( aWestRigidDim ) );
		east3Panel.add(progButton24);
		// Center the "Programmable Buttons" label above the tabbed button panels
		// and the Exit button below them
		itsWestLbl.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setAlignmentX( Component.CENTER_ALIGNMENT );
		exitButton.setPreferredSize( aDim );
		exitButton.setMaximumSize( aDim );
		// Add the components to the east panel
		eastPanel.add( itsWestLbl );
		eastPanel.add( Box.createRigidArea( new Dimension( 0, 12 ) ) );
		// The tabs are added further down; the pane is laid out only when the frame is shown, so
		// the order here does not matter.
		eastPanel.add( aTabPane );
		eastPanel.add( Box.createRigidArea( new Dimension( 0, 15 ) ) );
		eastPanel.add( exitButton );
		// Glue takes the leftover height so the label, tabs and Exit button stay at the top.
		eastPanel.add( Box.createVerticalGlue() );
		// Now, add all of the button panel to the tabbed pane panel
		aTabPane.addTab( "Set #1", east1Panel );
		aTabPane.addTab( "Set #2", east2Panel );
		aTabPane.addTab( "Set #3", east3Panel );
		// Build south panels
		Dimension aViewDim = new Dimension( 105, 24 );
		lstBtn.setPreferredSize( aViewDim );
		punchBtn.setPreferredSize( aViewDim );
		srcBtn.setPreferredSize( aViewDim );
		aclBtn.setPreferredSize( aViewDim );
		htmlBtn.setPreferredSize( aViewDim );
		// All five view buttons start disabled.
		lstBtn.setEnabled( false );
		punchBtn.setEnabled( false );
		srcBtn.setEnabled( false );
		aclBtn.setEnabled( false );
		htmlBtn.setEnabled( false );
		southPanel.add( lstBtn );
		southPanel.add( punchBtn );
		southPanel.add( srcBtn );
		southPanel.add( aclBtn );
		southPanel.add( htmlBtn );
		// Add a rigid area to set the south panel height
		southPanel.add( Box.createRigidArea( new Dimension( 0, 30 ) ) );
		// Add constituent panels to mainPanel panel
		mainPanel.add( centerPanel, BorderLayout.CENTER );
		// BorderLayout gives the east column its preferred width and the center panel the rest of
		// the width.
		mainPanel.add( eastPanel, BorderLayout.EAST );
		mainPanel.add( southPanel, BorderLayout.SOUTH );
	}
}
