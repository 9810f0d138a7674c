/*
 * Drives an Installation end to end: Greeting adds two preamble lines, and Gripper only a dispose
 * hook. The lookup must go through generation before it is queried, because ranges are recorded
 * only while script is written. The error set on the generator is then wiped through the static
 * register, not through this instance.
 */
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationComponent;
import com.ur.polyscope.installation.InstallationScriptGenerator;
import com.ur.polyscope.installation.OnDispose;
import com.ur.polyscope.installation.VersionMetaData;
import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

/**
 * The caller's part: makes an installation from two components, writes its preamble, flags and
 * clears a script error and disposes it.
 */
public class InstallationExample
{
  static class Greeting implements InstallationComponent, PreambleScript
  {
    @Override
    public Class<?> getType()
    {
      return Greeting.class;
    }

    @Override
    public void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup lookup)
    {
      writer.appendLine("global greeting = \"hello\"");
      writer.appendLine("textmsg(greeting)");
    }
  }

  static class Gripper implements InstallationComponent, OnDispose
  {
    @Override
    public Class<?> getType()
    {
      return Gripper.class;
    }

    @Override
    public void dispose()
    {
      System.out.println("gripper disposed");
    }
  }

  public static void main(String[] args)
  {
    Installation installation = new Installation(new Greeting(), new Gripper());
    VersionMetaData version = installation.getMetaData(VersionMetaData.class);
    System.out.println("tab: " + installation.getTypeName());
    System.out.println("created in " + version.getCreatedInVersion() + ", last saved in " + version.getLastSavedInVersion());

    InstallationScriptGenerator generator = installation.getScriptGenerator();
    ScriptGeneratorLookup lookup = new ScriptGeneratorLookup();
    // The writer starts empty, so Greeting's lines land at positions 0 and 1, and the printed
    // script is those two lines joined by a newline.
    System.out.println(generator.generateScriptCodeWithRangeEncapsulation(new ScriptWriter(), lookup).getScript());
    ScriptWriter.ScriptPosition line = new ScriptWriter.ScriptPosition(1);
    InstallationScriptGenerator named = (InstallationScriptGenerator) lookup.getScriptGenerator(line);
    System.out.println("line 1 written by the generator of: " + named.getInstallationNode().getTypeName());

    generator.setScriptError(line);
    System.out.println("script error: " + generator.hasScriptError());
    // With null no node is set apart, so this installation, which is not IgnoreClearErrors, loses
    // its error and the next line prints false.
    InstallationScriptGenerator.clearRuntimeExceptionRegister(null);
    System.out.println("script error after clearing the register: " + generator.hasScriptError());
    installation.dispose();
  }
}
