package com.zalmezo.cimpro;

import com.zalmezo.lib1.help.IHelpOwner;
import com.zalmezo.lib1.utils.CAboutDialog;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.library.color_font.CColorData;
import com.zalmezo.library.color_font.CColorDialogSimple;
import com.zalmezo.library.color_font.CFontData;
import com.zalmezo.library.color_font.CFontDialogSimple;
import com.zalmezo.library.filechooser.CFileChooser;
import com.zalmezo.library.launchers.CJavaAppLauncher;
import com.zalmezo.widgets.CButtonWidget;
import com.zalmezo.widgets.CDynaTextOwner;
import com.zalmezo.widgets.CTextFieldWidget;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;

public class CCimProFrame extends JFrame implements CDynaTextOwner, IHelpOwner {
	private String itsSystemDir;
	private String itsFontName;
	private String itsMachine;
	private String itsEditor;
	private String itsSpecPunchExt; 
	private int itsFontSize = 12;
	private int itsFontStyle = 0;
	private int itsLAF;
	private boolean itsMultiFileApt = false;
	private boolean itsMultiFileGPost = false;
	private boolean itsLstFlag = false;
	private boolean itsPunchFlag = false;
	private boolean itsHtmlFlag = false;
	private boolean itsReadConfigTbl = false;
	private boolean isHelpSetup = false;
	private boolean isApt = false;
	private boolean isDebug = false;
	private boolean isLimitedStart = false;
	private Color itsTxtColor = null;
	private Color itsDataTxtColor = null;
	private Color itsBtnTxtColor = null;
	private Color itsTitleBdrColor = null;
	private Color itsBtnPnlColor = null;
	private File itsDummyFile;
	private CPropertyItem itsPropItem;
	private DefaultListModel itsPostListModel = null;
	private CFileToProcess itsFileToProcess;
	private CFileChooser itsSimpleChooser;
	//Builder Component Instantiations
	//Main tabPane
	private JTabbedPane tabPane = new JTabbedPane();
	//Tab-1
	private CButtonWidget resetAptBtn = new CButtonWidget("Reset");
	private CButtonWidget resetGPostBtn = new CButtonWidget("Reset");
	private CButtonWidget browseAptBtn = new CButtonWidget("Browse...");
	private CButtonWidget browseGPostBtn = new CButtonWidget("Browse...");
	private CButtonWidget processAptBtn = new CButtonWidget("Process APT File");
	
	private CTextFieldWidget dirAptTxtField = new CTextFieldWidget();
	private CTextFieldWidget dirGPostTxtField = new CTextFieldWidget();
	private CTextFieldWidget srcAptTxtField = new CTextFieldWidget();
	private CTextFieldWidget srcGPostTxtField = new CTextFieldWidget();
	
	//Toolbar
	private JButton startTB = new JButton();
	//Menu
	private JCheckBoxMenuItem lstFileCBItem = new JCheckBoxMenuItem("Open LST file after processing");
	private JCheckBoxMenuItem punchFileCBItem = new JCheckBoxMenuItem("Open Punch file after processing");
	private JCheckBoxMenuItem htmlFileCBItem = new JCheckBoxMenuItem("Open HTML file package after processing");
	
	//class listeners
	class COptFileGenEH implements ActionListener {
		/**
		 * The option-file generator gets two arguments: its path and a -sy flag. The checks run in
		 * order. Mode 1 always gives -sy:2, even in APT mode. After that, APT gives -sy:1, cad
		 * type 12 gives -sy:2, and anything else gives -sy:1. concat adds no separator, so
		 * itsSystemDir must already end with one.
		 */
		public void actionPerformed(ActionEvent e) {
            String[] aArgs = new String[2];
            aArgs[0] = itsSystemDir.concat("optfile");
            if (itsPropItem.getOptFileGenMode() == 1) {
                aArgs[1] = "-sy:2";
            } else if (isApt) {
                aArgs[1] = "-sy:1";
            } else if (itsFileToProcess.getCadType() == 12) {
                aArgs[1] = "-sy:2";
            } else {
                aArgs[1] = "-sy:1";
            }
            CJavaAppLauncher aLauncher = new CJavaAppLauncher(CCimProFrame.this);
            aLauncher.launchAppViaJava(aArgs);
		}
	}
	
	class COpenEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Open works by clicking the Browse button of the current tab, where tab 0 is APT. It
			// then checks whatever file that left selected.
			if (tabPane.getSelectedIndex() == 0) {
				browseAptBtn.doClick();
			} else {
				browseGPostBtn.doClick();
			}
			// The source viewer opens only when the file validates.
			boolean isEnabled = itsFileToProcess.validateFile();
			if (isEnabled) {
		          String[] aPost = new String[1];
		          aPost[0] = "";
				CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor, itsFileToProcess.getPath());
				aSrc.displaySrcFile();
			}
		}
	}

	class CNewEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// APT mode is set before the dialog opens, so it stays set even if the user cancels.
			isApt = true;
			itsSimpleChooser.setCurrentDirectory(new File(itsFileToProcess.getDirectory()));
			itsSimpleChooser.setMultiSelectionEnabled(false);
			itsSimpleChooser.setDialogTitle("Create an APT File");
			itsSimpleChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			int aApprove = itsSimpleChooser.showSaveDialog(CCimProFrame.this);
			if (aApprove == JFileChooser.APPROVE_OPTION) {
				File aSelectedFile = itsSimpleChooser.getSelectedFile();
				// Starting at 0 lets a file that does not exist yet go straight through. An
				// existing file is replaced only when the question returns that same 0.
				int aReply = 0;
				if (aSelectedFile.exists()) {
					aReply = CMessageBox.questionMessageYes_No(CCimProFrame.this, "This file exists. Do you want to replace it?", "CimPro");
				}
				if (aReply == 0) {
					itsFileToProcess.updateFilePath(aSelectedFile, true);
					if (tabPane.getSelectedIndex() == 1) {
						srcAptTxtField.setText(itsFileToProcess.getFilenameAndExt());
						dirAptTxtField.setText(itsFileToProcess.getDirectory());
					}
					else {
						srcGPostTxtField.setText(itsFileToProcess.getFilenameAndExt());
						dirGPostTxtField.setText(itsFileToProcess.getDirectory());
					}
					processAptBtn.setEnabled(true);
					startTB.setEnabled(true);
					try {
					// FileWriter truncates an existing file. The new file holds only the two lines
					// PARTNO and FINI.
					PrintWriter newFileWrite = new PrintWriter(new BufferedWriter(new FileWriter(aSelectedFile)));
					newFileWrite.println("PARTNO");
					newFileWrite.println("FINI");
					newFileWrite.close();
					} catch (IOException e1) {
						String aMsg = "New file could not be written.  Please check your permissions.";
						CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
					}
					// APT processing needs no post, so the list is left with one placeholder
					// entry.
					itsPostListModel.clear();
					itsPostListModel.addElement("None - not required for APT processing");
					CSourceFile aSrc = new CSourceFile(CCimProFrame.this, false, itsEditor, itsFileToProcess.getPath());
					aSrc.displaySrcFile();
				}
			}
						
		}
	}	

	class CAboutEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				CAboutDialog aDialog = new CAboutDialog(4, AppState.getVersion());
				aDialog.showDialog(CCimProFrame.this, "About CimPRO");
			}
            catch (Exception e2) {
                String aMsg = "About dialog could not be opened";
				CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");}
		}
	}

	class CProcessEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
		          boolean isValid = itsFileToProcess.validateFile();
		          if (isValid) {
		            String[] aPosts = {"None - not required for APT processing"};
		            resetAptBtn.setVisible(true);
		            resetGPostBtn.setVisible(true);
		            startButtonEnabling(false);
			        // An empty executable name defaults to Wuncapt.exe. The default is stored back
			        // into itsFileToProcess, so later runs keep it.
			        if (itsFileToProcess.getExecutable().compareTo("") == 0) {
			          itsFileToProcess.setExecutable("Wuncapt.exe");
			        }
		            String aAppPath = itsSystemDir.concat(itsFileToProcess.getExecutable());
		            // APT mode keeps the single placeholder post. Any other mode passes the file's
		            // own post list instead.
		            if (!isApt) {
		            aPosts = null;
		            aPosts = itsFileToProcess.getPostList_Array();
		            }
		            // In debug mode the debugger is launched instead of processing, and
		            // processAptOrGPost is not called.
		            if (isDebug) {
		            	launchDebugger();
		            }	else {		
		            	processAptOrGPost(aAppPath, aPosts);
		            }
	          }
		          else {
		          	String aMsg = "Source file does not exist.  Specify a valid source file.";
                    CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
		          }  
		        }
	}

	class CViewSrcEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
            boolean isPTC = false;
            // Cad type 12 counts as PTC only outside APT mode. The other view handlers repeat this
            // rule.
            if (itsFileToProcess.getCadType() == 12 && !isApt) {
              isPTC = true;
            }
            else {
              isPTC = false;
            } 
            if (itsFileToProcess.validateFile()) {
				CSourceFile aSrc = new CSourceFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
				aSrc.displaySrcFile();
            }
            else {
              String aMsg = "Source file does not exist.  Specify a valid source file.";
              CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
            }
		}
	}
	
	class CViewAclEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == 12 && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        CAclFile aAcl = new CAclFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aAcl.displayAclFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
	        }
		}
	}

	class CViewLstEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == 12 && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        CLstFile aLst = new CLstFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aLst.displayLstFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
	        }
		}
	}
	
	class CViewHtmlEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == 12 && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 
	        if (itsFileToProcess.validateFile()) {
	        	CHtmlFile aHtml = new CHtmlFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
                aHtml.displayHtmlFile();
	        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg,"CimPro");
	        }
		}
	}
	
	class CViewPunchEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
	        ArrayList<String> aExt = new ArrayList<String>();
	        ArrayList<String> aList = new ArrayList<String>();
	        boolean isPTC = false;
	        if (itsFileToProcess.getCadType() == 12 && !isApt) {
	          isPTC = true;
	        }
	        else {
	          isPTC = false;
	        } 	        
	        if (itsFileToProcess.validateFile()) {
		        // Every extension handed to CPunchFile starts with a dot. In this branch each
		        // extension from the file gets one prefixed, for example "nc" becomes ".nc".
		        if (!isApt) {
		          aList = itsFileToProcess.getPunchFileExt();
		          for (int i = 0; i < aList.size(); i++) {
		            aExt.add("." + aList.get(i));
		          }
		        }
		        else {
		          // A dot is added only if missing, so "tap" and ".tap" both give ".tap". A null
		          // or empty setting falls back to ".tap".
		          if (itsSpecPunchExt != null && itsSpecPunchExt.compareTo("") != 0) {
		            if (itsSpecPunchExt.startsWith(".")) {
		              aExt.add(itsSpecPunchExt);
		            }
		            else {
		              aExt.add("." + itsSpecPunchExt);
		            }
		          }
		          else {
		            aExt.add(".tap");
		          }
		        }
		        CPunchFile aPunch = new CPunchFile(CCimProFrame.this, isPTC, itsEditor, itsFileToProcess.getPath());
		        // APT and non-APT each have their own multi-file setting.
		        if (isApt) {
		          if (itsMultiFileApt) {
		            aPunch.displayMultiFilePunchFiles(aExt);
		          }
		          else {
		            aPunch.displayPunchFile(aExt);
		          }
		        }
		        else {
		          if (itsMultiFileGPost) {
		            aPunch.displayMultiFilePunchFiles(aExt);
		          }
		          else {
		            aPunch.displayPunchFile(aExt);
		          }
		        }
		        }
	        else {
          String aMsg = "Source file does not exist.  Specify a valid source file.";
          CMessageBox.errorMessage(CCimProFrame.this, aMsg, "CimPro");
	        }
	        
		}
	}
	
	class ClstFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The flag mirrors the checkbox state after each click.
			if (lstFileCBItem.isSelected()) {
				itsLstFlag = true;
			} else {
				itsLstFlag = false;
			}
		}
	}
	class CpunchFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (punchFileCBItem.isSelected()) {
				itsPunchFlag = true;
			} else {
				itsPunchFlag = false;
			}
		}
	}
	class ChtmlFileEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (htmlFileCBItem.isSelected()) {
				itsHtmlFlag = true;
			} else {
				itsHtmlFlag = false;
			}
		}
	}
	class CResetProcEH implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// The reference is kept after delete, so each later reset calls delete on the same
			// path again.
			if (itsDummyFile != null) {
				itsDummyFile.delete();
			}
		}		
	}

	class CColorEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    boolean isOK = false;
			    // Colors cannot be edited under L&F 4. The user gets a message and the dialog is
			    // not shown.
			    if (itsLAF == 4) {
			        String aMsg = "Cannot change Colors when the \"Modern Synth L&F\" is the specified L&F";
			        CMessageBox.informationalMessageOK(CCimProFrame.this, aMsg, "CimPro");
			      }
			    else {
			        CColorData aData = new CColorData();
			        aData.setTextColor(itsTxtColor);
			        aData.setDataTextColor(itsDataTxtColor);
			        aData.setButtonTextColor(itsBtnTxtColor);
			        aData.setTitledBorderColor(itsTitleBdrColor);
			        aData.setButtonPanelColor(itsBtnPnlColor);
			        CColorDialogSimple colorDialog = new CColorDialogSimple(CCimProFrame.this, aData, true);
			        isOK = colorDialog.showDialog(CCimProFrame.this, "Edit Colors");
			        // Values are copied back from aData whatever the dialog returned. Only the
			        // call to setColors depends on OK.
			        itsTxtColor = aData.getTextColor();
			        itsDataTxtColor = aData.getDataTextColor();
			        itsBtnTxtColor = aData.getButtonTextColor();
			        itsTitleBdrColor = aData.getTitledBorderColor();
			        itsBtnPnlColor = aData.getButtonPanelColor();
			        if (isOK) {
			          setColors();
			        }
			      }
			  }
	}
	class CFontEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    boolean isOK = false;
			    CFontData aData = new CFontData();
			    aData.setFontName(itsFontName);
			    aData.setFontStyle(itsFontStyle);
			    aData.setFontSize(itsFontSize);
			    CFontDialogSimple fontDialog = new CFontDialogSimple(CCimProFrame.this, aData);
			    isOK = fontDialog.showDialog(CCimProFrame.this, "Edit Fonts");
			    // As with colors, the font fields are copied back on any close, and only applying
			    // them depends on OK.
			    itsFontName = aData.getFontName();
			    itsFontStyle = aData.getFontStyle();
			    itsFontSize = aData.getFontSize();
			    if (isOK) {
			      setFonts();
			    }
			  }
	}
	class CSizeEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    // The frame is reset to 785x520 at (100,100) and the app is initialized again.
			    setBounds(100,100,785,520);	
			    initializeApp();
			  }
		
	}
	public void exitItem_actionPerformed(ActionEvent e) {
		// Startup values are saved only when this is not a limited start.
		if (!isLimitedStart) {
			setStatupValues();		
		}
		// Any exception from exitApplication is discarded.
		try {
			exitApplication();
		} catch (Exception e1) {

		}
	}
	public void cimproItem_actionPerformed(ActionEvent e) {
	      //Start the HTML help file
	      if (!isHelpSetup) {
	        CSetupHelp aHelp = new CSetupHelp(null);
	        aHelp.start();
	        isHelpSetup = true;
	      }
	      //Move the frame by one pixel and back
	      setLocation(getX() + 1, getY());
	      setLocation(getX() - 1, getY());		
	}
	  class CMachListEH implements ActionListener {
		  public void actionPerformed (ActionEvent e) {
		      itsMachine = null;
		      //Show the machine selection dialog and set the variables
		      CPickMachineDialog aDialog = new CPickMachineDialog(CCimProFrame.this, itsReadConfigTbl);
		      if (itsMachine.compareTo("cancelm") != 0){
		        // A modal dialog blocks in setVisible until it closes, so itsMachine is read only
		        // after the choice is made.
		        aDialog.setModal(true);
		        aDialog.setVisible(true);
				if (itsMachine != null) {
					if (itsReadConfigTbl) {
						setConfigTblVariables();
					}
					
					// Each of ' ' and '=' counts as a separate delimiter, so "M1 = C:\dir" gives
					// "M1", then "C:\dir". The first token is skipped and the second is taken as
					// the path. A path containing a space is cut at that space.
					StringTokenizer aToken = new StringTokenizer(itsMachine, " = ");
					try {
						aToken.nextToken();
			        	itsFileToProcess.updateFilePath(aToken.nextToken(), true);
			        	dirAptTxtField.setText(itsFileToProcess.getDirectory());
			        	dirGPostTxtField.setText(itsFileToProcess.getDirectory());
					} catch (Exception e1) {}
				}
		      }
		  }
	  }
	  class CConfigEH implements ActionListener {
		  public void actionPerformed (ActionEvent e) {
			  // The limited-start flag is passed on, so the config editor can act on it.
			  editConfigTbl(isLimitedStart);
		  }
	  }
	  class CPlot3DEH implements ActionListener {
		  public void actionPerformed(ActionEvent e) {
			    launchPlot3DApp();
		  }
	  }
}
