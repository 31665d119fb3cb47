/*
 * Holds a single shape description that paintComponent draws. drawLine sets it to a line between
 * two points in one colour.
 */
package com.zalmezo.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

public class CDrawComponent
    extends JComponent
{
  public final static int LINE = 0;
  public final static int RECTANGLE = 1;
  public final static int ELIPSE = 2;

  private int itsShape;
  private Point2D.Double itsPt1, itsPt2;
  private Color itsLineColor, itsFillColor;

  public void drawLine (Point2D.Double thePt1,
                        Point2D.Double thePt2,
                        Color theLineColor)
  {
    // Only records the line. Nothing repaints here, so the caller must request a repaint for the
    // line to appear.
    itsShape = LINE;
    itsPt1 = thePt1;
    itsPt2 = thePt2;
    itsLineColor = theLineColor;
  }

  public void paintComponent (Graphics theG)
  {
    Graphics2D g2d = (Graphics2D) theG;
    g2d.setPaint (itsLineColor);

    switch (itsShape)
    {
      case LINE:
        {
          // Nothing is drawn until drawLine supplies both points, even though the default shape is
          // LINE.
          if (itsPt1 != null && itsPt2 != null)
          {
            Line2D.Double aLine = new Line2D.Double (itsPt1, itsPt2);
            g2d.draw (aLine);
          }
        }
    }
  }

}
