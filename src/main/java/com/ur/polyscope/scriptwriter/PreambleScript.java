/*
 * Receiving the lookup lets a component mark line ranges of its own.
 */
package com.ur.polyscope.scriptwriter;

/**
 * A component that contributes to the installation's preamble.
 */
public interface PreambleScript
{
  void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup lookup);
}
