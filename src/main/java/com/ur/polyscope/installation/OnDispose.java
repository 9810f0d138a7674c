/*
 * The hook an Installation calls on disposal for components that implement it.
 */
package com.ur.polyscope.installation;

public interface OnDispose
{
  void dispose();
}
