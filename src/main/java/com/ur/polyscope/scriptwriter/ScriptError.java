/*
 * Holds an optional position, and an error exists while it is set, so both the no-argument
 * constructor and clear mean no error.
 */
package com.ur.polyscope.scriptwriter;

/**
 * An error at a script position, or no error.
 */
public class ScriptError
{
  private ScriptWriter.ScriptPosition position;

  public ScriptError()
  {
  }

  public ScriptError(ScriptWriter.ScriptPosition position)
  {
    this.position = position;
  }

  public boolean hasError()
  {
    return position != null;
  }

  public void clear()
  {
    position = null;
  }
}
