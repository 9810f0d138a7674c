package com.ur.polyscope.scriptwriter;

/**
 * Whatever writes script; the ScriptGeneratorLookup is keyed by it.
 */
public interface ScriptGenerator
{
}
