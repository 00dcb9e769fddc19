/*
 * A Swing window for running eight sample print jobs through the textprinter library. The user
 * types a device path, picks a printer type from the names PrinterFactory supports and picks an
 * example; pressing Print builds a FilePort on that path, gets a TextPrinter for the type, and
 * calls the matching example method. The handler sets the shared port and printer fields before
 * any example runs, and every example method relies on that. Each example takes default job
 * properties, adjusts some of them, starts a job on the port, prints text or lines, and ends the
 * job.
 */
import com.java4less.textprinter.JobProperties;
import com.java4less.textprinter.PaperSize;
import com.java4less.textprinter.PrinterFactory;
import com.java4less.textprinter.TextPrinter;
import com.java4less.textprinter.TextProperties;
import com.java4less.textprinter.ports.FilePort;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * <p>Title: Textprinter examples</p>
 * <p>Description: Some simple examples</p>
 */


public class  Examples  extends JFrame {
  /**
   * Replaced on each Print click with a port on the typed path, and closed after the chosen
   * example returns.
   */
  FilePort port;
  /**
   * Replaced on each Print click from the selected type; example methods read it and never create
   * their own.
   */
  TextPrinter printer;


    /**
     * Positions come from the fixed bounds set in initComponents, because the content pane has no
     * layout manager.
     */
    JButton btnPrint = new JButton();
  JButton btnQuit = new JButton();
  JLabel jLabel1 = new JLabel();
  JTextField txtPrinter = new JTextField();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JLabel jLabel5 = new JLabel();
  /**
   * Filled in the constructor from PrinterFactory.getSupportedPrinters; the selected string is
   * passed unchanged to PrinterFactory.getPrinter.
   */
  JComboBox comboType = new JComboBox();
  JLabel jLabel6 = new JLabel();
  /**
   * The position of each entry is the index that the if chain in btnPrint_actionPerformed uses to
   * pick a method, so the two lists must stay in the same order.
   */
  JComboBox comboExample = new JComboBox();

  /**
   * Any exception is printed and the frame is still returned, though setup after the failing step
   * is skipped.
   */
  public Examples() {
    try {
            initComponents();

            // Add the printers
            String [] printers = PrinterFactory.getSupportedPrinters();
            // Adds every supported printer name in the order the factory returns them.
            for (int i = 0; i < printers.length; i++) {
             comboType.addItem(printers[i]);
            }
            // Needs at least one printer name, because JComboBox throws for index 0 on an empty
            // list, and the catch below would then skip the examples and the sizing.
            comboType.setSelectedIndex(0);


            // Add the examples
            comboExample.addItem("Print Purchase Order report");
            // The entries here are indices 0 to 7, mapping to order, pitch, interspacing, charset,
            // lines, fontStyle, proportionalFont and fonts.
            comboExample.addItem("Print Test Character Pitch");
            comboExample.addItem("Print Test Line spacing");
            comboExample.addItem("Print Test Character set");
            comboExample.addItem("Print Test Lines");
            comboExample.addItem("Print Test Font Styles");
            comboExample.addItem("Print Test Proportional Fonts");
            comboExample.addItem("Print Test Fonts");
            comboExample.setSelectedIndex(0);
            
      // Fits the fixed bounds: the widest component ends at 184 + 275 = 459 pixels and the buttons
      // end at 241 + 27 = 268 pixels.
      setSize(490,  315);
      setLocation(200,  200);

    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Opens the examples window.
   */
  public  static   void  main(String [] args) {
        Examples examples = new  Examples();
        // Closing the window ends the JVM, as the Quit button does.
        examples.setDefaultCloseOperation(EXIT_ON_CLOSE);
        examples.setVisible(true);
    }

    /**
     * Gives every component a fixed pixel rectangle, then adds them all to the content pane; the
     * order in which they are added does not affect where they appear.
     */
    private void initComponents() throws Exception {
        btnPrint.setText("Print");
        btnPrint.setBounds(new Rectangle(124, 241, 79, 27));
        // Both listeners only forward the event to the handler methods below.
        btnPrint.addActionListener(new java.awt.event.ActionListener() {

          public void actionPerformed(ActionEvent e) {
            btnPrint_actionPerformed(e);
          }
        });
        // A null layout makes the setBounds rectangles take effect as given.
        getContentPane().setLayout(null);
        btnQuit.setText("Quit");
        btnQuit.setBounds(new Rectangle(239, 240, 79, 27));
        btnQuit.addActionListener(new java.awt.event.ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    btnQuit_actionPerformed(e);
                }
        });
        jLabel1.setText("Printer:");
        jLabel1.setBounds(new Rectangle(19, 22, 87, 17));
        // The default device path; the three labels that follow show path forms for other systems.
        txtPrinter.setText("PRN:");
        txtPrinter.setBounds(new Rectangle(65, 22, 107, 21));
        jLabel2.setText("PRN: (local windows printer)");
        jLabel2.setBounds(new Rectangle(181, 24, 172, 17));
        jLabel3.setBounds(new Rectangle(182, 43, 172, 17));
        jLabel3.setText("/dev/lpr (Linux printer)");
        jLabel4.setBounds(new Rectangle(184, 66, 275, 17));
        // Each doubled backslash in the Java literal is one character, so the label shows two
        // leading backslashes.
        jLabel4.setText("\\\\Server\\printerName (windows network printer)");
        jLabel5.setText("Type");
        jLabel5.setBounds(new Rectangle(19, 128, 41, 17));
        comboType.setBounds(new Rectangle(79, 127, 216, 21));
        jLabel6.setText("Example");
        jLabel6.setBounds(new Rectangle(19, 174, 59, 17));
        comboExample.setBounds(new Rectangle(79, 172, 371, 21));
        this.setTitle("Textprinter examples");
        getContentPane().add(jLabel1, null);
        getContentPane().add(txtPrinter, null);
        getContentPane().add(jLabel4, null);
        getContentPane().add(jLabel2, null);
        getContentPane().add(jLabel3, null);
        getContentPane().add(btnQuit, null);
        getContentPane().add(btnPrint, null);
        getContentPane().add(jLabel5, null);
        getContentPane().add(comboType, null);
        getContentPane().add(jLabel6, null);
        getContentPane().add(comboExample, null);
    }

  /**
   * Ends the JVM at once, without closing the current port.
   */
  void   btnQuit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }


  /**
   * Indices 0 to 7 each match only one branch; with no selection (index -1), nothing is printed
   * but the port is still opened and closed.
   */
  void   btnPrint_actionPerformed(ActionEvent e) {
    try {
      // If the path cannot be opened, the exception skips the example and close and is printed
      // below.
      port = new FilePort(txtPrinter.getText ());
      printer = PrinterFactory.getPrinter((String) comboType.getSelectedItem());
      // Each example catches its own exceptions, so a failing example still returns here and the
      // close below still runs.
      if (comboExample.getSelectedIndex() == 0) order();
      if (comboExample.getSelectedIndex() == 1) pitch();
      if (comboExample.getSelectedIndex() == 2) interspacing();
      if (comboExample.getSelectedIndex() == 3) charset();
      if (comboExample.getSelectedIndex() == 4) lines();
      if (comboExample.getSelectedIndex() == 5) fontStyle();
      if (comboExample.getSelectedIndex() == 6) proportionalFont();
      if (comboExample.getSelectedIndex() == 7) fonts();
      // endJob closes the port, but not when the job stopped on an error before or in it.
      port.close();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

      /**
   * Example of a document
   */
    public void order() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        // The job starts before pitch is changed on the job object in the next line.
        printer.startJob(port, job);

        job.pitch = 12;
        TextProperties prop = printer.getDefaultTextProperties();
        TextProperties propBold = printer.getDefaultTextProperties();
        propBold.bold = true;
        TextProperties propItalic = printer.getDefaultTextProperties();
        propItalic.italic = true;

        printer.printString("Purchase Order", 3, 9, propBold);
        printer.printString("High", 7, 21, prop);
        printer.printString("London", 7, 41, prop);
        printer.printString("Elmfield Road 3", 6, 41, prop);
        printer.printString("Company1", 5, 41, prop);
        printer.printString("X", 8, 21, prop);
        printer.printString("13/00/1999", 6, 21, prop);
        printer.printString("O109Bis", 5, 21, prop);
        printer.printString("Approved", 8, 9, prop);
        printer.printString("Priority", 7, 9, prop);
        printer.printString("Number", 5, 9, prop);
        printer.printString("Date", 6, 9, prop);

        // The table header sits on row 12, inside the box and above the separator on row 13.
        printer.printString("Priority", 12, 38, propBold);
        printer.printString("Amount", 12, 64, propBold);
        printer.printString("Price", 12, 58, propBold);
        printer.printString("Quantity", 12, 48, propBold);
        printer.printString("Description", 12, 20, propBold);
        printer.printString("Article", 12, 10, propBold);


        // The separator shares columns 8 and 71 with this box, so the box spans those columns and
        // rows 11 to 31, framing the header and the item rows 14, 16 and 18.
        printer.printRectangle(8, 11, 71, 31);
        printer.printHorizontalLine(13, 8, 71);


        printer.printString("Low", 14, 41, prop);
        printer.printString("300", 14, 65, prop);
        printer.printString("1", 14, 58, prop);
        printer.printString("300", 14, 50, prop);
        printer.printString("123456789012345678", 14, 22, prop);
        printer.printString("A0301", 14, 9, prop);


        printer.printString("Low", 16, 41, prop);
        printer.printString("200", 16, 65, prop);
        printer.printString("1", 16, 58, prop);
        printer.printString("200", 16, 50, prop);
        printer.printString("CD-ROM writer", 16, 22, prop);
        printer.printString("B0301", 16, 9, prop);


        printer.printString("Medium", 18, 41, prop);
        printer.printString("330", 18, 65, prop);
        printer.printString("1", 18, 58, prop);
        printer.printString("330", 18, 50, prop);
        printer.printString("Laptop SP", 18, 22, prop);
        printer.printString("C0405", 18, 9, prop);


        // The total, 300 + 200 + 330 = 830, is printed on row 32, just below the box.
        printer.printString("830", 32, 65, prop);
        printer.printString("Total", 32, 58, prop);

        // A footer on row 56, in italic.
        printer.printString("Page 1", 56, 65, propItalic);

        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
    
    
    
      /**
   * Prints a character set
   */
    public void charset() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        // Set before startJob so the accented characters printed below can be handled by the
        // symbol set switch the heading text mentions.
        job.autoChartSetSelection = true;
        // Pushes the first printed line three lines down.
        job.topMargin = 3;
        printer.startJob(port, job);
        printer.printString("Trying to print some characters that require a symbol set change: ");
        printer.newLine();
        printer.printString("Accents: \u00e1 \u00e0 \u00e9 \u00e8 \u00ed \u00ec \u00f3 \u00f2 \u00f9 \u00fa");
        printer.newLine();
        printer.printString("Diaeresis: \u00e4 \u00eb \u00ef \u00f6 \u00fc");
        printer.newLine();
        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }
    

   /**
   * Prints some proportional characters
   */
    public void proportionalFont() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        job.proportional = true;
        // This flag is set on the printer object itself, not on the job properties, and it is set
        // before startJob.
        printer.calculatePitchAndHMI = true;

        job.paperSize = PaperSize.A4;
        // Requests an 80-column layout on A4 paper.
        job.cols = 80;


        printer.startJob(port, job);


        TextProperties p = printer.getDefaultTextProperties();
        p.proportional = true;
        // Rows 9 to 13 step the column by 20 each time, so the alignment of proportional text at
        // columns 0, 20, 40 and 60 can be checked.
        printer.printString("Proportional characters test 0", 9, 0, p);
        printer.printString("Print at line 10 column 0", 10, 0, p);
        printer.printString("Print at line 11 column 20", 11, 20, p);
        printer.printString("Print at line 12 column 40", 12, 40, p);
        printer.printString("Print at line 13 column 60", 13, 60, p);



        // Rows 19 to 23 use the same columns with proportional turned off, for comparison with the
        // block above.
        TextProperties t = printer.getDefaultTextProperties();
        t.proportional = false;
        printer.printString("Fixed Characters test",  19, 0, t);
        printer.printString("Print at line 20 column 0", 20, 0, t);
        printer.printString("Print at line 21 column 20", 21, 20, t);
        printer.printString("Print at line 22 column 40", 22, 40, t);
        printer.printString("Print at line 23 column 60", 23, 60, t);


        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }


   /**
   * Prints some lines
   */
    public void lines() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        printer.startJob(port, job);

        // The box spans columns 10 to 60 and rows 10 to 50.
        printer.printRectangle(10, 10, 60, 50);
        // Splits the box at row 15, across its full width from column 10 to 60.
        printer.printHorizontalLine(15, 10, 60);
        // Column 35 is the midpoint of the box, since (10 + 60) / 2 = 35; the line runs the box's
        // full height from row 10 to 50.
        printer.printVerticalLine(35, 10, 50);


        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }


      /**
   * Prints with a 1/8 interspacing
   */
    public void interspacing() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        job.topMargin = 3;
        // Passed as the text "1/8"; the heading says eight lines then take one inch.
        job.interspacing = "1/8";

        printer.startJob(port, job);
        printer.printString("This is a 1/8 line spacing example. The following 8 lines will be take 1 inch");
        printer.newLine();
        for (int i = 0; i < 8 ; i++) {

          printer.printString("Line " + String.valueOf(i));
          printer.newLine();

        }



        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }


      /**
   * Some different pitches
   */
    public void pitch() {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        job.topMargin = 3;
        job.pitch = 12;

        printer.startJob(port, job);
        printer.printString("This is a pitch (font size) example ( 12 characters per inch):");
        printer.newLine();
        printer.printString("123456789012");
        printer.newLine();

        TextProperties t = printer.getDefaultTextProperties();
        t.pitch = 10;
        printer.printString("This is a pitch (font size) example ( 10 characters per inch):");
        printer.newLine();
        printer.printString("123456789012", t);

        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }


   /**
   * Prints some fonts
   */
    public void fonts()  {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        job.proportional = true;
        job.paperSize = PaperSize.A4;
        job.cols = 80;
        printer.startJob(port, job);

        String font1 = "Courier";
        String font2 = "Roman";

        int i = 0;
        Enumeration e = printer.getSupportedFonts();
        // Takes at most the first two supported names: i becomes 1 for the first name and 2 for
        // the second. With one font, font2 stays "Roman"; with none, both defaults remain.
        while (e.hasMoreElements() && i < 2) {


          i++;
          if (i == 1) {
            font1 = (String) e.nextElement ();
          }
          if (i == 2) {
            font2 = (String) e.nextElement ();
          }
        }


        TextProperties  p = printer.getDefaultTextProperties();
        p.fontName = font1;
        p.proportional = true;
        printer.printString("This should be " + font1 + " font", p);
        printer.getDefaultTextProperties();
        // The same p is reused with only fontName changed, so the second line keeps every other
        // setting of the first.
        p.fontName = font2;
        p.proportional = true;
        printer.printString("This should be " + font2 + " font", p);

        printer.endJob();

      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }



   /**
   * Example that prints different font styles
   */
    public void fontStyle()  {
      try {
        JobProperties job = printer.getDefaultJobProperties ();
        job.topMargin = 3;

        printer.startJob(port, job);

        // One property object per style
        // Normal
        TextProperties prop = new TextProperties();
        // Built with new rather than getDefaultTextProperties, so it starts from the defaults of
        // TextProperties itself.
        printer.printString("This must be NORMAL", prop);
        printer.newLine();

        // Bold
        prop = new TextProperties();
        prop.bold= true;
        printer.printString("This must be BOLD", prop);
        printer.newLine();

        // Italic
        prop = new TextProperties();
        prop.italic = true;
        printer.printString("This must be ITALIC", prop);
        printer.newLine();

        // Underlined
        prop = new TextProperties();
        prop.underlined = true;
        printer.printString("This must be UNDERLINED", prop);
        printer.newLine();

        // Double Wide
        prop = new TextProperties();
        prop.doubleWide   = true;
        printer.printString("This must be double wide", prop);
        printer.newLine();

        // double strike
        prop = new TextProperties();
        prop.doubleStrike   = true;
        printer.printString("This must be double strike", prop);
        printer.newLine();

        prop = new TextProperties();
        // Subscript and superscript each get a fresh object as well, so no earlier flag is still
        // set.
        prop.subscript = true;
        printer.printString("This must be subscript", prop);
        printer.newLine();

        prop = new TextProperties();
        prop.superscript = true;
        printer.printString("This must be superscript", prop);
        printer.newLine();

        // Ends the job after all eight styled lines are printed.
        printer.endJob();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }


}
