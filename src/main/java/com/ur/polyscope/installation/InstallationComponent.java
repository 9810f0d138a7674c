/*
 * Components held by an Installation, one per getType value.
 */
package com.ur.polyscope.installation;

public interface InstallationComponent
{
  // The key Installation stores the component under.
  Class<?> getType();
}
