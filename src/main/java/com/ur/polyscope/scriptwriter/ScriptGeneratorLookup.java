/*
 * Generators bracket their output with begin and end marks, and each pair becomes a half-open
 * range of lines.
 */
package com.ur.polyscope.scriptwriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the script lines that each generator wrote, between its begin and end marks, back to it.
 */
public class ScriptGeneratorLookup
{
  private record Range(ScriptGenerator generator, int begin, int end)
  {
  }

  private final Map<ScriptGenerator, Integer> begins = new HashMap<>();
  // In the order the ranges close, so an inner range comes before the one around it.
  private final List<Range> ranges = new ArrayList<>();

  public void markBeginScript(ScriptGenerator generator, ScriptWriter writer)
  {
    // This is the next line to be written, so the range starts at the generator's first line; a
    // begin that was never closed is replaced.
    begins.put(generator, writer.getCurrentPosition().getLine());
  }

  public void markEndScript(ScriptGenerator generator, ScriptWriter writer)
  {
    Integer begin = begins.remove(generator);
    // An end without a begin records nothing; a pair with no lines between gives begin equal to
    // end, which no position matches.
    if(begin != null)
    {
      ranges.add(new Range(generator, begin, writer.getCurrentPosition().getLine()));
    }
  }

  // The innermost generator whose range holds the position, null where none does.
  public ScriptGenerator getScriptGenerator(ScriptWriter.ScriptPosition position)
  {
    for(Range each : ranges)
    {
      if(each.begin() <= position.getLine() && position.getLine() < each.end())
      {
        return each.generator();
      }
    }
    return null;
  }
}
