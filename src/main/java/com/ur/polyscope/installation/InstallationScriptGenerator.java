/*
 * Wraps one installation node's preamble in begin and end markers on a ScriptGeneratorLookup and
 * holds that node's current script error. Building an instance adds its node to a static list
 * shared by all instances, which clearRuntimeExceptionRegister walks under the class lock to clear
 * errors and prune entries. Until a lookup is set, either directly or through
 * generateScriptCodeWithRangeEncapsulation, scriptBegin and scriptEnd do nothing.
 */
package com.ur.polyscope.installation;

import com.ur.polyscope.scriptwriter.ScriptError;
import com.ur.polyscope.scriptwriter.ScriptGenerator;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.ArrayList;
import java.util.List;

public class InstallationScriptGenerator implements ScriptGenerator
{
  private final InstallationNode      installationNode;
  /**
   * Stays null until a non-null lookup is given. A null passed later is ignored, so once set it
   * cannot be cleared.
   */
  private       ScriptGeneratorLookup scriptGeneratorLookup = null;
  private       ScriptError           scriptError           = new ScriptError();
  /**
   * Shared by every instance; the list is read and replaced only inside the synchronized static
   * methods.
   */
  private static List<RobotInstallationNodeRegistration> robotInstallationNodes = new ArrayList<>();

  InstallationScriptGenerator(InstallationNode installationNode)
  {
    this.installationNode = installationNode;
    registerRobotInstallationNode(installationNode);
  }

  public InstallationNode getInstallationNode()
  {
    return installationNode;
  }

  public boolean hasScriptError()
  {
    return scriptError.hasError();
  }

  public void clearScriptError()
  {
    scriptError.clear();
  }

  public ScriptError getScriptError()
  {
    return scriptError;
  }

  /**
   * Replaces the error object with one the node builds for this position, so clearScriptError
   * afterwards clears the new one.
   */
  public void setScriptError(ScriptWriter.ScriptPosition scriptPosition)
  {
    scriptError = installationNode.createScriptError(scriptPosition);
  }

  public void scriptBegin(ScriptWriter writer)
  {
    scriptBegin(this, writer);
  }

  public void scriptEnd(ScriptWriter writer)
  {
    scriptEnd(this, writer);
  }

  public void scriptBegin(ScriptGenerator generator, ScriptWriter writer)
  {
    if(scriptGeneratorLookup != null)
    {
      scriptGeneratorLookup.markBeginScript(generator, writer);
    }
  }

  public void scriptEnd(ScriptGenerator generator, ScriptWriter writer)
  {
    if(scriptGeneratorLookup != null)
    {
      scriptGeneratorLookup.markEndScript(generator, writer);
    }
  }

  public ScriptGeneratorLookup getScriptGeneratorLookup()
  {
    return scriptGeneratorLookup;
  }

  public void setScriptGeneratorLookup(ScriptGeneratorLookup scriptGeneratorLookup)
  {
    if(scriptGeneratorLookup != null)
    {
      this.scriptGeneratorLookup = scriptGeneratorLookup;
    }
  }

  public ScriptWriter generateScriptCodeWithRangeEncapsulation(ScriptWriter writer, ScriptGeneratorLookup scriptGeneratorLookup)
  {
    // The lookup is set first so that the begin marker is recorded, then the preamble is written,
    // then the end marker. A null lookup argument leaves the earlier lookup in place.
    this.setScriptGeneratorLookup(scriptGeneratorLookup);
    scriptBegin(writer);
    installationNode.generatePreambleScript(writer);
    scriptEnd(writer);
    return writer;
  }

  //All installation nodes are registered when their script generator is created.
  //Calls clearErrors on all registered nodes.
  //When an oldInstallation is passed, it and nodes marked IgnoreClearErrors
  //are removed from the register and excluded from clearErrors.
  public static synchronized void clearRuntimeExceptionRegister(Installation oldInstallation)
  {
    // A new list is built and swapped in, so nothing is removed from the list being iterated. For
    // example, with nodes A as oldInstallation, B, and C implementing IgnoreClearErrors, only B is
    // kept and cleared; with a null argument all three are kept and cleared.
    List<RobotInstallationNodeRegistration> updatedRobotInstallationNodes = new ArrayList<>();

    for(RobotInstallationNodeRegistration registration : robotInstallationNodes)
    {
      if(oldInstallation == null || (registration.node != oldInstallation && !(registration.node instanceof IgnoreClearErrors)))
      {
        updatedRobotInstallationNodes.add(registration);
        registration.node.clearErrors();
      }
    }

    robotInstallationNodes = updatedRobotInstallationNodes;
  }

  private static synchronized void registerRobotInstallationNode(InstallationNode node)
  {
    robotInstallationNodes.add(new RobotInstallationNodeRegistration(node));
  }

  /**
   * The list holds plain references, so a registered node stays reachable until a clear call drops
   * it.
   */
  static class RobotInstallationNodeRegistration
  {
    public InstallationNode node;

    RobotInstallationNodeRegistration(InstallationNode node)
    {
      this.node = node;
    }
  }
}
