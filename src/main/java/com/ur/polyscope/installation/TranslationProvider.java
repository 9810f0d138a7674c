/*
 * Loads the translation bundle on construction and reads the installation tab's label; a missing
 * bundle or key throws MissingResourceException.
 */
package com.ur.polyscope.installation;

import java.util.ResourceBundle;

public class TranslationProvider
{
  private final ResourceBundle bundle = ResourceBundle.getBundle("com.ur.polyscope.installation.translation");

  public String installationTabTranslation()
  {
    return bundle.getString("installationTab");
  }
}
