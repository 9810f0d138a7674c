/*
 * A writer-returning preamble hook without a lookup, matching InstallationNode's abstract method.
 */
package com.ur.polyscope.scriptwriter;

public interface HackToGenerateScript
{
  ScriptWriter generatePreambleScript(ScriptWriter writer);
}
