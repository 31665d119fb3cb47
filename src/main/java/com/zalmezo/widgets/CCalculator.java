/*
 * Builds a Swing calculator dialog whose single display field holds the entry as text, with a
 * trailing point marking whole-number entry. Each button is tied by name to a public no-argument
 * handler through CEventHandler, which looks the handler up by reflection at click time.
 * CKeystrokeEH turns key releases into doClick calls on those same buttons, so keyboard and mouse
 * take one path. Handlers share the flags isClear, isDecimal, isReady and isDegree, the running
 * total itsPrevVal, the pending operator itsCurrentCalc and the memory register, and they convert
 * between text and double only through CNumericUtils. setCalculatorOwner must be called before =
 * or Enter is used, because both hand the result text to ICalculatorOwner.onCalculation, and Enter
 * also hides the dialog.
 */
package com.zalmezo.widgets;

import com.zalmezo.lib1.utils.CGeneralUtilities;
import com.zalmezo.lib1.utils.CMessageBox;
import com.zalmezo.lib1.utils.CNumericUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Standard Precision Calculator
 */
public class CCalculator extends JDialog {
	private static final long serialVersionUID = -6517760700637505086L;

	/** Basic Operation Constants */
    private static final int EQUAL = 0;
    /**
     * Codes stored in itsCurrentCalc as the pending binary operator. EQUAL (0) is also that
     * field's default value, and it falls to the switch's default branch, so a pending EQUAL
     * leaves the running total unchanged.
     */
    private static final int ADD = 1;
    private static final int SUBTRACT = 2;
    private static final int DIVIDE = 3;
    private static final int MULTIPLY = 4;

    /** Trig Operation Constants */
    private static final int SIN = 6;
    /**
     * Codes read only by the switch in performTrigCalculations. Any other code, such as the -1
     * passed by memory recall, takes the default branch and returns the value unchanged.
     */
    private static final int COS = 7;
    private static final int TAN = 8;
    private static final int ASIN = 9;
    private static final int ACOS = 10;
    private static final int ATAN = 11;

    /** Flags */
    private boolean isDecimal = false;
    /**
     * isDecimal, declared above, is true once the point key has been pressed, so digits are
     * appended after the point instead of being inserted before it. isReady is true when
     * itsPrevVal holds a left operand and itsCurrentCalc names an operator that waits for the next
     * entry, and only C sets it back to false.
     */
    private boolean isReady = false;
    /**
     * True while the display shows a finished value (a result, pi, a converted value or the value
     * passed in). The next digit or point then first resets the text to "." and starts a new
     * entry, and any digit, point or CE sets it false again.
     */
    private boolean isClear = false;
    /**
     * Makes trig inputs and inverse-trig results use degrees. It starts true to match
     * degreeRadBut, which jbInit selects.
     */
    private boolean isDegree = true;
    /**
     * Set by a division by exactly zero or by an asin/acos argument outside [-1, 1].
     * displayErrorMsg resets it after showing the message, so it never carries over into the next
     * operation.
     */
    private boolean isInvalid = false;

    /** Minor Fields */
    private double itsPrevVal;
    /**
     * itsPrevVal, declared above, is the running total that binary operators fold into and that =
     * and Enter report. itsMemory is the MS/MR register: it starts at 0 and is not touched by C.
     */
    private double itsMemory;
    /**
     * Pending binary operator; its default value 0 equals EQUAL.
     */
    private int itsCurrentCalc;

    /** Widgets, etc */
    private ICalculatorOwner itsOwner;
    /**
     * Parent frame for the error message box.
     */
    private JFrame itsFrame;

    /**
     * Narrow spacer labels that jbInit places on the west and east edges of the content pane.
     */
    CLabelWidget westLbl = new CLabelWidget("");
    CLabelWidget eastLbl = new CLabelWidget("");
    CPanelWidget centerPnl = new CPanelWidget();
    CPanelWidget buttonPnl = new CPanelWidget();
    CButtonWidget addButton = new CButtonWidget();
    CButtonWidget subtractButton = new CButtonWidget();
    CButtonWidget multiplyButton = new CButtonWidget();
    CButtonWidget divideButton = new CButtonWidget();
    CButtonWidget equalButton = new CButtonWidget();
    CButtonWidget ceButton = new CButtonWidget();
    CButtonWidget cButton = new CButtonWidget();
    CButtonWidget sqrtButton = new CButtonWidget();
    CButtonWidget tanButton = new CButtonWidget();
    CButtonWidget sineButton = new CButtonWidget();
    CButtonWidget piButton = new CButtonWidget();
    CButtonWidget arcsineButton = new CButtonWidget();
    CButtonWidget inverseButton = new CButtonWidget();
    CPanelWidget northPnl = new CPanelWidget();
    CButtonWidget cosButton = new CButtonWidget();
    CButtonWidget arccosButton = new CButtonWidget();
    CButtonWidget percentButton = new CButtonWidget();
    CButtonWidget arctanButton = new CButtonWidget();
    CPanelWidget northTfPnl = new CPanelWidget();
    CButtonGroupWidget northButtonGrp = new CButtonGroupWidget();
    /**
     * The only display. Its text is the whole entry state, and it is parsed back with
     * CNumericUtils.textToDouble whenever a handler needs the value.
     */
    CDynaTextFloatTF valueTxtField = new CDynaTextFloatTF();
    CButtonWidget memStoreButton = new CButtonWidget();
    CButtonWidget memRecallButton = new CButtonWidget();
    CButtonWidget memClearButton = new CButtonWidget();
    CRadioButtonWidget radianRadBut = new CRadioButtonWidget();
    CRadioButtonWidget degreeRadBut = new CRadioButtonWidget();
    CButtonWidget enterButton = new CButtonWidget();
    CButtonWidget inchMetricButton = new CButtonWidget();
    CButtonWidget metricInchButton = new CButtonWidget();
    CPanelWidget functionPadPnl = new CPanelWidget();
    CLabelWidget blkLbl = new CLabelWidget();
    CButtonWidget threeButton = new CButtonWidget();
    CPanelWidget numberPadPnl = new CPanelWidget();
    CButtonWidget eightButton = new CButtonWidget();
    CButtonWidget zeroButton = new CButtonWidget();
    CButtonWidget nineButton = new CButtonWidget();
    CButtonWidget fourButton = new CButtonWidget();
    CButtonWidget sixButton = new CButtonWidget();
    CButtonWidget fiveButton = new CButtonWidget();
    CButtonWidget twoButton = new CButtonWidget();
    CButtonWidget sevenButton = new CButtonWidget();
    CButtonWidget oneButton = new CButtonWidget();
    CButtonWidget plusminusButton = new CButtonWidget();
    CButtonWidget decimalButton = new CButtonWidget();
    CButtonWidget squaredButton = new CButtonWidget();

    /**
     * Builds and wires the dialog for theFrame. A non-empty theValue is shown as a finished value,
     * so the first digit replaces it, while an operator pressed first takes it as the left
     * operand.
     */
    public CCalculator(JFrame theFrame, String theValue) {
        super(theFrame);
        itsFrame = theFrame;
        // jbInit creates the whole layout. An exception from it is printed, and construction
        // continues.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // pack sizes the dialog from the preferred sizes that jbInit set.
        pack();

        // Each listener names a public no-argument method of this class, and CEventHandler looks
        // it up with getMethod only when the button fires. A renamed or non-public handler
        // therefore does nothing, with no error shown.
        addButton.addActionListener(new CEventHandler(this, "addButtonEH"));
        subtractButton.addActionListener(new CEventHandler(this, "subtractButtonEH"));
        multiplyButton.addActionListener(new CEventHandler(this, "multiplyButtonEH"));
        divideButton.addActionListener(new CEventHandler(this, "divideButtonEH"));
        equalButton.addActionListener(new CEventHandler(this, "equalButtonEH"));
        enterButton.addActionListener(new CEventHandler(this, "enterButtonEH"));
        memClearButton.addActionListener(new CEventHandler(this, "memoryClearEH"));
        memStoreButton.addActionListener(new CEventHandler(this, "memoryStoreEH"));
        memRecallButton.addActionListener(new CEventHandler(this, "memoryRecallEH"));
        oneButton.addActionListener(new CEventHandler(this, "oneButtonEH"));
        twoButton.addActionListener(new CEventHandler(this, "twoButtonEH"));
        threeButton.addActionListener(new CEventHandler(this, "threeButtonEH"));
        fourButton.addActionListener(new CEventHandler(this, "fourButtonEH"));
        fiveButton.addActionListener(new CEventHandler(this, "fiveButtonEH"));
        sixButton.addActionListener(new CEventHandler(this, "sixButtonEH"));
        sevenButton.addActionListener(new CEventHandler(this, "sevenButtonEH"));
        eightButton.addActionListener(new CEventHandler(this, "eightButtonEH"));
        nineButton.addActionListener(new CEventHandler(this, "nineButtonEH"));
        zeroButton.addActionListener(new CEventHandler(this, "zeroButtonEH"));
        decimalButton.addActionListener(new CEventHandler(this, "decimalButtonEH"));
        plusminusButton.addActionListener(new CEventHandler(this, "plusminusButtonEH"));
        percentButton.addActionListener(new CEventHandler(this, "percentButtonEH"));
        sqrtButton.addActionListener(new CEventHandler(this, "sqrtButtonEH"));
        squaredButton.addActionListener(new CEventHandler(this, "squaredButtonEH"));
        inverseButton.addActionListener(new CEventHandler(this, "inverseButtonEH"));
        ceButton.addActionListener(new CEventHandler(this, "ceButtonEH"));
        cButton.addActionListener(new CEventHandler(this, "cButtonEH"));
        inchMetricButton.addActionListener(new CEventHandler(this, "inchMetricEH"));
        metricInchButton.addActionListener(new CEventHandler(this, "metricInchEH"));
        piButton.addActionListener(new CEventHandler(this, "piButtonEH"));
        sineButton.addActionListener(new CEventHandler(this, "sineButtonEH"));
        cosButton.addActionListener(new CEventHandler(this, "cosButtonEH"));
        tanButton.addActionListener(new CEventHandler(this, "tanButtonEH"));
        arcsineButton.addActionListener(new CEventHandler(this, "arcsineButtonEH"));
        arccosButton.addActionListener(new CEventHandler(this, "arccosButtonEH"));
        arctanButton.addActionListener(new CEventHandler(this, "arctanButtonEH"));
        // A single listener on the group recomputes isDegree from the degree radio button.
        northButtonGrp.addActionListener(new CEventHandler(this, "buttonGrpEH"));
        // Keys are turned into clicks on the matching buttons, so typed input runs the same
        // handlers as mouse clicks.
        addKeyListener(new CKeystrokeEH());

        CGeneralUtilities.centerDialog(this);
        // Only a non-null, non-empty value is shown. Otherwise the display starts as "." with
        // isClear false, so the first digit is inserted before the point.
        if ((theValue != null) && (theValue.compareTo("") != 0)) {
            valueTxtField.setText(theValue);
            isClear = true;
        } else {
            valueTxtField.setText(".");
        }
    }

    /**
     * Sets fonts, sizes, tooltips and mnemonics on the widgets, then assembles the content pane.
     * The number and function pads go in the center, the operators and Enter in the south, and the
     * display above the mode and memory controls in the north.
     */
    private void jbInit() throws Exception {
        setTitle("Calculator");
        getContentPane().setLayout(new BorderLayout(5, 5));
        Font aFont = cButton.getFont();
        // Bold variant of the default button font, used with orange text on C, CE and Enter.
        Font aOrangeFont = new Font(aFont.getName(), Font.BOLD, aFont.getSize());

        // border1 frames the center pads with a raised bevel plus 5 pixels of inner space. border3
        // insets the north panel by 8 pixels at the top and 20 pixels at each side.
        Border border1 = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory
                .createEmptyBorder(5, 5, 5, 5));
        Border border3 = BorderFactory.createEmptyBorder(8, 20, 0, 20);
        // Font style 1 is Font.BOLD, and the style 0 used later for +/- is Font.PLAIN.
        addButton.setFont(new Font("Dialog", 1, 16));
        addButton.setPreferredSize(new Dimension(55, 30));
        addButton.setFocusPainted(false);
        addButton.setText("+");
        // Keeps this button from becoming the root pane's default button. Enter is the one button
        // explicitly made default-capable.
        addButton.setDefaultCapable(false);
        subtractButton.setFont(new Font("Dialog", 1, 16));
        subtractButton.setPreferredSize(new Dimension(55, 30));
        subtractButton.setFocusPainted(false);
        subtractButton.setText("-");
        subtractButton.setDefaultCapable(false);
        multiplyButton.setFont(new Font("Dialog", 1, 16));
        multiplyButton.setPreferredSize(new Dimension(55, 30));
        multiplyButton.setFocusPainted(false);
        multiplyButton.setText("*");
        multiplyButton.setDefaultCapable(false);
        divideButton.setFont(new Font("Dialog", 1, 16));
        divideButton.setPreferredSize(new Dimension(55, 30));
        divideButton.setFocusPainted(false);
        divideButton.setText("/");
        divideButton.setDefaultCapable(false);
        // Spacer between the operator buttons and Enter in the south panel.
        CLabelWidget blankLbl = new CLabelWidget();
        blankLbl.setPreferredSize(new Dimension(20, 40));
        
        equalButton.setFont(new Font("Dialog", 1, 16));
        equalButton.setPreferredSize(new Dimension(55, 30));
        equalButton.setToolTipText("Perform calculation");
        equalButton.setDefaultCapable(false);
        equalButton.setText("=");
        centerPnl.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
        ceButton.setFont(aOrangeFont);
        ceButton.setBackground(new Color(140, 140, 140));
        ceButton.setForeground(Color.ORANGE);
        ceButton.setPreferredSize(new Dimension(35, 27));
        ceButton.setToolTipText("Backspace one space");
        ceButton.setFocusPainted(false);
        ceButton.setMnemonic('E');
        ceButton.setText("CE");
        ceButton.setDefaultCapable(false);
        cButton.setFont(aOrangeFont);
        cButton.setBackground(new Color(140, 140, 140));
        cButton.setForeground(Color.ORANGE);
        cButton.setPreferredSize(new Dimension(35, 27));
        cButton.setToolTipText("Clear display");
        cButton.setFocusPainted(false);
        cButton.setMnemonic('C');
        cButton.setText("C");
        cButton.setDefaultCapable(false);
        sqrtButton.setPreferredSize(new Dimension(35, 27));
        sqrtButton.setToolTipText("Square root");
        sqrtButton.setFocusPainted(false);
        sqrtButton.setMnemonic('Q');
        sqrtButton.setText("sqrt");
        sqrtButton.setDefaultCapable(false);
        tanButton.setPreferredSize(new Dimension(35, 27));
        tanButton.setToolTipText("Tangent");
        tanButton.setFocusPainted(false);
        tanButton.setMnemonic('T');
        tanButton.setText("tan");
        tanButton.setDefaultCapable(false);
        sineButton.setPreferredSize(new Dimension(35, 27));
        sineButton.setToolTipText("Sine");
        sineButton.setFocusPainted(false);
        sineButton.setMnemonic('S');
        sineButton.setText("sin");
        sineButton.setDefaultCapable(false);
        arcsineButton.setPreferredSize(new Dimension(35, 27));
        arcsineButton.setToolTipText("Arc sine");
        arcsineButton.setFocusPainted(false);
        arcsineButton.setMnemonic('A');
        arcsineButton.setText("asin");
        arcsineButton.setDefaultCapable(false);
        piButton.setPreferredSize(new Dimension(35, 27));
        piButton.setToolTipText("Value of PI");
        piButton.setFocusPainted(false);
        piButton.setMnemonic('P');
        piButton.setText("pi");
        piButton.setDefaultCapable(false);
        inverseButton.setPreferredSize(new Dimension(35, 27));
        inverseButton.setToolTipText("Inverse of value");
        inverseButton.setFocusPainted(false);
        inverseButton.setText("1/x");
        inverseButton.setDefaultCapable(false);
        // Two rows: the display panel on top, and the mode and memory controls below it.
        northPnl.setLayout(new GridLayout(2, 1));
        centerPnl.setBorder(border1);
        centerPnl.setMinimumSize(new Dimension(470, 160));
        centerPnl.setPreferredSize(new Dimension(470, 160));
        northPnl.setBorder(border3);
        northPnl.setPreferredSize(new Dimension(300, 73));
        cosButton.setPreferredSize(new Dimension(35, 27));
        cosButton.setToolTipText("Cosine");
        cosButton.setMnemonic('S');
        cosButton.setText("cos");
        arccosButton.setPreferredSize(new Dimension(35, 27));
        arccosButton.setToolTipText("Arc cosine");
        arccosButton.setMnemonic('O');
        arccosButton.setText("acos");
        percentButton.setPreferredSize(new Dimension(35, 27));
        percentButton.setToolTipText("Percentage");
        percentButton.setText("%");
        arctanButton.setPreferredSize(new Dimension(35, 27));
        arctanButton.setToolTipText("Arc tan");
        arctanButton.setMnemonic('N');
        arctanButton.setText("atan");
        valueTxtField.setPreferredSize(new Dimension(420, 27));
        valueTxtField.setHorizontalAlignment(SwingConstants.RIGHT);
        buttonPnl.setPreferredSize(new Dimension(330, 60));
        northButtonGrp.setLayout(new FlowLayout());
        memStoreButton.setMaximumSize(new Dimension(55, 27));
        memStoreButton.setMinimumSize(new Dimension(55, 27));
        memStoreButton.setPreferredSize(new Dimension(55, 27));
        memStoreButton.setToolTipText("Store value in memory");
        memStoreButton.setText("MS");
        memStoreButton.setDefaultCapable(false);
        memRecallButton.setMaximumSize(new Dimension(55, 27));
        memRecallButton.setMinimumSize(new Dimension(55, 27));
        memRecallButton.setPreferredSize(new Dimension(55, 27));
        memRecallButton.setToolTipText("Recall value in memory");
        memRecallButton.setText("MR");
        memRecallButton.setDefaultCapable(false);
        memClearButton.setMaximumSize(new Dimension(55, 27));
        memClearButton.setMinimumSize(new Dimension(55, 27));
        memClearButton.setPreferredSize(new Dimension(55, 27));
        memClearButton.setToolTipText("Clear value in memory");
        memClearButton.setText("MC");
        memClearButton.setDefaultCapable(false);
        radianRadBut.setPreferredSize(new Dimension(115, 24));
        radianRadBut.setText("Radians");
        radianRadBut.setMnemonic('R');
        degreeRadBut.setPreferredSize(new Dimension(115, 24));
        // Degrees starts selected, which matches the initial isDegree.
        degreeRadBut.setSelected(true);
        degreeRadBut.setText("Degrees");
        degreeRadBut.setMnemonic('D');
        enterButton.setFont(aOrangeFont);
        enterButton.setBackground(new Color(140, 140, 140));
        enterButton.setForeground(Color.ORANGE);
        // The one button made default-capable; its handler also closes the dialog.
        enterButton.setDefaultCapable(true);
        enterButton.setPreferredSize(new Dimension(90, 30));
        enterButton.setToolTipText("Perform calculation and close");
        enterButton.setText("=  Enter");
        inchMetricButton.setToolTipText("Convert value to millimeters");
        inchMetricButton.setText("I-M");
        metricInchButton.setToolTipText("Convert value to inches");
        metricInchButton.setText("M-I");
        // A four-row grid given fifteen function buttons works out to four columns, so its last
        // cell stays empty.
        functionPadPnl.setLayout(new GridLayout(4, 4, 4, 4));
        functionPadPnl.setMinimumSize(new Dimension(250, 140));
        functionPadPnl.setPreferredSize(new Dimension(260, 140));
        blkLbl.setPreferredSize(new Dimension(8, 5));
        blkLbl.setMinimumSize(new Dimension(8, 5));
        blkLbl.setMaximumSize(new Dimension(8, 5));
        threeButton.setPreferredSize(new Dimension(35, 27));
        threeButton.setFocusPainted(false);
        threeButton.setText("3");
        threeButton.setDefaultCapable(false);
        // With four rows and twelve buttons, GridLayout works out three columns and fills them row
        // by row in add order.
        numberPadPnl.setLayout(new GridLayout(4, 3, 4, 4));
        numberPadPnl.setPreferredSize(new Dimension(165, 140));
        eightButton.setPreferredSize(new Dimension(35, 27));
        eightButton.setFocusPainted(false);
        eightButton.setText("8");
        eightButton.setDefaultCapable(false);
        zeroButton.setPreferredSize(new Dimension(35, 27));
        zeroButton.setFocusPainted(false);
        zeroButton.setText("0");
        zeroButton.setDefaultCapable(false);
        nineButton.setPreferredSize(new Dimension(35, 27));
        nineButton.setFocusPainted(false);
        nineButton.setText("9");
        nineButton.setDefaultCapable(false);
        fourButton.setPreferredSize(new Dimension(35, 27));
        fourButton.setFocusPainted(false);
        fourButton.setText("4");
        fourButton.setDefaultCapable(false);
        sixButton.setPreferredSize(new Dimension(35, 27));
        sixButton.setFocusPainted(false);
        sixButton.setText("6");
        sixButton.setDefaultCapable(false);
        fiveButton.setPreferredSize(new Dimension(35, 27));
        fiveButton.setFocusPainted(false);
        fiveButton.setText("5");
        fiveButton.setDefaultCapable(false);
        twoButton.setPreferredSize(new Dimension(35, 27));
        twoButton.setFocusPainted(false);
        twoButton.setText("2");
        twoButton.setDefaultCapable(false);
        sevenButton.setPreferredSize(new Dimension(35, 27));
        sevenButton.setFocusPainted(false);
        sevenButton.setText("7");
        sevenButton.setDefaultCapable(false);
        oneButton.setPreferredSize(new Dimension(35, 27));
        oneButton.setFocusPainted(false);
        oneButton.setText("1");
        oneButton.setDefaultCapable(false);
        plusminusButton.setFont(new Font("Dialog", 0, 14));
        plusminusButton.setPreferredSize(new Dimension(35, 27));
        plusminusButton.setFocusPainted(false);
        plusminusButton.setText("+/-");
        plusminusButton.setDefaultCapable(false);
        decimalButton.setFont(new Font("Dialog", 1, 16));
        decimalButton.setPreferredSize(new Dimension(35, 27));
        decimalButton.setFocusPainted(false);
        decimalButton.setText(".");
        decimalButton.setDefaultCapable(false);
        squaredButton.setFocusPainted(false);
        squaredButton.setText("X^2");
        squaredButton.setDefaultCapable(false);
        squaredButton.setToolTipText("Squared");
        getContentPane().add(centerPnl, BorderLayout.CENTER);
        centerPnl.add(numberPadPnl, null);
        // Add order sets the keypad rows: 7 8 9 / 4 5 6 / 1 2 3 / 0 +/- .
        numberPadPnl.add(sevenButton, null);
        numberPadPnl.add(eightButton, null);
        numberPadPnl.add(nineButton, null);
        numberPadPnl.add(fourButton, null);
        numberPadPnl.add(fiveButton, null);
        numberPadPnl.add(sixButton, null);
        numberPadPnl.add(oneButton, null);
        numberPadPnl.add(twoButton, null);
        numberPadPnl.add(threeButton, null);
        numberPadPnl.add(zeroButton, null);
        numberPadPnl.add(plusminusButton, null);
        numberPadPnl.add(decimalButton, null);
        centerPnl.add(blkLbl, null);
        centerPnl.add(functionPadPnl, null);
        // Function pad rows in add order: sin asin CE C / cos acos % pi / tan atan I-M M-I / sqrt
        // 1/x X^2.
        functionPadPnl.add(sineButton, null);
        functionPadPnl.add(arcsineButton, null);
        functionPadPnl.add(ceButton, null);
        functionPadPnl.add(cButton, null);
        functionPadPnl.add(cosButton, null);
        functionPadPnl.add(arccosButton, null);
        functionPadPnl.add(percentButton, null);
        functionPadPnl.add(piButton, null);
        functionPadPnl.add(tanButton, null);
        functionPadPnl.add(arctanButton, null);
        functionPadPnl.add(inchMetricButton, null);
        functionPadPnl.add(metricInchButton, null);
        functionPadPnl.add(sqrtButton, null);
        functionPadPnl.add(inverseButton, null);
        functionPadPnl.add(squaredButton, null);
        // Add the label and five buttons for the standard calculator to the buttonPnl panel...
        buttonPnl.add(addButton, null);
        buttonPnl.add(subtractButton, null);
        buttonPnl.add(multiplyButton, null);
        buttonPnl.add(divideButton, null);
        buttonPnl.add(equalButton, null);
        buttonPnl.add(blankLbl, null);
        // Add the enter button and additional items for the scientific calculator to the buttonPnl panel...
        buttonPnl.add(enterButton, null);
        // Add the 'space verbage' to the calculator...
        eastLbl.setPreferredSize(new Dimension(7, 15));
        westLbl.setPreferredSize(new Dimension(7, 15));
        getContentPane().add(buttonPnl, BorderLayout.SOUTH);
        getContentPane().add(westLbl, BorderLayout.WEST);
        getContentPane().add(eastLbl, BorderLayout.EAST);
        // Add the items to the front panel for the scientific calculator..
        getContentPane().add(northPnl, BorderLayout.NORTH);
        // The display panel is added before the button group so that it takes the first of the two
        // grid rows.
        northPnl.add(northTfPnl, null);
        northTfPnl.add(valueTxtField, null);
        northPnl.add(northButtonGrp, null);
        northButtonGrp.add(degreeRadBut, null);
        northButtonGrp.add(radianRadBut, null);
        northButtonGrp.add(memClearButton, null);
        northButtonGrp.add(memRecallButton, null);
        northButtonGrp.add(memStoreButton, null);
    }

    /**
     * Assign the caller. When a value is calculated, the caller is called with the result
     * 
     * @param theOwner
     *            The caller
     */
    public void setCalculatorOwner(ICalculatorOwner theOwner) {
        // Stored without a check. = and Enter call onCalculation on it, so it must be set before
        // either button is used.
        itsOwner = theOwner;
    }

    /**
     * Add number to valueTxtField.
     * 
     * @param theVal
     *            Number as String.
     */
    private void addNumberInField(String theVal) {
        // In whole-number entry the text ends with the point, so each digit goes just before the
        // last character: "." plus 1 gives "1.", then 2 gives "12.". After the point key,
        // isDecimal makes digits append, so 5 then gives "12.5".
        StringBuffer aBuffer = new StringBuffer(valueTxtField.getText());
        // A finished value is being replaced, so the new entry starts as a whole number.
        if (isClear) {
            isDecimal = false;
        }
        if (isDecimal) {
            aBuffer = aBuffer.append(theVal);
        } else {
            aBuffer = aBuffer.insert(aBuffer.length() - 1, theVal);
        }
        valueTxtField.setText(aBuffer.toString());
    }

    /**
     * Method for adding, subtracting, multiplying, and dividing.
     * 
     * @param theCalc
     *            Identifies which product to calculate
     */
    private void performBasicCalculations(int theCalc) {
        // isClear is set first so that the next digit starts a new operand whichever branch runs.
        isClear = true;
        // The display is the right operand of the pending operator, or the first operand when none
        // is pending.
        double aCurVal = CNumericUtils.textToDouble(valueTxtField.getText());

        // Example 5 + 3 -: the + press finds isReady false and stores 5. The - press applies the
        // pending ADD, shows 8 and makes SUBTRACT pending. A later = applies SUBTRACT and leaves
        // EQUAL pending.
        if (isReady) { // if there was a previous calculation
            switch (itsCurrentCalc) { // define current calculation
                case CCalculator.ADD:
                    itsPrevVal += aCurVal;
                    break;

                case CCalculator.SUBTRACT:
                    itsPrevVal -= aCurVal;
                    break;

                case CCalculator.DIVIDE:
                    // Only an exact zero is caught. itsPrevVal is kept, the error box appears and
                    // the display keeps the divisor, while the newly pressed operator still
                    // becomes pending below.
                    if (aCurVal == 0) {
                        isInvalid = true;
                    } else {
                        itsPrevVal /= aCurVal;
                    }
                    break;

                case CCalculator.MULTIPLY:
                    itsPrevVal *= aCurVal;
                    break;

                // Reached when EQUAL is pending: itsPrevVal is left unchanged and is shown again.
                default:
                    break;
            }

            if (isInvalid) {
                displayErrorMsg();
            } else {
                valueTxtField.setText(CNumericUtils.doubleToText(itsPrevVal));
            }
        } else {
            itsPrevVal = aCurVal;
        }
        // setting flags for processing next button push
        isReady = true;
        // The next operand starts in whole-number entry.
        isDecimal = false;
        // The pressed operator is only remembered here. It is applied on the next operator, = or
        // Enter press.
        itsCurrentCalc = theCalc;
    }

    /**
     * Method for sin, cos, tan, arcsin, arccos, and arctan
     * 
     * @param theCalc
     *            Identifies which product to calculate
     */
    private void performTrigCalculations(int theCalc) {
        // isClear is set even when the input is rejected, so a digit pressed afterwards replaces
        // the shown value.
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());

        // In degree mode, sin, cos and tan convert their input to radians first, and asin, acos
        // and atan convert their result to degrees. For example, 30 gives a sine of about 0.5, and
        // asin of 0.5 gives about 30.
        switch (theCalc) {
            case SIN:
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                aVal = Math.sin(aVal);
                break;

            case COS:
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                aVal = Math.cos(aVal);
                break;

            case TAN:
                if (isDegree) {
                    aVal = Math.toRadians(aVal);
                }
                // Near 90 degrees this gives a very large finite number rather than an error,
                // because pi/2 is not exact as a double.
                aVal = Math.tan(aVal);
                break;

            case ASIN:
                // Values outside [-1, 1] are flagged instead of passed on, since Math.asin would
                // return NaN for them. The display then stays as it was.
                if ((aVal < -1) || (aVal > 1)) {
                    isInvalid = true;
                } else {
                    aVal = Math.asin(aVal);
                    if (isDegree) {
                        aVal = Math.toDegrees(aVal);
                    }
                }
                break;

            case ACOS:
                if ((aVal < -1) || (aVal > 1)) {
                    isInvalid = true;
                } else {
                    aVal = Math.acos(aVal);
                    if (isDegree) {
                        aVal = Math.toDegrees(aVal);
                    }
                }
                break;

            case ATAN:
                // atan accepts any real number, so there is no range check. Results fall within
                // (-90, 90) degrees or (-pi/2, pi/2) radians.
                aVal = Math.atan(aVal);
                if (isDegree) {
                    aVal = Math.toDegrees(aVal);
                }
                break;

            default:
                break;
        }
        // On invalid input the display keeps the original value, and displayErrorMsg clears the
        // flag.
        if (isInvalid) {
            displayErrorMsg();
        } else {
            valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        }
    }

    /**
     * Display error message if invalid input (sqrt of negative, asin on invalid num)
     */
    private void displayErrorMsg() {
        // The box is owned by itsFrame. Clearing isInvalid afterwards lets the next calculation
        // run normally; sqrtButtonEH calls this without setting the flag at all.
        CMessageBox.informationalMessageOK(itsFrame, "Invalid input", "Error");
        isInvalid = false;
    }

    /**
     * Action listener that invokes the named no-argument handler method on the target by reflection.
     */
    class CEventHandler implements ActionListener {
        /**
         * The object whose method is called and that method's name, both fixed at construction.
         */
        Object inTarget;
        String inMethodName;

        public CEventHandler(Object theTarget, String theName) {
            inTarget = theTarget;
            inMethodName = theName;
        }

        /**
         * The method is looked up on every event rather than once, so a bad name only shows up as
         * a click that does nothing.
         */
        public void actionPerformed(ActionEvent e) {
            try {
                Class[] argTypes = new Class[0];
                // getMethod sees public methods only, inherited ones included, so every handler it
                // calls must be public.
                Method method = inTarget.getClass().getMethod(inMethodName, argTypes);
                Object[] args = new Object[0];
                // Method.invoke wraps any exception thrown by the handler in
                // InvocationTargetException. The catch below absorbs it, so a handler that throws
                // simply stops at that point with no message.
                method.invoke(inTarget, args);
            } catch (Exception e1) {
                /* ignore if fails */
            }
        }
    }

    /**
     * Keyboard handler for calculator.
     */
    public class CKeystrokeEH implements KeyListener {
        /**
         * Maps by key code on release. The number row and the numeric keypad reach the same digit
         * buttons, the operator cases use the keypad codes, and VK_EQUALS is the main-keyboard =
         * key.
         */
        public void keyReleased(KeyEvent e) {
            int aCode = e.getKeyCode();
            switch (aCode) {
                case KeyEvent.VK_EQUALS:
                    // doClick fires the button's listeners, so the key goes through CEventHandler
                    // exactly as a mouse press does.
                    equalButton.doClick();
                    break;

                case KeyEvent.VK_ADD:
                    addButton.doClick();
                    break;

                case KeyEvent.VK_SUBTRACT:
                    subtractButton.doClick();
                    break;

                case KeyEvent.VK_MULTIPLY:
                    multiplyButton.doClick();
                    break;

                case KeyEvent.VK_DIVIDE:
                    divideButton.doClick();
                    break;

                case KeyEvent.VK_DECIMAL:
                    decimalButton.doClick();
                    break;

                // Backspace removes one character through the CE handler.
                case KeyEvent.VK_BACK_SPACE:
                    ceButton.doClick();
                    break;
                // Enter runs enterButtonEH, which reports the result and hides the dialog.
                case KeyEvent.VK_ENTER:
                    enterButton.doClick();
                    break;

                case KeyEvent.VK_1:
                case KeyEvent.VK_NUMPAD1:
                    oneButton.doClick();
                    break;

                case KeyEvent.VK_2:
                case KeyEvent.VK_NUMPAD2:
                    twoButton.doClick();
                    break;

                case KeyEvent.VK_3:
                case KeyEvent.VK_NUMPAD3:
                    threeButton.doClick();
                    break;

                case KeyEvent.VK_4:
                case KeyEvent.VK_NUMPAD4:
                    fourButton.doClick();
                    break;

                case KeyEvent.VK_5:
                case KeyEvent.VK_NUMPAD5:
                    fiveButton.doClick();
                    break;

                case KeyEvent.VK_6:
                case KeyEvent.VK_NUMPAD6:
                    sixButton.doClick();
                    break;

                case KeyEvent.VK_7:
                case KeyEvent.VK_NUMPAD7:
                    sevenButton.doClick();
                    break;

                case KeyEvent.VK_8:
                case KeyEvent.VK_NUMPAD8:
                    eightButton.doClick();
                    break;

                case KeyEvent.VK_9:
                case KeyEvent.VK_NUMPAD9:
                    nineButton.doClick();
                    break;

                case KeyEvent.VK_0:
                case KeyEvent.VK_NUMPAD0:
                    zeroButton.doClick();
                    break;

                default:
                    break;
            }
        }

        /**
         * Pressed and typed events are ignored; keyReleased does all the work.
         */
        public void keyPressed(KeyEvent e) {

        }

        public void keyTyped(KeyEvent e) {

        }
    }

    /**
     * Event handler for addButton.
     */
    public void addButtonEH() {
        // Applies any operator already pending, then makes + pending.
        performBasicCalculations(ADD);
    }

    /**
     * Event handler for subtractButton.
     */
    public void subtractButtonEH() {
        // Applies any operator already pending, then makes - pending.
        performBasicCalculations(SUBTRACT);
    }

    /**
     * Event handler for multiplyButton.
     */
    public void multiplyButtonEH() {
        // Applies any operator already pending, then makes * pending.
        performBasicCalculations(MULTIPLY);
    }

    /**
     * Event handler for divideButton.
     */
    public void divideButtonEH() {
        // Applies any operator already pending, then makes / pending; a zero divisor is rejected
        // on the next operator press.
        performBasicCalculations(DIVIDE);
    }

    /**
     * Event handler for equalButton.
     */
    public void equalButtonEH() {
        // Applies the pending operator, then reports itsPrevVal to the owner. With no operator
        // pending, itsPrevVal is just the displayed value. For example, 6 * 7 = reports the text
        // of 42, and EQUAL is left pending with isReady still true.
        performBasicCalculations(EQUAL);
        itsOwner.onCalculation(CNumericUtils.doubleToText(itsPrevVal));
    }

    /**
     * Event handler for enterButton.
     */
    public void enterButtonEH() {
        // Same steps as =, then hides the dialog. The owner is told first, so if onCalculation
        // throws, the dialog stays visible.
        performBasicCalculations(EQUAL);
        itsOwner.onCalculation(CNumericUtils.doubleToText(itsPrevVal));
        try {
            // setVisible(false) hides the dialog without disposing it, so its fields keep their
            // state if it is shown again.
            setVisible(false); // set invisible
        } catch (Exception ex) {
            // ignore, if it fails..ignore
        }
    }

    /**
     * Event handler for decimalButton.
     */
    public void decimalButtonEH() {
        // On a finished value the point starts a new entry "." for fraction digits. Otherwise the
        // typed digits stay, so "12." switches to adding digits after the point.
        if (isClear) {
            valueTxtField.setText(".");
        }
        isClear = false;
        isDecimal = true;
    }

    /**
     * Event handler for cButton.
     */
    public void cButtonEH() {
        // Resets the total and the entry flags but leaves itsMemory and itsCurrentCalc. Because
        // isReady is false, the next operator overwrites both itsPrevVal and the pending code
        // anyway.
        itsPrevVal = 0;
        isClear = false;
        isReady = false;
        isDecimal = false;
        valueTxtField.setText(".");
    }

    /**
     * Event handler for ceButton.
     */
    public void ceButtonEH() {
        String aStr = valueTxtField.getText();
        // Drops the last digit: "12.5" becomes "12.", and in whole-number entry "12." becomes "1.".
        if (!isDecimal && aStr.endsWith(".")) {
            // A lone "." is left as it is, so whole-number entry never loses its point.
            if (aStr.length() > 1) {
                valueTxtField.setText(aStr.substring(0, aStr.length() - 2) + ".");
            }
        } else if (aStr.length() > 0) {
            valueTxtField.setText(aStr.substring(0, aStr.length() - 1));
        }
        // Cleared so that further digits extend what remains rather than replacing it.
        isClear = false;
    }

    /**
     * Event handler for sqrtButton.
     */
    public void sqrtButtonEH() {
        // Negative values bring up the error box and keep the display, since Math.sqrt would
        // return NaN for them. For example, 16 gives 4, and both paths set isClear.
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        if (aVal < 0) {
            displayErrorMsg();
        } else {
            aVal = Math.sqrt(aVal);
            valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        }
        isClear = true;
    }

    /**
     * Event handler for squaredButton.
     */
    public void squaredButtonEH() {
        // -3 gives 9. isClear makes the next digit start a new number.
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal *= aVal;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        isClear = true;
    }

    /**
     * Event handler for inverseButton.
     */
    public void inverseButtonEH() {
        // A zero entry is not rejected: double division gives Infinity, which is passed to
        // doubleToText as it is. For example, 4 gives 0.25.
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = 1 / aVal;
        isClear = true;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * Event handler for percentButton. Divide value by 100.
     */
    public void percentButtonEH() {
        // 50 gives 0.5. The pending operator is not touched, so 200 + 10 % = applies ADD to 0.1
        // and ends at 200.1.
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal /= 100;
        isClear = true;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * Event handler for plusminusButton. Multiply value by (-1).
     */
    public void plusminusButtonEH() {
        // Writing 0 - aVal rather than -aVal keeps a zero entry as 0.0, whereas negating zero
        // gives -0.0.
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal = 0 - aVal;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
        isClear = true;
    }

    /**
     * Event handler for oneButton.
     */
    public void oneButtonEH() {
        // On a finished value the display is reset to "." first. addNumberInField still sees
        // isClear true and leaves decimal mode, and isClear is cleared only afterwards, so this
        // order matters.
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("1");
        isClear = false;
    }

    /**
     * Event handler for twoButton.
     */
    public void twoButtonEH() {
        // Same steps as oneButtonEH, with the digit 2.
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("2");
        isClear = false;
    }

    /**
     * Event handler for threeButton.
     */
    public void threeButtonEH() {
        // Same steps as oneButtonEH, with the digit 3.
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("3");
        isClear = false;
    }

    /**
     * Event handler for fourButton.
     */
    public void fourButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("4");
        isClear = false;
    }

    /**
     * Event handler for fiveButton.
     */
    public void fiveButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("5");
        isClear = false;
    }

    /**
     * Event handler for sixButton.
     */
    public void sixButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("6");
        isClear = false;
    }

    /**
     * Event handler for sevenButton.
     */
    public void sevenButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        // Same steps as oneButtonEH, with the digit 7.
        addNumberInField("7");
        isClear = false;
    }

    /**
     * Event handler for eightButton.
     */
    public void eightButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("8");
        isClear = false;
    }

    /**
     * Event handler for nineButton.
     */
    public void nineButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        addNumberInField("9");
        isClear = false;
    }

    /**
     * Event handler for zeroButton.
     */
    public void zeroButtonEH() {
        if (isClear) {
            valueTxtField.setText(".");
        }
        // Leading zeros are kept as typed: "." then 0 gives "0.", and a further 5 gives "05.".
        addNumberInField("0");
        isClear = false;
    }

    /**
     * Event handler for piButton.
     */
    public void piButtonEH() {
        // pi is a finished value: the next digit replaces it, and an operator takes it as an
        // operand.
        isClear = true;
        valueTxtField.setText(CNumericUtils.doubleToText(Math.PI));
    }

    /**
     * Event handler for sineButton.
     */
    public void sineButtonEH() {
        // Runs the shared trig path with the SIN code; degree mode converts the input first.
        performTrigCalculations(SIN);
    }

    /**
     * Event handler for cosButton.
     */
    public void cosButtonEH() {
        performTrigCalculations(COS);
    }

    /**
     * Event handler for tanButton.
     */
    public void tanButtonEH() {
        performTrigCalculations(TAN);
    }

    /**
     * Event handler for arcsineButton.
     */
    public void arcsineButtonEH() {
        // Runs the shared trig path with the ASIN code; values outside [-1, 1] are rejected there.
        performTrigCalculations(ASIN);
    }

    /**
     * Event handler for arccosButton.
     */
    public void arccosButtonEH() {
        performTrigCalculations(ACOS);
    }

    /**
     * Event handler for arctanButton.
     */
    public void arctanButtonEH() {
        performTrigCalculations(ATAN);
    }

    /**
     * Function for handling degree and radian buttons.
     */
    public void buttonGrpEH() {
        // isDegree follows only the degree button; the radian button's state is never read.
        if (degreeRadBut.isSelected()) { // it is in degrees
            isDegree = true;
        } else { // it is in radians
            isDegree = false;
        }
    }

    /**
     * Function for clearing button.
     */
    public void memoryClearEH() {
        // Only the register is zeroed; the display and the running total stay as they are.
        itsMemory = 0;
    }

    /**
     * Function for storing button.
     */
    public void memoryStoreEH() {
        // Stores the display as parsed by textToDouble. Storing has no effect on the entry flags
        // or the pending operator.
        itsMemory = CNumericUtils.textToDouble(valueTxtField.getText());
    }

    /**
     * Function for recalling button. Recalls current value in memory according to calculation.
     */
    public void memoryRecallEH() {
        // Shows the recalled value, then performTrigCalculations(-1) reparses it through its
        // default branch and rewrites it. That call also sets isClear, so the next digit starts a
        // new entry rather than extending the recalled one.
        valueTxtField.setText(CNumericUtils.doubleToText(itsMemory));
        performTrigCalculations(-1);
    }

    /**
     * Event handler for inchMetricButton. Convert value from inch to metric.
     */
    public void inchMetricEH() {
        // Multiplies by 25.4 millimeters per inch; 2 inches gives 50.8. Setting isClear makes the
        // result a finished value.
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal *= 25.4;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }

    /**
     * Event handler for metricInchButton. Convert value from metric to inch.
     */
    public void metricInchEH() {
        // Divides by 25.4, so 50.8 millimeters gives 2 inches. Like the other conversions, it sets
        // isClear.
        isClear = true;
        double aVal = CNumericUtils.textToDouble(valueTxtField.getText());
        aVal /= 25.4;
        valueTxtField.setText(CNumericUtils.doubleToText(aVal));
    }
}
