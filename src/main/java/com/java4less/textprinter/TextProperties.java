package com.java4less.textprinter;

/**
 * <p>Title: Text properties</p>
 * <p>Description: How a piece of text is printed</p>
 */
public class TextProperties implements Cloneable {
  public boolean bold = false;
  public boolean italic = false;
  public boolean underlined = false;
  public boolean doubleWide = false;
  public boolean doubleStrike = false;
  public boolean subscript = false;
  public boolean superscript = false;
  public boolean proportional = false;
  /** Characters per inch; 0 is the job's pitch. */
  public int pitch = 0;
  /** One of the printer's supported fonts; null is the printer's own. */
  public String fontName = null;

  /**
   * A shallow clone is enough, because every field is a primitive or a String.
   */
  TextProperties copy() {
    try {
      return (TextProperties) clone();
    }
    catch(CloneNotSupportedException e) {
      // This cannot happen, since the class implements Cloneable.
      throw new InternalError(e);
    }
  }
}
