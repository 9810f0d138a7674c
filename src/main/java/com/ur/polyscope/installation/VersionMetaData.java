/*
 * Records which version an installation was created in and which it was last saved in. The
 * no-argument form uses the pre-3.0 and null-version constants.
 */
package com.ur.polyscope.installation;

import com.ur.polyscope.version.Version;

public class VersionMetaData implements MetaData
{
  private Version version;
  private Version lastSavedVersion;

  public VersionMetaData()
  {
    this(Version.POLYSCOPE_VERSION_PRE_3_0, Version.NULL_VERSION);
  }

  public VersionMetaData(Version version, Version lastSavedVersion)
  {
    this.version = version;
    this.lastSavedVersion = lastSavedVersion;
  }

  @Override
  public Class<?> getType()
  {
    // A fixed key, so Installation.setMetaData replaces the default entry.
    return VersionMetaData.class;
  }

  public Version getCreatedInVersion()
  {
    return version;
  }

  public Version getLastSavedInVersion()
  {
    return lastSavedVersion;
  }
}
