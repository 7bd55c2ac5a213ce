/*
 * Abstract ViewFinder that also implements ErrorEvent and passes a boolean flag up, defaulting to
 * false.
 */
package base;

import events.ErrorEvent;

import views.ViewFinder;

public abstract class AbstractBooleanBase extends ViewFinder implements ErrorEvent
{
  public AbstractBooleanBase()
  {
    super(false);
  }

  public AbstractBooleanBase(final boolean value)
  {
    super(value);
  }
}
