/*
 * Base of installation nodes: each owns a TranslationProvider and the generator built for it, and
 * clearErrors reaches that generator's error.
 */
package com.ur.polyscope.installation;

import com.ur.polyscope.scriptwriter.ScriptError;
import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * A node of the installation; its script generator is made, and so registered, when the node is.
 */
public abstract class InstallationNode
{
  protected TranslationProvider provider = new TranslationProvider();
  /**
   * Declared after provider, so provider is already set when the generator receives this; a
   * subclass's own fields are not set yet at that point.
   */
  private final InstallationScriptGenerator scriptGenerator = new InstallationScriptGenerator(this);

  public InstallationScriptGenerator getScriptGenerator()
  {
    return scriptGenerator;
  }

  public abstract String getTypeName();

  public abstract ScriptWriter generatePreambleScript(ScriptWriter writer);

  public ScriptError createScriptError(ScriptWriter.ScriptPosition scriptPosition)
  {
    return new ScriptError(scriptPosition);
  }

  public void clearErrors()
  {
    scriptGenerator.clearScriptError();
  }
}
