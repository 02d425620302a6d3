package com.tellalin.pro.util;

import java.io.File;

import javax.swing.JOptionPane;

/**
 * Class to check files.
 */
public class FileCheckUtilities
{
  // -----------------------------------------------------------------------------------------------------------------
  // Class constants.

  /** Sequence of illegal characters to check for. */
  public static final char[] FILENAME_ILLEGAL_CHARS =
    {'\\', '/', ':', '*', '?', '"', '<', '>', '|',};

  // -----------------------------------------------------------------------------------------------------------------
  // Public methods.

  /**
   * Get the characters that should not be used when naming files.
   * @return The characters.
   */
  public static char[] getFileNameIllegalCharacters()
  {
    // This is the shared array itself, so changing its contents changes what every check uses.
    return (FILENAME_ILLEGAL_CHARS);
  }

  /**
   * Check text contains illegal filename characters.
   * @param text    The text to check.
   * @return True if it has.
   */
  public static boolean containsIllegalCharacters(String text)
  {
    for (int i = 0; i < FILENAME_ILLEGAL_CHARS.length; i++)
    {
      char ic = FILENAME_ILLEGAL_CHARS[i];
      // text must not be null here; only replaceIllegalCharactersWith handles null.
      if (text.indexOf(ic) >= 0)
        return (true);
    }
    return (false);
  }

  /**
   * Replace illegal characters in a filename, and trim the result.
   * @param text    The filename text to check.
   * @return The result.
   */
  public static String blankIllegalCharactersAndTrim(String text)
  {
    // For example, "a:b?" becomes "a b " and then "a b".
    return (replaceIllegalCharactersWith(text, ' ').trim());
  }

  /**
   * Replace illegal characters in a filename.
   * @param text    The filename text to check.
   * @param c    The character to use.
   * @return The result.
   */
  public static String replaceIllegalCharactersWith(String text, char c)
  {
    if (text == null)
    {
      return ("");
    }
    else
    {
      String newText = text;
      for (int i = 0; i < FILENAME_ILLEGAL_CHARS.length; i++)
      {
        char ic = FILENAME_ILLEGAL_CHARS[i];
        newText = newText.replace(ic, c);
      }
      return (newText);
    }
  }

  /**
   * Check whether the file exists.
   * @param file    The file to check.
   * @return True to proceed.
   */
  public static boolean checkFileForExistence(File file)
  {
    boolean proceed = true;

    // Check to see we can manipulate the file.
    try
    {
      // A SecurityException from the check counts as "do not proceed" rather than propagating.
      if (file.exists() == false)
        proceed = false;
    }
    catch (SecurityException se)
    { // exception thrown due to security, can't proceed so drop
      proceed = false;
    }

    return (proceed);
  }

  /**
   * Check whether or not it is possible to open/load the file.
   * @param file    The file to check.
   * @return True to proceed.
   */
  public static boolean checkFileForOpening(File file)
  {
    boolean proceed = true;

    // Check to see we can manipulate the file.
    try
    {
      if ((file.exists() == false) || (file.isDirectory() == true) || (file.isFile() == false) ||
          (file.canRead() == false))
        proceed = false;
    }
    catch (SecurityException se)
    { // exception thrown due to security, can't proceed so drop
      proceed = false;
    }

    return (proceed);
  }

  /**
   * Check whether or not it is possible to save over the file.
   * @param file    The file to check.
   * @return True to proceed.
   */
  public static boolean checkFileForSaving(File file)
  {
    boolean proceed = true;

    // Check to see we can manipulate the file.
    try
    {
      // File.canWrite() is false for a file that does not exist, so this also returns false for a
      // new file name.
      if ((file.isDirectory() == true) || (file.canWrite() == false))
        proceed = false;
    }
    catch (SecurityException se)
    { // exception thrown due to security, can't proceed so drop
      proceed = false;
    }

    return (proceed);
  }

  /**
   * Check whether or not it is possible to save as the file.
   * @param file    The file to check.
   * @return True to proceed.
   */
  public static boolean checkFileForSavingAs(File file)
  {
    boolean proceed = true;
    boolean fileExists = false;

    // Check to see we can manipulate the file.
    try
    {
      // If exists() throws, fileExists stays false, so no dialog is shown and false is returned.
      fileExists = file.exists();
      if ((fileExists == true) && ((file.isDirectory() == true) || (file.canWrite() == false)))
        proceed = false;
    }
    catch (SecurityException se)
    { // exception thrown due to security, can't proceed so drop
      proceed = false;
    }

    // File exists, check to see if we should write over it.
    if (fileExists == true)
    {
      // A null parent lets Swing pick a default frame. Closing the dialog gives neither YES nor
      // NO, which counts as no.
      int value = JOptionPane.showOptionDialog(null,
          file.getAbsolutePath() + "\n" + overwriteText,
          "Overwrite file", JOptionPane.YES_NO_OPTION,
          JOptionPane.WARNING_MESSAGE, null, null, null);

      if (value == JOptionPane.YES_OPTION)
      {
        proceed = true;
      }
      else
      {
        proceed = false;
      }
    }

    return (proceed);
  }

  // -----------------------------------------------------------------------------------------------------------------
  // Class Members.

  /** Text to use. */
  private static String overwriteText = "";
}
