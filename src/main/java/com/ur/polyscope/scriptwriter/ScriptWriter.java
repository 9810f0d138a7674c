/*
 * Lines are indexed from zero, and a position is the index of the next line to write; getScript
 * joins the lines with newlines.
 */
package com.ur.polyscope.scriptwriter;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the script's lines.
 */
public class ScriptWriter
{
  private final List<String> lines = new ArrayList<>();

  public void appendLine(String line)
  {
    lines.add(line);
  }

  // The line to be written next.
  public ScriptPosition getCurrentPosition()
  {
    return new ScriptPosition(lines.size());
  }

  public String getScript()
  {
    // No newline follows the last line.
    return String.join("\n", lines);
  }

  public static class ScriptPosition
  {
    private final int line;

    public ScriptPosition(int line)
    {
      this.line = line;
    }

    public int getLine()
    {
      return line;
    }
  }
}
