/*
 * Tests Installation through its public calls: storage keyed by getType, the tab name, preamble
 * generation with range lookup, script errors and disposal. Clearing the error register is a
 * static call, so it reaches nodes made by other tests, and each test asserts only on nodes it
 * made itself.
 */
package com.ur.polyscope.installation;

import static org.junit.Assert.*;

import com.ur.polyscope.scriptwriter.PreambleScript;
import com.ur.polyscope.scriptwriter.ScriptGenerator;
import com.ur.polyscope.scriptwriter.ScriptGeneratorLookup;
import com.ur.polyscope.scriptwriter.ScriptWriter;

import org.junit.Test;

public class InstallationTest
{
  interface Plain extends InstallationComponent
  {
  }

  // Writes two lines of its own, marking a range of its own around the second.
  static class Preamble implements InstallationComponent, PreambleScript, ScriptGenerator
  {
    /**
     * Set during generation, so a test can check that the lookup passed in is the caller's own.
     */
    ScriptGeneratorLookup handed;

    @Override
    public Class<?> getType()
    {
      return Preamble.class;
    }

    @Override
    public void generatePreambleScript(ScriptWriter writer, ScriptGeneratorLookup lookup)
    {
      handed = lookup;
      writer.appendLine("a = 1");
      lookup.markBeginScript(this, writer);
      writer.appendLine("b = 2");
      lookup.markEndScript(this, writer);
    }
  }

  static class Disposable implements InstallationComponent, OnDispose
  {
    boolean disposed;

    @Override
    public Class<?> getType()
    {
      return Disposable.class;
    }

    @Override
    public void dispose()
    {
      disposed = true;
    }
  }

  /**
   * An installation marked IgnoreClearErrors, whose error is expected to survive a register clear.
   */
  static class Kept extends Installation implements IgnoreClearErrors
  {
  }

  @Test
  public void holdsOneComponentPerTypeAndTheLaterWins()
  {
    Plain first = () -> Plain.class;
    Plain second = () -> Plain.class;
    Installation installation = new Installation(first, second);
    // Taken before the setComponent calls below, yet expected to count two afterwards.
    Iterable<InstallationComponent> all = installation.getAllComponents();
    assertSame(second, installation.getComponent(Plain.class));
    assertNull(installation.getComponent(Preamble.class));

    installation.setComponent(first);
    Preamble preamble = new Preamble();
    installation.setComponent(preamble);
    assertSame(first, installation.getComponent(Plain.class));
    // getExactSizeIfKnown returns -1 unless the spliterator is sized, so this also requires the
    // iterable to report its size.
    assertEquals(2, all.spliterator().getExactSizeIfKnown());
  }

  @Test
  public void holdsDefaultMetaDataUntilReplaced()
  {
    Installation installation = new Installation();
    VersionMetaData version = installation.getMetaData(VersionMetaData.class);
    // The defaults are Version's two constants, printed through toString.
    assertEquals("2.0.0", version.getCreatedInVersion().toString());
    assertEquals("0.0.0", version.getLastSavedInVersion().toString());
    assertNotNull(installation.getMetaData(PersistanceMetaData.class));

    PersistanceMetaData replaced = new PersistanceMetaData();
    installation.setMetaData(replaced);
    assertSame(replaced, installation.getMetaData(PersistanceMetaData.class));
  }

  @Test
  public void namesItsTabFromTheTranslation()
  {
    // Depends on the bundle's installationTab entry reading Installation.
    assertEquals("Installation", new Installation().getTypeName());
  }

  @Test
  public void writesThePreambleAndTheLookupAnswersTheInnermostGenerator()
  {
    Preamble preamble = new Preamble();
    Installation installation = new Installation(preamble, () -> Plain.class);
    ScriptGeneratorLookup lookup = new ScriptGeneratorLookup();
    ScriptWriter writer = new ScriptWriter();
    writer.appendLine("before");
    installation.getScriptGenerator().generateScriptCodeWithRangeEncapsulation(writer, lookup);
    writer.appendLine("after");

    assertEquals("before\na = 1\nb = 2\nafter", writer.getScript());
    assertSame(lookup, preamble.handed);
    assertNull(lookup.getScriptGenerator(new ScriptWriter.ScriptPosition(0)));
    assertSame(installation.getScriptGenerator(), lookup.getScriptGenerator(new ScriptWriter.ScriptPosition(1)));
    assertSame(preamble, lookup.getScriptGenerator(new ScriptWriter.ScriptPosition(2)));
    assertNull(lookup.getScriptGenerator(new ScriptWriter.ScriptPosition(3)));
  }

  @Test
  public void skipsMarksUntilALookupIsSetAndKeepsItAgainstNull()
  {
    InstallationScriptGenerator generator = new Installation().getScriptGenerator();
    ScriptWriter writer = new ScriptWriter();
    // No lookup is set yet, so these marks must record no range anywhere.
    generator.scriptBegin(writer);
    writer.appendLine("unmarked");
    generator.scriptEnd(writer);

    ScriptGeneratorLookup lookup = new ScriptGeneratorLookup();
    generator.setScriptGeneratorLookup(lookup);
    generator.setScriptGeneratorLookup(null);
    assertSame(lookup, generator.getScriptGeneratorLookup());
    assertNull(lookup.getScriptGenerator(new ScriptWriter.ScriptPosition(0)));
  }

  @Test
  public void setsAndClearsAScriptError()
  {
    InstallationScriptGenerator generator = new Installation().getScriptGenerator();
    assertFalse(generator.hasScriptError());
    generator.setScriptError(new ScriptWriter.ScriptPosition(4));
    assertTrue(generator.getScriptError().hasError());
    generator.clearScriptError();
    assertFalse(generator.hasScriptError());
  }

  @Test
  public void clearsTheRegisterAndDropsTheOldAndIgnoredNodes()
  {
    Installation old = new Installation();
    Installation kept = new Kept();
    Installation other = new Installation();
    for(Installation each : new Installation[] {old, kept, other})
    {
      each.getScriptGenerator().setScriptError(new ScriptWriter.ScriptPosition(0));
    }

    // old is passed as the old node and keeps its error, kept is skipped as IgnoreClearErrors, and
    // only other is cleared.
    InstallationScriptGenerator.clearRuntimeExceptionRegister(old);
    assertTrue(old.getScriptGenerator().hasScriptError());
    assertTrue(kept.getScriptGenerator().hasScriptError());
    assertFalse(other.getScriptGenerator().hasScriptError());

    // Dropped nodes stay out of the register; the rest are cleared when no old one is given.
    other.getScriptGenerator().setScriptError(new ScriptWriter.ScriptPosition(0));
    // null names no old node, so other, still registered, is cleared, while old keeps its error.
    InstallationScriptGenerator.clearRuntimeExceptionRegister(null);
    assertTrue(old.getScriptGenerator().hasScriptError());
    assertFalse(other.getScriptGenerator().hasScriptError());
  }

  @Test
  public void disposesOnlyOnDisposeComponents()
  {
    Disposable disposable = new Disposable();
    // The lambda component lacks OnDispose, so dispose must skip it without failing.
    new Installation(disposable, () -> Plain.class).dispose();
    assertTrue(disposable.disposed);
  }
}
