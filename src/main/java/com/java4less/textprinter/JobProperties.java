package com.java4less.textprinter;

/**
 * <p>Title: Job properties</p>
 * <p>Description: The settings of a print job, read when the job ends</p>
 */
public class JobProperties {
  /** Characters per inch. */
  public int pitch = 10;
  /** Space between rows, "a/b" inch. */
  public String interspacing = "1/6";
  /** Rows left blank above row 0. */
  public int topMargin = 0;
  /**
   * In millimetres. Only its width is read, when the column width is calculated.
   */
  public PaperSize paperSize = PaperSize.A4;
  /** Columns across the paper, used when the printer calculates pitch and HMI. */
  public int cols = 80;
  /** Whether text is proportional unless its properties say otherwise. */
  public boolean proportional = false;
  /** Whether text holding characters outside ASCII selects a character table that holds them. */
  public boolean autoChartSetSelection = false;
}
