/*
 * Defines the callback for installation events; each Event pairs one of three EventType values
 * with the Installation it concerns, both fixed at construction.
 */
package com.ur.polyscope.installation;

public interface InstallationListener
{
  enum EventType
  {
    CHANGED,
    RESET_INSTALLATION_URCAPS,
    PRE_LOAD_INSTALLATION
  }

  class Event
  {
    private final EventType type;
    private final Installation installation;

    public Event(EventType type, Installation installation)
    {
      this.type = type;
      this.installation = installation;
    }

    public EventType getType()
    {
      return type;
    }

    public Installation getInstallation()
    {
      return installation;
    }
  }

  void onInstallationEvent(Event event);
}
