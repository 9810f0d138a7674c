/*
 * Fixed version constants: the constructor is private, so instances compare by identity and print
 * as major.minor.bugfix, for example 2.0.0.
 */
package com.ur.polyscope.version;

public class Version
{
  public static final Version POLYSCOPE_VERSION_PRE_3_0 = new Version(2, 0, 0);
  public static final Version NULL_VERSION = new Version(0, 0, 0);

  private final int major;
  private final int minor;
  private final int bugfix;

  private Version(int major, int minor, int bugfix)
  {
    this.major = major;
    this.minor = minor;
    this.bugfix = bugfix;
  }

  @Override
  public String toString()
  {
    return major + "." + minor + "." + bugfix;
  }
}
