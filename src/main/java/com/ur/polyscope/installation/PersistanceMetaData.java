/*
 * Metadata keyed by its own class; an Installation holds one by default.
 */
package com.ur.polyscope.installation;

public class PersistanceMetaData implements MetaData
{
  @Override
  public Class<?> getType()
  {
    return PersistanceMetaData.class;
  }
}
