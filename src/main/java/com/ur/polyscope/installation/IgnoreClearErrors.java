package com.ur.polyscope.installation;

/**
 * Marks a node whose errors are kept when the runtime exception register is cleared.
 */
public interface IgnoreClearErrors
{
}
