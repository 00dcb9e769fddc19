package com.java4less.textprinter;

/**
 * <p>Title: Paper size</p>
 * <p>Description: The size of a sheet, in millimetres</p>
 */
public class PaperSize {
  /**
   * 210 by 297 mm. The constructor is private, so only the sizes defined here exist.
   */
  public static final PaperSize A4 = new PaperSize(210, 297);

  public final double width;
  public final double height;

  private PaperSize(double width, double height) {
    this.width = width;
    this.height = height;
  }
}
