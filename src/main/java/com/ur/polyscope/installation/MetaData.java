/*
 * Metadata held by an Installation, one entry per getType value.
 */
package com.ur.polyscope.installation;

public interface MetaData
{
  // The key Installation stores the metadata under.
  Class<?> getType();
}
