package com.tellalin.pro.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that accepts folders and the files with one of the given extensions
 * (given without the dot, compared without regard to case).
 */
public class BasicFileFilter extends FileFilter
{
  private String[] extensions;
  private String description;

  public BasicFileFilter(String extension, String description)
  {
    this(new String[] {extension}, description);
  }

  public BasicFileFilter(String[] extensions, String description)
  {
    this.extensions = extensions;
    this.description = description;
  }

  public boolean accept(File file)
  {
    if (file.isDirectory())
      return true;
    String name = file.getName();
    int index = name.lastIndexOf('.');
    if (index < 0)
      return false;
    String extension = name.substring(index + 1);
    for (int i = 0; i < extensions.length; i++)
    {
      if (extensions[i].equalsIgnoreCase(extension))
        return true;
    }
    return false;
  }

  public String getDescription()
  {
    return description;
  }
}
