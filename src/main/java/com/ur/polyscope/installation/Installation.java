/*
 * Keeps an installation's components and metadata in maps keyed by each object's getType() class,
 * so there is one entry per type and a later put replaces an earlier one. Preamble generation
 * hands the writer, together with the lookup from this node's script generator, to every component
 * that implements PreambleScript. dispose forwards to every component that implements OnDispose.
 * Metadata starts with default persistence and version entries, which setMetaData can replace.
 */
package com.ur.polyscope.installation;

import com.ur.polyscope.scriptwriter.HackToGenerateScript;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class Installation extends InstallationNode implements HackToGenerateScript
{
  public static final String DEFAULT_FILE_NAME = "default";

  /**
   * The key is the value of getType(), not the component's runtime class, so getComponent only
   * finds a component when it is asked for that same type.
   */
  private Map<Class<?>, InstallationComponent> components;
  private Map<Class<?>, MetaData> metaData;

  public Installation(InstallationComponent... installationComponents)
  {
    // Duplicate objects collapse in the set, which keeps the argument order, so of two components
    // with the same getType() the later wins.
    this(new LinkedHashSet<>(Arrays.asList(installationComponents)));
  }

  /**
   * The injected set may hold components that share a getType(); iteration order decides which one
   * stays.
   */
  @Inject
  private Installation(final Set<InstallationComponent> installationComponents)
  {
    components = new HashMap<>(10);
    for(InstallationComponent each : installationComponents)
    {
      components.put(each.getType(), each);
    }

    metaData = new HashMap<>(10);
    metaData.put(PersistanceMetaData.class, new PersistanceMetaData());
    metaData.put(VersionMetaData.class, new VersionMetaData());
  }

  @Override
  public String getTypeName()
  {
    return provider.installationTabTranslation();
  }

  @Override
  public ScriptWriter generatePreambleScript(ScriptWriter writer)
  {
    // HashMap iteration order is unspecified, so the order in which components write their
    // preamble does not follow the order they were added in.
    for(InstallationComponent each : components.values())
    {
      if(each instanceof PreambleScript)
      {
        ((PreambleScript) each).generatePreambleScript(writer, getScriptGenerator().getScriptGeneratorLookup());
      }
    }
    return writer;
  }

  public void dispose()
  {
    for(InstallationComponent each : components.values())
    {
      if(each instanceof OnDispose)
      {
        ((OnDispose) each).dispose();
      }
    }
  }

  /**
   * Returns null when nothing is stored under the type. The cast is unchecked, so a component
   * whose getType() differs from its class can fail with ClassCastException at the caller's
   * assignment.
   */
  @SuppressWarnings("unchecked")
  public <T extends InstallationComponent> T getComponent(Class<T> componentType)
  {
    return (T) components.get(componentType);
  }

  public void setComponent(InstallationComponent component)
  {
    components.put(component.getType(), component);
  }

  public Iterable<InstallationComponent> getAllComponents()
  {
    return components.values();
  }

  @SuppressWarnings("unchecked")
  public <T extends MetaData> T getMetaData(Class<T> metaDataType)
  {
    return (T) metaData.get(metaDataType);
  }

  public void setMetaData(MetaData metaData)
  {
    this.metaData.put(metaData.getType(), metaData);
  }
}
